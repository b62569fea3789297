/*
 * Binds the nine views of PhysicalPlanningViewInformationFragment to its @InjectView fields and
 * releases them. inject finds each view by layout id through ButterKnife's Finder and casts it to
 * the field type: a ToggleButton for the request type, TextViews for the seven site plan values
 * and an ImageButton for next. reset nulls all nine fields.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

@SuppressWarnings("unchecked")
public class PhysicalPlanningViewInformationFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when an id is absent from source, so the
   * layout must provide every id with a matching view type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningViewInformationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_physical_planning_request_type, "field 'tbRequestType'");
    target.tbRequestType = (ToggleButton) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_city, "field 'tvCity'");
    target.tvCity = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_suburb, "field 'tvSuburb'");
    target.tvSuburb = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_area, "field 'tvArea'");
    target.tvArea = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_property_no, "field 'tvPropertyNo'");
    target.tvPropertyNo = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_government_plot_no, "field 'tvPlotNumber'");
    target.tvPlotNumber = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_plot_area, "field 'tvPlotArea'");
    target.tvPlotArea = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_physical_planning_land_usage, "field 'tvLandUsage'");
    target.tvLandUsage = (TextView) view;

    view = finder.findRequiredView(source, R.id.btn_physical_planning_next, "field 'btnNext'");
    target.btnNext = (ImageButton) view;
  }

  /**
   * Clears exactly the fields inject sets, so the fragment keeps no references to a released view
   * tree; a new inject must come before the fields are used again.
   */
  public static void reset(com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningViewInformationFragment target) {
    target.tbRequestType = null;
    target.tvCity = null;
    target.tvSuburb = null;
    target.tvArea = null;
    target.tvPropertyNo = null;
    target.tvPlotNumber = null;
    target.tvPlotArea = null;
    target.tvLandUsage = null;
    target.btnNext = null;
  }
}
