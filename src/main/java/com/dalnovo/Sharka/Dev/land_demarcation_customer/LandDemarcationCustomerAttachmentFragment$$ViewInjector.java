/*
 * Binds the attachment screen's views to the fragment's fields, and releases them again. inject
 * looks up each view by its resource id in the given source through ButterKnife's Finder, casts it
 * to the field's declared type and stores it on the target. reset sets the same fields back to
 * null. inject must run against an inflated layout before the fragment touches any of these
 * fields. After reset, every field is null until the next inject. The quoted text passed with each
 * lookup names the field, so a failed lookup can say which field it was for.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class LandDemarcationCustomerAttachmentFragment$$ViewInjector {
  /**
   * The Finder decides how source is searched. Each findRequiredView call fails instead of
   * returning null when the id is absent, so a layout missing any of these ids stops injection at
   * that field. Fields assigned before the failing line stay set, and those after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerAttachmentFragment target, Object source) {
    // The field name and the id differ: the Next button is found under ib_next_attachment_ld. The
    // field is typed Button, so the view with that id must be a Button or a subclass for the cast
    // to succeed.
    target.btnNext = (Button) finder.findRequiredView(source, R.id.ib_next_attachment_ld, "field 'btnNext'");
    target.rv_ld_site_plan = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_site_plan, "field 'rv_ld_site_plan'");
    // The site plan's add button is stored in ib_ld_site_plan but looked up by
    // btn_ld_add_files_site_plan. Its field name does not follow the btn_ld_add_files_ pattern
    // that the other add buttons use.
    target.ib_ld_site_plan = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_site_plan, "field 'ib_ld_site_plan'");
    target.rv_ld_emirates_id = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_emirates_id, "field 'rv_ld_emirates_id'");
    target.btn_ld_add_files_emirates_id = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_emirates_id, "field 'btn_ld_add_files_emirates_id'");
    target.rv_ld_other = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_other, "field 'rv_ld_other'");
    // The exceptions section title is bound here. The fragment's "Exception" attachment type
    // writes its name into this view.
    target.tvExceptions = (TextView) finder.findRequiredView(source, R.id.tv_ld_exceptions, "field 'tvExceptions'");
    target.tvSitePlan = (TextView) finder.findRequiredView(source, R.id.tv_ld_site_plan, "field 'tvSitePlan'");
    target.tvEmiratesID = (TextView) finder.findRequiredView(source, R.id.tv_ld_emirates_id, "field 'tvEmiratesID'");
    // llEmiratedID keeps the spelling declared in the fragment. Renaming it means changing this
    // assignment, the matching line in reset and the field itself.
    target.llEmiratedID = (LinearLayout) finder.findRequiredView(source, R.id.ll_emirates_id, "field 'llEmiratedID'");
    target.llSitePlan = (LinearLayout) finder.findRequiredView(source, R.id.ll_site_plan, "field 'llSitePlan'");
    target.llExceptions = (LinearLayout) finder.findRequiredView(source, R.id.ll_exceptions, "field 'llExceptions'");
    target.btn_ld_add_files_other = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_other, "field 'btn_ld_add_files_other'");
    // Both the field and the resource id use the spelling licesne. They must stay matched with the
    // layout and the fragment's field.
    target.rv_ld_trade_licesne = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_trade_licesne, "field 'rv_ld_trade_licesne'");
    target.btn_ld_add_files_trade_license = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_trade_license, "field 'btn_ld_add_files_trade_license'");
    // This is cast to the app's own DsTpsEditText, so the layout view with this id must be that
    // widget type or the cast throws during injection.
    target.et_ld_emirates_id_text_field = (DsTpsEditText) finder.findRequiredView(source, R.id.et_ld_emirates_id_text_field, "field 'et_ld_emirates_id_text_field'");
    target.llTradeLicense = (LinearLayout) finder.findRequiredView(source, R.id.ll_trade_license, "field 'llTradeLicense'");
    // The trade licence expiry is a TextView, not an edit field. The fragment fills it from a date
    // picker and marks it with setError during validation.
    target.tv_ld_trade_license_expiry = (TextView) finder.findRequiredView(source, R.id.tv_ld_trade_license_expiry, "field 'tv_ld_trade_license_expiry'");
    target.llBuildPermission = (LinearLayout) finder.findRequiredView(source, R.id.ll_build_permission, "field 'llBuildPermission'");
    target.llPrevDemarcationFinalProduct = (LinearLayout) finder.findRequiredView(source, R.id.ll_prev_demacation_final_product, "field 'llPrevDemarcationFinalProduct'");
    target.llDesign = (LinearLayout) finder.findRequiredView(source, R.id.ll_design, "field 'llDesign'");
    target.llNOC = (LinearLayout) finder.findRequiredView(source, R.id.ll_noc, "field 'llNOC'");
    target.llAuditForm = (LinearLayout) finder.findRequiredView(source, R.id.ll_audit_form, "field 'llAuditForm'");
    target.llSpecifyServicePath = (LinearLayout) finder.findRequiredView(source, R.id.ll_specify_service_path, "field 'llSpecifyServicePath'");
    target.llServiceRoadPlan = (LinearLayout) finder.findRequiredView(source, R.id.ll_service_road_plan, "field 'llServiceRoadPlan'");
    target.llLeaseContract = (LinearLayout) finder.findRequiredView(source, R.id.ll_leaseContract, "field 'llLeaseContract'");
    // The field and id spell prmission this way. Any rename must touch the layout, this file and
    // the fragment together.
    target.rv_ld_build_prmission = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_build_prmission, "field 'rv_ld_build_prmission'");
    target.rv_ld_prev_demacation_final_product = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_prev_demacation_final_product, "field 'rv_ld_prev_demacation_final_product'");
    target.rv_ld_design = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_design, "field 'rv_ld_design'");
    target.rv_ld_noc = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_noc, "field 'rv_ld_noc'");
    target.rv_ld_audit_form = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_audit_form, "field 'rv_ld_audit_form'");
    target.rv_ld_specify_service_path = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_specify_service_path, "field 'rv_ld_specify_service_path'");
    target.rv_ld_service_road_plan = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_service_road_plan, "field 'rv_ld_service_road_plan'");
    target.rv_ld_lease_contract = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_lease_contract, "field 'rv_ld_lease_contract'");
    target.btn_ld_add_files_build_permission = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_build_permission, "field 'btn_ld_add_files_build_permission'");
    target.btn_ld_add_files_prev_demacation_final_product = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_prev_demacation_final_product, "field 'btn_ld_add_files_prev_demacation_final_product'");
    target.btn_ld_add_files_design = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_design, "field 'btn_ld_add_files_design'");
    target.btn_ld_add_files_noc = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_noc, "field 'btn_ld_add_files_noc'");
    target.btn_ld_add_files_audit_form = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_audit_form, "field 'btn_ld_add_files_audit_form'");
    target.btn_ld_add_files_specify_service_path = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_specify_service_path, "field 'btn_ld_add_files_specify_service_path'");
    target.btn_ld_add_files_service_road_plan = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_service_road_plan, "field 'btn_ld_add_files_service_road_plan'");
    target.btn_ld_add_files_lease_contract = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_lease_contract, "field 'btn_ld_add_files_lease_contract'");
    // The section title views from here on are DsTpsTextView. The fragment sets their text to the
    // English or Arabic name of the matching attachment type.
    target.tv_build_permission = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_build_permission, "field 'tv_build_permission'");
    target.tv_prev_demarcation_final_product = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_prev_demarcation_final_product, "field 'tv_prev_demarcation_final_product'");
    target.tv_design = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_design, "field 'tv_design'");
    target.tv_noc = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_noc, "field 'tv_noc'");
    target.tv_audit = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_audit, "field 'tv_audit'");
    // final_product holds the title of the specify service path section. The fragment writes that
    // type's name into it, even though the field name does not say so.
    target.final_product = (DsTpsTextView) finder.findRequiredView(source, R.id.final_product, "field 'final_product'");
    target.tv_service_road = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_road, "field 'tv_service_road'");
    target.tv_lease_contract = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_lease_contract, "field 'tv_lease_contract'");
  }

  /**
   * Clears every field that inject set, in the same order, so the fragment drops its view
   * references. Any field added to inject needs a matching line here, or it keeps pointing at an
   * old view.
   */
  public static void reset(com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerAttachmentFragment target) {
    target.btnNext = null;
    target.rv_ld_site_plan = null;
    target.ib_ld_site_plan = null;
    target.rv_ld_emirates_id = null;
    target.btn_ld_add_files_emirates_id = null;
    target.rv_ld_other = null;
    target.tvExceptions = null;
    target.tvSitePlan = null;
    target.tvEmiratesID = null;
    target.llEmiratedID = null;
    target.llSitePlan = null;
    target.llExceptions = null;
    target.btn_ld_add_files_other = null;
    target.rv_ld_trade_licesne = null;
    target.btn_ld_add_files_trade_license = null;
    target.et_ld_emirates_id_text_field = null;
    target.llTradeLicense = null;
    target.tv_ld_trade_license_expiry = null;
    target.llBuildPermission = null;
    target.llPrevDemarcationFinalProduct = null;
    target.llDesign = null;
    target.llNOC = null;
    target.llAuditForm = null;
    target.llSpecifyServicePath = null;
    target.llServiceRoadPlan = null;
    target.llLeaseContract = null;
    target.rv_ld_build_prmission = null;
    target.rv_ld_prev_demacation_final_product = null;
    target.rv_ld_design = null;
    target.rv_ld_noc = null;
    target.rv_ld_audit_form = null;
    target.rv_ld_specify_service_path = null;
    target.rv_ld_service_road_plan = null;
    target.rv_ld_lease_contract = null;
    target.btn_ld_add_files_build_permission = null;
    target.btn_ld_add_files_prev_demacation_final_product = null;
    target.btn_ld_add_files_design = null;
    target.btn_ld_add_files_noc = null;
    target.btn_ld_add_files_audit_form = null;
    target.btn_ld_add_files_specify_service_path = null;
    target.btn_ld_add_files_service_road_plan = null;
    target.btn_ld_add_files_lease_contract = null;
    target.tv_build_permission = null;
    target.tv_prev_demarcation_final_product = null;
    target.tv_design = null;
    target.tv_noc = null;
    target.tv_audit = null;
    target.final_product = null;
    target.tv_service_road = null;
    target.tv_lease_contract = null;
  }
}
