/*
 * Binds the land list and its empty-state text view of MyLandMapsFragment by id from source,
 * throwing with the quoted field name if either is missing. reset nulls both fields again.
 */
package com.dalnovo.Sharka.Dev.land_maps;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyLandMapsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyLandMapsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.land_list, "field 'landsList'");
    target.landsList = (ListView) view;
    view = finder.findRequiredView(source, R.id.emptyElement, "field 'emptyView'");
    target.emptyView = (TextView) view;
  }

  public static void reset(MyLandMapsFragment target) {
    target.landsList = null;
    target.emptyView = null;
  }
}
