/*
 * Binds the renewal activity's four step-header TextViews by resource id, and clears them again.
 * inject looks each one up with findRequiredView and passes a field description for that call to
 * use.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RenewalOfGrantedMapsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity target, Object source) {
    target.tvRequestLandInfo = (TextView) finder.findRequiredView(source, R.id.tv_request_land_info, "field 'tvRequestLandInfo'");
    target.tvConfirmLandInfo = (TextView) finder.findRequiredView(source, R.id.tv_confirm_land_info, "field 'tvConfirmLandInfo'");
    target.tvPayment = (TextView) finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvDone = (TextView) finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
  }

  /**
   * Nulls the same four fields that inject sets, so the activity no longer holds those header
   * views.
   */
  public static void reset(com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity target) {
    target.tvRequestLandInfo = null;
    target.tvConfirmLandInfo = null;
    target.tvPayment = null;
    target.tvDone = null;
  }
}
