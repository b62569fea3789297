/*
 * Binds the payment fragment's nine view fields to views in a given root by resource id, and
 * clears them again. inject runs with the root view before any field is read, and reset drops the
 * references once that view is gone.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

// Injector for NeighbourhoodDetailsPaymentFragment.
public class NeighbourhoodDetailsPaymentFragment$$ViewInjector {
    /**
     * Looks up each view through the finder by id and casts it to the field's type. Each lookup
     * carries the field's name, so a missing id can be reported by name. A layout view of another
     * class fails at the cast here, not later.
     */
    public static void inject(ButterKnife.Finder finder, final NeighbourhoodDetailsPaymentFragment target, Object view) {
        target.tv_request_type = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_request_type_request_for_info, "field 'tv_request_type'");
        target.tv_applicantName = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_applicant_name_request_for_info, "field 'tv_applicantName'");
        target.tv_area = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_area_request_for_info, "field 'tv_area'");
        target.tv_suburb = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_suburb_request_for_info, "field 'tv_suburb'");
        target.tv_city = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_city_request_for_info, "field 'tv_city'");
        target.tv_ownershipNo = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_ownership_no_request_for_info, "field 'tv_ownershipNo'");
        target.tv_landNumber = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_land_no_request_for_info, "field 'tv_landNumber'");
        target.tv_fee = (DsTpsTextView) finder.findRequiredView(view, R.id.tv_fee_request_for_info, "field 'tv_fee'");
        target.ib_pay = (Button) finder.findRequiredView(view, R.id.ib_pay_request_for_info, "field 'ib_pay'");
    }

    /**
     * Sets every bound field to null so the fragment keeps no views from a destroyed layout. After
     * this the fields must be injected again before use.
     */
    public static void reset(NeighbourhoodDetailsPaymentFragment target) {
        target.tv_request_type = null;
        target.tv_applicantName = null;
        target.tv_area = null;
        target.tv_suburb = null;
        target.tv_city = null;
        target.tv_ownershipNo = null;
        target.tv_landNumber = null;
        target.tv_fee = null;
        target.ib_pay = null;
    }
}
