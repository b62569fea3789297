/*
 * Binds MyLandInfoFragment's list view and empty-state text from a source by id through
 * ButterKnife's finder, and reset nulls both again. findRequiredView fails when an id is absent,
 * naming the field in its message.
 */
package com.dalnovo.Sharka.Dev.land_info;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyLandInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_info.MyLandInfoFragment target, Object source) {
    target.landsList = (ListView) finder.findRequiredView(source, R.id.land_list, "field 'landsList'");
    target.emptyView = (TextView) finder.findRequiredView(source, R.id.emptyElement, "field 'emptyView'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.land_info.MyLandInfoFragment target) {
    target.landsList = null;
    target.emptyView = null;
  }
}
