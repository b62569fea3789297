/*
 * Binds the consultant registration attachment fragment's widgets to its fields, and later unbinds
 * them. inject looks up each of the fourteen views by its resource id through the finder, casts it
 * to the field's widget type and stores it on the target. reset sets the same fourteen fields back
 * to null. inject needs the fragment's layout to be present in source, and reset afterwards stops
 * the fragment from holding references to those views.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class ConsultantRegistrationAttachmentFragment$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is not found in source, so a layout that lacks any one of these ids stops
     * injection at that view. Fields set before the failure keep their values. Each cast must
     * match the widget type the layout uses for that id, or it throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationAttachmentFragment target, Object source) {
        target.ib_consultant_registration_add_attachment_official_letter = (ImageButton) finder.findRequiredView(source, R.id.ib_consultant_registration_add_attachment_official_letter, "field 'ib_consultant_registration_add_attachment_official_letter'");
        target.rv_consultant_registration_official_letter = (RecyclerView) finder.findRequiredView(source, R.id.rv_consultant_registration_official_letter, "field 'rv_consultant_registration_official_letter'");
        // This view is bound as a Button, so the layout entry for this id must be a Button or a
        // subclass of it.
        target.tv_view_official_letter_template = (Button) finder.findRequiredView(source, R.id.tv_view_official_letter_template, "field 'tv_view_official_letter_template'");
        target.ib_consultant_registration_add_attachment_personal_identity_copy = (ImageButton) finder.findRequiredView(source, R.id.ib_consultant_registration_add_attachment_personal_identity_copy, "field 'ib_consultant_registration_add_attachment_personal_identity_copy'");
        target.rv_consultant_registration_personal_identity_copy = (RecyclerView) finder.findRequiredView(source, R.id.rv_consultant_registration_personal_identity_copy, "field 'rv_consultant_registration_personal_identity_copy'");
        target.ib_consultant_registration_add_attachment_trade_license = (ImageButton) finder.findRequiredView(source, R.id.ib_consultant_registration_add_attachment_trade_license, "field 'ib_consultant_registration_add_attachment_trade_license'");
        target.rv_consultant_registration_trade_license = (RecyclerView) finder.findRequiredView(source, R.id.rv_consultant_registration_trade_license, "field 'rv_consultant_registration_trade_license'");
        // The expiry view is bound as a plain TextView; the fragment fills its text from the date
        // picker and uses its error indicator during validation.
        target.tv_consultant_registration_trade_license_expiry = (TextView) finder.findRequiredView(source, R.id.tv_consultant_registration_trade_license_expiry, "field 'tv_consultant_registration_trade_license_expiry'");
        target.ib_consultant_registration_add_attachment_kholaset_copy = (ImageButton) finder.findRequiredView(source, R.id.ib_consultant_registration_add_attachment_kholaset_copy, "field 'ib_consultant_registration_add_attachment_kholaset_copy'");
        target.rv_consultant_registration_kholaset_copy = (RecyclerView) finder.findRequiredView(source, R.id.rv_consultant_registration_kholaset_copy, "field 'rv_consultant_registration_kholaset_copy'");
        target.btn_consultant_registration_terms_conditions = (Button) finder.findRequiredView(source, R.id.btn_consultant_registration_terms_conditions, "field 'btn_consultant_registration_terms_conditions'");
        target.btn_consultant_registration_privacy_policy = (Button) finder.findRequiredView(source, R.id.btn_consultant_registration_privacy_policy, "field 'btn_consultant_registration_privacy_policy'");
        target.cb_consultant_registration_terms_and_conditions = (CheckBox) finder.findRequiredView(source, R.id.cb_consultant_registration_terms_and_conditions, "field 'cb_consultant_registration_terms_and_conditions'");
        target.btn_consultant_registration_next = (Button) finder.findRequiredView(source, R.id.btn_consultant_registration_next, "field 'btn_consultant_registration_next'");
    }

    /**
     * Clears every field that inject set, in the same order. Any fragment code that touches these
     * fields after reset and before the next inject gets a NullPointerException. It only drops the
     * references and leaves the views and their listeners as they are.
     */
    public static void reset(com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationAttachmentFragment target) {
        target.ib_consultant_registration_add_attachment_official_letter = null;
        target.rv_consultant_registration_official_letter = null;
        target.tv_view_official_letter_template = null;
        target.ib_consultant_registration_add_attachment_personal_identity_copy = null;
        target.rv_consultant_registration_personal_identity_copy = null;
        target.ib_consultant_registration_add_attachment_trade_license = null;
        target.rv_consultant_registration_trade_license = null;
        target.tv_consultant_registration_trade_license_expiry = null;
        target.ib_consultant_registration_add_attachment_kholaset_copy = null;
        target.rv_consultant_registration_kholaset_copy = null;
        target.btn_consultant_registration_terms_conditions = null;
        target.btn_consultant_registration_privacy_policy = null;
        target.cb_consultant_registration_terms_and_conditions = null;
        target.btn_consultant_registration_next = null;
    }
}
