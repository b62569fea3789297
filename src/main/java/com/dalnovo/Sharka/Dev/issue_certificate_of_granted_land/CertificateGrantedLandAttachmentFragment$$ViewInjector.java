/*
 * Binds the nine view fields of the certificate attachment fragment to views found by resource id,
 * and later clears them again. inject must run on an inflated layout before the fragment touches
 * any of those fields, and reset undoes exactly what inject set.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class CertificateGrantedLandAttachmentFragment$$ViewInjector {
  /**
   * Looks up each view in source through the ButterKnife finder. findRequiredView fails with an
   * error quoting the given field description when the id is absent, so a layout that lacks any of
   * these nine ids cannot be injected. The next button's id is cast to Button; the others are cast
   * to ImageButton or RecyclerView.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandAttachmentFragment target, Object source) {
    target.btnNext = (Button) finder.findRequiredView(source, R.id.ib_next_attachment_cgl, "field 'btnNext'");
    target.rv_cgl_passport_copy = (RecyclerView) finder.findRequiredView(source, R.id.rv_cgl_passport_copy, "field 'rv_cgl_passport_copy'");
    target.btn_cgl_passport_copy = (ImageButton) finder.findRequiredView(source, R.id.btn_cgl_passport_copy, "field 'btn_cgl_passport_copy'");
    target.btn_cgl_letter_granted_plot_id = (ImageButton) finder.findRequiredView(source, R.id.btn_cgl_letter_granted_plot_id, "field 'btn_cgl_letter_granted_plot_id'");
    target.rv_cgl_letter_granted_plot_id = (RecyclerView) finder.findRequiredView(source, R.id.rv_cgl_letter_granted_plot_id, "field 'rv_cgl_letter_granted_plot_id'");
    target.rv_cgl_emirates_id = (RecyclerView) finder.findRequiredView(source, R.id.rv_cgl_emirates_id, "field 'rv_cgl_emirates_id'");
    target.btn_cgl_emirates_id = (ImageButton) finder.findRequiredView(source, R.id.btn_cgl_emirates_id, "field 'btn_cgl_emirates_id'");
    target.rv_cgl_al_khaed_copy = (RecyclerView) finder.findRequiredView(source, R.id.rv_cgl_al_khaed_copy, "field 'rv_cgl_al_khaed_copy'");
    target.btn_cgl_al_khaed_copy = (ImageButton) finder.findRequiredView(source, R.id.btn_cgl_al_khaed_copy, "field 'btn_cgl_al_khaed_copy'");
  }

  /**
   * Sets every field that inject assigned back to null, so the fragment keeps no reference to the
   * views of a released layout.
   */
  public static void reset(com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandAttachmentFragment target) {
    target.btnNext = null;
    target.rv_cgl_passport_copy = null;
    target.btn_cgl_passport_copy = null;
    target.btn_cgl_letter_granted_plot_id = null;
    target.rv_cgl_letter_granted_plot_id = null;
    target.rv_cgl_emirates_id = null;
    target.btn_cgl_emirates_id = null;
    target.rv_cgl_al_khaed_copy = null;
    target.btn_cgl_al_khaed_copy = null;
  }
}
