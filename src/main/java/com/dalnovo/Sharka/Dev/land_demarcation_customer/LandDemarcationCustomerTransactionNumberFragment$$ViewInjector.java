/*
 * Binds the four views of the transaction-number fragment to its fields by id, and clears them
 * again. findRequiredView throws, naming the field in its message, when an id is missing from the
 * layout. reset nulls every field, so the fragment stops holding those views.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandDemarcationCustomerTransactionNumberFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerTransactionNumberFragment target, Object source) {
        target.etApplicationNo = (com.dalnovo.Sharka.Dev.widget.DsTpsEditText) finder.findRequiredView(source, R.id.et_previous_application_no, "field 'etApplicationNo'");
        target.ibBarcode = (android.widget.ImageButton) finder.findRequiredView(source, R.id.ib_barcode, "field 'ibBarcode'");
        target.ibNext = (android.widget.Button) finder.findRequiredView(source, R.id.ib_next, "field 'ibNext'");
        target.ibSkip = (android.widget.Button) finder.findRequiredView(source, R.id.ib_skip, "field 'ibSkip'");
    }

    public static void reset(LandDemarcationCustomerTransactionNumberFragment target) {
        target.etApplicationNo = null;
        target.ibBarcode = null;
        target.ibNext = null;
        target.ibSkip = null;
    }
}
