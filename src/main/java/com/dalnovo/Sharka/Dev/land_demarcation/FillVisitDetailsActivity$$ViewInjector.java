/*
 * Copies each of the 21 views the visit-details screen needs from a layout source into the
 * activity's fields, and clears them again. inject does one lookup and cast per field, in the
 * order the fields are declared in the activity. reset sets the same 21 fields to null. Both
 * methods must list the same fields, so adding a view to the activity or removing one means
 * changing both.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class FillVisitDetailsActivity$$ViewInjector {
  /**
   * findRequiredView looks up each id in source. In Butter Knife it fails with an error naming the
   * quoted field when the id is absent, so a layout missing any of these ids stops injection at
   * that view. Each cast is checked only at run time. If the layout puts a different widget class
   * under an id, the cast throws ClassCastException and the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation.FillVisitDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_ld_land_usage, "field 'spLandUsage'");
    target.spLandUsage = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_landusage, "field 'tvSelectLandUsage'");
    target.tvSelectLandUsage = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_ld_plot_area_add_info, "field 'etPlotArea'");
    target.etPlotArea = (EditText) view;
    view = finder.findRequiredView(source, R.id.rv_coordinates, "field 'rv_coordinates'");
    target.rv_coordinates = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_coordinates, "field 'll_coordinates'");
    target.ll_coordinates = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_coordinates, "field 'add_coordinates'");
    target.add_coordinates = (Button) view;
    view = finder.findRequiredView(source, R.id.coordinate_1, "field 'coordinate_1'");
    target.coordinate_1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.coordinate_2, "field 'coordinate_2'");
    target.coordinate_2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.coordinate_3, "field 'coordinate_3'");
    target.coordinate_3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'll_edit'");
    target.ll_edit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn'");
    target.editBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn'");
    target.cancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rv_ld_add_attachments, "field 'rv_ld_add_attachments'");
    target.rv_ld_add_attachments = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_ld_add_attachments, "field 'btn_ld_add_attachments'");
    target.btn_ld_add_attachments = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.et_visit_detail_comments, "field 'et_visit_detail_comments'");
    target.et_visit_detail_comments = (EditText) view;
    view = finder.findRequiredView(source, R.id.final_product, "field 'final_product'");
    target.final_product = (Button) view;
    view = finder.findRequiredView(source, R.id.approve_visit_details, "field 'approve_visit_details'");
    target.approve_visit_details = (Button) view;
    view = finder.findRequiredView(source, R.id.submit_visit_details, "field 'submit_visit_details'");
    target.submit_visit_details = (Button) view;
    // The id is imgRefresh while the field is btnRefresh, and it is bound as an ImageView, not a
    // Button, so the layout element must be an ImageView or a subclass of it.
    view = finder.findRequiredView(source, R.id.imgRefresh, "field 'btnRefresh'");
    target.btnRefresh = (ImageView) view;
  }

  /**
   * Drops the activity's references to every bound view so they are no longer held once the views
   * are released. Listeners already set on those views are left as they are.
   */
  public static void reset(com.dalnovo.Sharka.Dev.land_demarcation.FillVisitDetailsActivity target) {
    target.spLandUsage = null;
    target.tvSelectLandUsage = null;
    target.etPlotArea = null;
    target.rv_coordinates = null;
    target.ll_coordinates = null;
    target.add_coordinates = null;
    target.coordinate_1 = null;
    target.coordinate_2 = null;
    target.coordinate_3 = null;
    target.points = null;
    target.ll_edit = null;
    target.editBtn = null;
    target.cancelBtn = null;
    target.rl_list = null;
    target.rv_ld_add_attachments = null;
    target.btn_ld_add_attachments = null;
    target.et_visit_detail_comments = null;
    target.final_product = null;
    target.approve_visit_details = null;
    target.submit_visit_details = null;
    target.btnRefresh = null;
  }
}
