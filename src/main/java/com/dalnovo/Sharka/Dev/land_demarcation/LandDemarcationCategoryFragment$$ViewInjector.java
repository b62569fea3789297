/*
 * Connects the five view fields of LandDemarcationCategoryFragment to the views with matching ids
 * in source. Each lookup is required, and the field name is passed along for the error raised if
 * that view is missing.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandDemarcationCategoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationCategoryFragment target, Object source) {
    target.showCalender = (android.widget.ImageButton) finder.findRequiredView(source, R.id.showCalender, "field 'showCalender'");
    target.showList = (android.widget.ImageButton) finder.findRequiredView(source, R.id.showList, "field 'showList'");
    target.showMap = (android.widget.ImageButton) finder.findRequiredView(source, R.id.showMap, "field 'showMap'");
    target.todaysVisit = (android.widget.TextView) finder.findRequiredView(source, R.id.todays_visit, "field 'todaysVisit'");
    target.totalVisit = (android.widget.TextView) finder.findRequiredView(source, R.id.total_visit, "field 'totalVisit'");
  }

  /**
   * Sets all five view fields back to null, so the fragment no longer holds references to those
   * views.
   */
  public static void reset(com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationCategoryFragment target) {
    target.showCalender = null;
    target.showList = null;
    target.showMap = null;
    target.todaysVisit = null;
    target.totalVisit = null;
  }
}
