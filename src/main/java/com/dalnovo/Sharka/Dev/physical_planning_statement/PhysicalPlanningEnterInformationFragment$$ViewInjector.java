/*
 * Binds the fragment's view fields to the views found by id, and later releases them. inject asks
 * the ButterKnife Finder to locate each id in the given source, casts the view to the field's
 * declared type and stores it on the target. reset sets the same fields back to null. The
 * fragment's view fields can only be used after inject has run, and reset undoes that when its
 * views go away.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PhysicalPlanningEnterInformationFragment$$ViewInjector {
  /**
   * When an id is missing from the source, findRequiredView raises an error instead of returning
   * null, and the quoted field name in that error shows which binding failed. Each cast must match
   * the widget type in the layout. etPlotNumber, for example, is bound as a TextView and not an
   * EditText.
   */
  public static void inject(final ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningEnterInformationFragment target, Object source) {
    target.tvSelectCity = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
    target.tvSelectSuburb = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tvSelectSuburb'");
    target.tvSelectArea = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'");
    target.tvSelectLandUsage = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_landusage, "field 'tvSelectLandUsage'");
    target.tbRequestType = (android.widget.ToggleButton) finder.findRequiredView(source, R.id.switch_physical_planning_request_type, "field 'tbRequestType'");
    target.spCity = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_physical_planning_select_city, "field 'spCity'");
    target.spSuburb = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_physical_planning_select_suburb, "field 'spSuburb'");
    target.spArea = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_physical_planning_select_area, "field 'spArea'");
    target.etPropertyNo = (android.widget.EditText) finder.findRequiredView(source, R.id.et_physical_planning_property_no, "field 'etPropertyNo'");
    target.etPlotNumber = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_physical_planning_government_plot_no, "field 'etPlotNumber'");
    target.ibClear = (android.widget.ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.etPlotArea = (android.widget.EditText) finder.findRequiredView(source, R.id.et_physical_planning_plot_area, "field 'etPlotArea'");
    target.etOwnershipName = (android.widget.EditText) finder.findRequiredView(source, R.id.et_physical_planning_ownership_name, "field 'etOwnershipName'");
    target.spLandUsage = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_physical_planning_land_usage, "field 'spLandUsage'");
    target.btnNext = (android.widget.Button) finder.findRequiredView(source, R.id.btn_physical_planning_next, "field 'btnNext'");
    target.llMain = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
  }

  /**
   * Clears the same sixteen fields that inject set, so the fragment holds no reference to views
   * that are no longer shown.
   */
  public static void reset(com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningEnterInformationFragment target) {
    target.tvSelectCity = null;
    target.tvSelectSuburb = null;
    target.tvSelectArea = null;
    target.tvSelectLandUsage = null;
    target.tbRequestType = null;
    target.spCity = null;
    target.spSuburb = null;
    target.spArea = null;
    target.etPropertyNo = null;
    target.etPlotNumber = null;
    target.ibClear = null;
    target.etPlotArea = null;
    target.etOwnershipName = null;
    target.spLandUsage = null;
    target.btnNext = null;
    target.llMain = null;
  }
}
