/*
 * Binds the mapView WebView from LandAllocationMapViewFragment's layout in inject and clears that
 * single field in reset; a missing or differently typed view fails at inject time.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandAllocationMapViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LandAllocationMapViewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (android.webkit.WebView) view;
  }

  public static void reset(LandAllocationMapViewFragment target) {
    target.mapView = null;
  }
}
