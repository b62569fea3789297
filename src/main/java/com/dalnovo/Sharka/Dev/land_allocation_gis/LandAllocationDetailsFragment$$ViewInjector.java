/*
 * Wires the details screen's views into LandAllocationDetailsFragment. inject looks up each view
 * by id in source, casts it to the field's type and stores it on the target, and it routes clicks
 * on the continue button to actionContinue. reset sets all ten fields back to null. inject has to
 * run after the layout is inflated, because every lookup is required.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandAllocationDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_allocation_gis.LandAllocationDetailsFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is missing from source, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.transactionNo, "field 'transactionNo'");
    target.transactionNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.transactionType, "field 'transactionType'");
    target.transactionType = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.mobileNo, "field 'mobileNo'");
    target.mobileNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (TextView) view;
    view = finder.findRequiredView(source, R.id.emiratesId, "field 'emiratesId'");
    target.emiratesId = (TextView) view;
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'actionContinue'");
    target.btnContinue = (AppCompatButton) view;
    // The listener is set on the view just stored in btnContinue. It captures target, which is
    // declared final so the anonymous class can use it, and forwards each click to actionContinue.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.actionContinue();
        }
      });
    view = finder.findRequiredView(source, R.id.acceptTerms, "field 'acceptTerms'");
    target.acceptTerms = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.sms_view, "field 'sms_view'");
    target.sms_view = (CardView) view;
    view = finder.findRequiredView(source, R.id.termsText, "field 'termsText'");
    target.termsText = (TextView) view;
  }
  public static void reset(com.dalnovo.Sharka.Dev.land_allocation_gis.LandAllocationDetailsFragment target) {
    // Clearing every bound field leaves the target holding no reference to the old views.
    target.transactionNo = null;
    target.transactionType = null;
    target.name = null;
    target.mobileNo = null;
    target.email = null;
    target.emiratesId = null;
    target.btnContinue = null;
    target.acceptTerms = null;
    target.sms_view = null;
    target.termsText = null;
  }
}
