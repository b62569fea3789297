/*
 * Binds the attachments fragment's nine view fields to views in its inflated layout and clears
 * them again. inject looks each field up by resource id in the given source and casts it to the
 * field's widget type; reset sets the same nine fields to null.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PhysicalPlanningAttachmentsFragment$$ViewInjector {
  /**
   * findRequiredView does not return null for a missing id. It fails instead, and the quoted field
   * name is the label that failure reports, so a layout lacking any of these ids stops injection
   * at that field.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningAttachmentsFragment target, Object source) {
    target.etMapTransactionNo = (android.widget.EditText) finder.findRequiredView(source, R.id.et_physical_planning_map_transaction_no, "field 'etMapTransactionNo'");
    target.btnAddFilesSitePlan = (android.widget.ImageButton) finder.findRequiredView(source, R.id.btn_physical_planning_add_files_site_plan, "field 'btnAddFilesSitePlan'");
    target.rvSitePlanAttachment = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_physical_planning_site_plan, "field 'rvSitePlanAttachment'");
    target.btnAddFilesEmiratesId = (android.widget.ImageButton) finder.findRequiredView(source, R.id.btn_physical_planning_add_files_emirates_id, "field 'btnAddFilesEmiratesId'");
    target.rvEmiratesIdAttachment = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_physical_planning_emirates_id, "field 'rvEmiratesIdAttachment'");
    target.btnAddFilesOther = (android.widget.ImageButton) finder.findRequiredView(source, R.id.btn_physical_planning_add_files_other, "field 'btnAddFilesOther'");
    target.rvOtherAttachment = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_physical_planning_other, "field 'rvOtherAttachment'");
    target.ib_next = (android.widget.Button) finder.findRequiredView(source, R.id.ib_physical_planning_next, "field 'ib_next'");
    target.edtEmiratesId = (android.widget.EditText) finder.findRequiredView(source, R.id.et_physical_planning_emirates_id_text_field, "field 'edtEmiratesId'");
  }

  /**
   * Clears exactly the fields inject sets, so the fragment keeps no references into a view tree it
   * no longer shows.
   */
  public static void reset(com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningAttachmentsFragment target) {
    target.etMapTransactionNo = null;
    target.btnAddFilesSitePlan = null;
    target.rvSitePlanAttachment = null;
    target.btnAddFilesEmiratesId = null;
    target.rvEmiratesIdAttachment = null;
    target.btnAddFilesOther = null;
    target.rvOtherAttachment = null;
    target.ib_next = null;
    target.edtEmiratesId = null;
  }
}
