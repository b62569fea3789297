/*
 * Fills the payment fragment's six view fields from its inflated layout and clears them again.
 * inject looks up each id through the given finder, casts the view to the field's type and stores
 * it in the fragment; reset sets the same six fields back to null.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class CertificateGrantedLandMakePaymentFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder,
                              CertificateGrantedLandMakePaymentFragment target, Object source) {

        // findRequiredView fails when the layout has no view with the id, and the quoted field
        // name is what it reports in that case.
        target.tv_service_type = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_land_usage = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_land_usage, "field 'tv_land_usage'");
        target.tv_fee_amount = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_fee_amount, "field 'tv_fee_amount'");
        target.tv_service_fee = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_fee, "field 'tv_service_fee'");
        target.tv_total_fee = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");

        target.ib_confirm = (Button) finder.findRequiredView(source, R.id.ib_confirm, "field 'ib_confirm'");

    }

    public static void reset(CertificateGrantedLandMakePaymentFragment target) {
        target.tv_service_type = null;
        target.tv_land_usage = null;
        target.tv_fee_amount = null;
        target.tv_service_fee = null;
        target.tv_total_fee = null;

        target.ib_confirm = null;


    }
}
