/*
 * Binds the fragment's view fields to views in an inflated layout, and clears them again. inject
 * looks up each view by resource id through the ButterKnife Finder and casts it to the field's
 * type. reset nulls the same nine fields, undoing inject.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LocatingInterlockAttachmentFragment$$ViewInjector {
                /**
                 * Every lookup is required, and the quoted description names the field in the
                 * error the finder raises when an id is missing from source. Some field names
                 * differ from their ids: btnNext comes from ib_next_attachment_ld, and
                 * ib_ld_site_plan from btn_ld_add_files_site_plan.
                 */
                public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.location_interlock.LocatingInterlockAttachmentFragment target, Object source) {
      target.btnNext = (Button) finder.findRequiredView(source, R.id.ib_next_attachment_ld, "field 'btnNext'");
    target.rv_ld_site_plan = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_site_plan, "field 'rv_ld_site_plan'");
    target.ib_ld_site_plan = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_site_plan, "field 'ib_ld_site_plan'");
    target.rv_ld_emirates_id = (RecyclerView) finder.findRequiredView(source, R.id.rv_ld_emirates_id, "field 'rv_ld_emirates_id'");
    target.btn_ld_add_files_emirates_id = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_emirates_id, "field 'btn_ld_add_files_emirates_id'");
    target.rv_public_sites = (RecyclerView) finder.findRequiredView(source, R.id.rv_public_sites, "field 'rv_public_sites'");
    target.btn_ld_add_files_other = (ImageButton) finder.findRequiredView(source, R.id.btn_ld_add_files_other, "field 'btn_ld_add_files_other'");
    target.rv_enter_exit_scheme = (RecyclerView) finder.findRequiredView(source, R.id.rv_enter_exit_scheme, "field 'rv_enter_exit_scheme'");
    target.btn_li_add_enter_exit_scheme = (ImageButton) finder.findRequiredView(source, R.id.btn_li_add_enter_exit_scheme, "field 'btn_li_add_enter_exit_scheme'");
      }

  /**
   * Clears each field that inject set, so the fragment keeps no references into a discarded
   * layout. The fields must be injected again before they are used.
   */
  public static void reset(com.dalnovo.Sharka.Dev.location_interlock.LocatingInterlockAttachmentFragment target) {
      target.btnNext = null;
    target.rv_ld_site_plan = null;
    target.ib_ld_site_plan = null;
    target.rv_ld_emirates_id = null;
    target.btn_ld_add_files_emirates_id = null;
    target.rv_public_sites = null;
    target.btn_ld_add_files_other = null;
    target.rv_enter_exit_scheme = null;
    target.btn_li_add_enter_exit_scheme = null;
  }
}
