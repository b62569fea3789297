/*
 * Binds each view field of AddDetailsNeighbourhoodRequestForInfo to its layout ID through
 * ButterKnife's Finder, and clears the same fields again. inject looks every view up in the given
 * source and casts it to the field's declared type. reset sets all sixteen fields back to null.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class AddDetailsNeighbourhoodRequestForInfo$$ViewInjector {
    /**
     * findRequiredView fails when source holds no view with that ID, and the quoted field name is
     * the text used to name the field in that failure. A view of another class fails at the cast
     * instead. source is taken as Object, so an Activity or a View can both serve as the root.
     */
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.request_for_info.AddDetailsNeighbourhoodRequestForInfo target, Object source) {
        target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
        target.tvSelectSuburb = (TextView) finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tvSelectSuburb'");
        target.tvSelectArea = (TextView) finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'");
        target.et_applicantEmiratedId = (EditText) finder.findRequiredView(source, R.id.et_applicant_emirated_id_request_for_info, "field 'et_applicantEmiratedId'");
        target.et_mobileNumber = (EditText) finder.findRequiredView(source, R.id.et_applicant_mobile_no_request_for_info, "field 'et_mobileNumber'");
        target.et_applicantName = (EditText) finder.findRequiredView(source, R.id.et_applicant_name_request_for_info, "field 'et_applicantName'");
        target.et_requestReason = (EditText) finder.findRequiredView(source, R.id.et_request_reason_request_for_info, "field 'et_requestReason'");
        target.et_description = (EditText) finder.findRequiredView(source, R.id.et_description_request_for_info, "field 'et_description'");
        target.spCity = (Spinner) finder.findRequiredView(source, R.id.sp_request_for_info_select_city, "field 'spCity'");
        target.spSuburb = (Spinner) finder.findRequiredView(source, R.id.sp_request_for_info_select_suburb, "field 'spSuburb'");
        target.spArea = (Spinner) finder.findRequiredView(source, R.id.sp_request_for_info_select_area, "field 'spArea'");
        // etPlotNumber is bound as a plain TextView, so only TextView members can be used on it.
        target.etPlotNumber = (TextView) finder.findRequiredView(source, R.id.et_request_for_info_area_of_plot, "field 'etPlotNumber'");
        target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next_neighborhood_details_request_for_info, "field 'btnNext'");
        target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
        target.et_ownershipNumber = (EditText) finder.findRequiredView(source, R.id.et_request_for_info_ownership_number, "field 'et_ownershipNumber'");
        target.etTransactionNo = (EditText) finder.findRequiredView(source, R.id.et_request_for_info_transaction_no, "field 'etTransactionNo'");
    }

    /**
     * After reset, any method call on these fields throws NullPointerException until inject runs
     * again. Call it only once the views are no longer in use.
     */
    public static void reset(com.dalnovo.Sharka.Dev.request_for_info.AddDetailsNeighbourhoodRequestForInfo target) {
        target.tvSelectCity = null;
        target.tvSelectSuburb = null;
        target.tvSelectArea = null;
        target.et_applicantEmiratedId = null;
        target.et_mobileNumber = null;
        target.et_applicantName = null;
        target.et_requestReason = null;
        target.et_description = null;
        target.spCity = null;
        target.spSuburb = null;
        target.spArea = null;
        target.etPlotNumber = null;
        target.btnNext = null;
        target.ibClear = null;
        target.et_ownershipNumber = null;
        target.etTransactionNo = null;
    }
}
