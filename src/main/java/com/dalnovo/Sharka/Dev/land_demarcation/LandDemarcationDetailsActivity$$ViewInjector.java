/*
 * Connects each view field of LandDemarcationDetailsActivity to the view with the matching
 * resource id, looked up through a ButterKnife finder in the given source, and later clears those
 * fields. inject must run once the layout is in place, because every lookup is required. The
 * activity calls it through ButterKnife.inject right after setContentView and its action bar
 * setup. reset undoes inject field for field, so the two methods touch the same 32 fields.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandDemarcationDetailsActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so any id absent from source stops the binding
   * with an error that quotes the third argument and names the failing field. Each result is cast
   * to the field's declared type, so a view whose class does not match fails with a
   * ClassCastException here rather than at first use.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationDetailsActivity target, Object source) {
    target.ll_request_details = (LinearLayout) finder.findRequiredView(source, R.id.ll_request_details, "field 'll_request_details'");
    target.ll_land_details = (LinearLayout) finder.findRequiredView(source, R.id.ll_land_details, "field 'll_land_details'");
    target.request_details_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.request_details_expand_btn, "field 'request_details_expand_btn'");
    target.attachment_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.attachment_expand_btn, "field 'attachment_expand_btn'");
    target.land_details_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.land_details_expand_btn, "field 'land_details_expand_btn'");
    target.viewDetails = (TextView) finder.findRequiredView(source, R.id.view_details, "field 'viewDetails'");
    target.notify = (TextView) finder.findRequiredView(source, R.id.notify, "field 'notify'");
    // There is no cast because sep1 is declared as a plain View, so any view class carrying the id
    // s1 is accepted.
    target.sep1 = finder.findRequiredView(source, R.id.s1, "field 'sep1'");
    target.request_detail_no = (TextView) finder.findRequiredView(source, R.id.request_detail_no, "field 'request_detail_no'");
    target.request_detail_name = (TextView) finder.findRequiredView(source, R.id.request_detail_name, "field 'request_detail_name'");
    target.request_detail_type = (TextView) finder.findRequiredView(source, R.id.request_detail_type, "field 'request_detail_type'");
    target.request_detail_status = (TextView) finder.findRequiredView(source, R.id.request_detail_status, "field 'request_detail_status'");
    target.request_detail_submission_date = (TextView) finder.findRequiredView(source, R.id.request_detail_submission_date, "field 'request_detail_submission_date'");
    target.land_details_area = (TextView) finder.findRequiredView(source, R.id.land_details_area, "field 'land_details_area'");
    target.land_details_property_number = (TextView) finder.findRequiredView(source, R.id.land_details_property_number, "field 'land_details_property_number'");
    target.land_details_plot_number = (TextView) finder.findRequiredView(source, R.id.land_details_plot_number, "field 'land_details_plot_number'");
    target.land_details_land_usage = (TextView) finder.findRequiredView(source, R.id.land_details_land_usage, "field 'land_details_land_usage'");
    target.land_details_address = (TextView) finder.findRequiredView(source, R.id.land_details_address, "field 'land_details_address'");
    target.status = (TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    // Field names do not always match ids: date_ takes R.id.date, and pbLoading below takes
    // R.id.pbImageLoading. Renaming either side means editing this mapping too.
    target.date_ = (TextView) finder.findRequiredView(source, R.id.date, "field 'date_'");
    target.day = (TextView) finder.findRequiredView(source, R.id.day, "field 'day'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.month_year = (TextView) finder.findRequiredView(source, R.id.month_year, "field 'month_year'");
    target.type = (TextView) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.visit_management = (TextView) finder.findRequiredView(source, R.id.visit_management, "field 'visit_management'");
    // rv_attachments is only bound here; its layout manager, spacing and adapter are attached
    // later by the activity's own setup code.
    target.rv_attachments = (RecyclerView) finder.findRequiredView(source, R.id.rv_attachments, "field 'rv_attachments'");
    target.pbLoading = (ProgressBar) finder.findRequiredView(source, R.id.pbImageLoading, "field 'pbLoading'");
    target.tvPercent = (TextView) finder.findRequiredView(source, R.id.tvPercent, "field 'tvPercent'");
    target.call_customer = (TextView) finder.findRequiredView(source, R.id.call_customer, "field 'call_customer'");
    target.driveMe = (TextView) finder.findRequiredView(source, R.id.driveMe, "field 'driveMe'");
    target.site_plan = (TextView) finder.findRequiredView(source, R.id.site_plan, "field 'site_plan'");
  }

  /**
   * Sets to null every field that inject assigns, in the same order. A field added to inject needs
   * a matching line here, or the activity keeps holding that view after reset.
   */
  public static void reset(com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationDetailsActivity target) {
    target.ll_request_details = null;
    target.ll_land_details = null;
    target.request_details_expand_btn = null;
    target.attachment_expand_btn = null;
    target.land_details_expand_btn = null;
    target.viewDetails = null;
    target.notify = null;
    target.sep1 = null;
    target.request_detail_no = null;
    target.request_detail_name = null;
    target.request_detail_type = null;
    target.request_detail_status = null;
    target.request_detail_submission_date = null;
    target.land_details_area = null;
    target.land_details_property_number = null;
    target.land_details_plot_number = null;
    target.land_details_land_usage = null;
    target.land_details_address = null;
    target.status = null;
    target.name = null;
    target.date_ = null;
    target.day = null;
    target.time = null;
    target.month_year = null;
    target.type = null;
    target.visit_management = null;
    target.rv_attachments = null;
    target.pbLoading = null;
    target.tvPercent = null;
    target.call_customer = null;
    target.driveMe = null;
    target.site_plan = null;
  }
}
