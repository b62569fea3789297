/*
 * Copies the attachment fragment's twelve view references out of an inflated view hierarchy into
 * its fields, and later clears them again. inject looks up each id with ButterKnife's
 * findRequiredView and casts the view to the widget type its field declares. The quoted text
 * passed with each lookup names the field in the error raised when that id is absent. reset nulls
 * the same twelve fields so the fragment no longer holds the views. Both methods assign the
 * target's fields directly, and those fields have default access, so this class has to stay in the
 * fragment's package.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class GovernmentRegistrationAttachmentFragment$$ViewInjector {
    /**
     * Each lookup is followed by a cast to the field's type. If the layout gives one of these ids
     * to a different kind of view, the cast throws a ClassCastException and the fields after it
     * stay unassigned.
     */
    public static void inject(ButterKnife.Finder finder, final GovernmentRegistrationAttachmentFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_government_registration_add_attachment_official_letter, "field 'ib_government_registration_add_attachment_official_letter'");
        target.ib_government_registration_add_attachment_official_letter = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.rv_government_registration_official_letter, "field 'rv_government_registration_official_letter'");
        target.rv_government_registration_official_letter = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ib_government_registration_add_attachment_personal_identity_copy, "field 'ib_government_registration_add_attachment_personal_identity_copy'");
        target.ib_government_registration_add_attachment_personal_identity_copy = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.rv_government_registration_personal_identity_copy, "field 'rv_government_registration_personal_identity_copy'");
        target.rv_government_registration_personal_identity_copy = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ib_government_registration_add_attachment_organization_logo, "field 'ib_government_registration_add_attachment_organization_logo'");
        target.ib_government_registration_add_attachment_organization_logo = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.rv_government_registration_organization_logo, "field 'rv_government_registration_organization_logo'");
        target.rv_government_registration_organization_logo = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ib_government_registration_add_attachment_kholaset_copy, "field 'ib_government_registration_add_attachment_kholaset_copy'");
        target.ib_government_registration_add_attachment_kholaset_copy = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.rv_government_registration_kholaset_copy, "field 'rv_government_registration_kholaset_copy'");
        target.rv_government_registration_kholaset_copy = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.btn_government_registration_terms_conditions, "field 'btn_government_registration_terms_conditions'");
        target.btn_government_registration_terms_conditions = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_government_registration_privacy_policy, "field 'btn_government_registration_privacy_policy'");
        target.btn_government_registration_privacy_policy = (Button) view;
        view = finder.findRequiredView(source, R.id.cb_government_registration_terms_and_conditions, "field 'cb_government_registration_terms_and_conditions'");
        target.cb_government_registration_terms_and_conditions = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.btn_government_registration_next, "field 'btn_government_registration_next'");
        target.btn_government_registration_next = (Button) view;
    }

    /**
     * The list of fields here must match the one in inject. A field that is added to inject but
     * not to reset keeps its view after reset.
     */
    public static void reset(GovernmentRegistrationAttachmentFragment target) {
        target.ib_government_registration_add_attachment_official_letter = null;
        target.rv_government_registration_official_letter = null;
        target.ib_government_registration_add_attachment_personal_identity_copy = null;
        target.rv_government_registration_personal_identity_copy = null;
        target.ib_government_registration_add_attachment_organization_logo = null;
        target.rv_government_registration_organization_logo = null;
        target.ib_government_registration_add_attachment_kholaset_copy = null;
        target.rv_government_registration_kholaset_copy = null;
        target.btn_government_registration_terms_conditions = null;
        target.btn_government_registration_privacy_policy = null;
        target.cb_government_registration_terms_and_conditions = null;
        target.btn_government_registration_next = null;
    }
}
