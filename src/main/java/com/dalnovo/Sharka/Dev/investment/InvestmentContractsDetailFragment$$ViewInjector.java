/*
 * Binds the contract detail fragment's views by id. inject looks up each required view in the
 * given source through the finder, casts it to the field's type and stores it on the target. It
 * also gives the two document buttons click listeners that forward taps to the fragment's
 * viewDocument and doAuthorization methods. reset clears every field that inject set, so inject
 * must run before the fragment touches these views, and reset belongs after the view hierarchy is
 * gone.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class InvestmentContractsDetailFragment$$ViewInjector {
  /**
   * Every lookup uses findRequiredView. Its last argument names the field, and for the buttons
   * also the method, in the message the finder reports when the id is missing from source. A
   * layout that lacks any of these ids therefore fails during injection rather than at the first
   * use of the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.investment.InvestmentContractsDetailFragment target, Object source) {
    target.tv_contract_name = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_name, "field 'tv_contract_name'");
    target.tv_investor_name = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_investor_name, "field 'tv_investor_name'");
    target.tv_contract_type = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_type, "field 'tv_contract_type'");
    target.tv_amount = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_status = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_contract_start_date = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_start_date, "field 'tv_contract_start_date'");
    target.tv_contract_end_date = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_end_date, "field 'tv_contract_end_date'");
    target.tv_comments = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_comments, "field 'tv_comments'");
    target.rv_contract_installments = (RecyclerView) finder.findRequiredView(source, R.id.rv_contract_installments, "field 'rv_contract_installments'");
    target.tv_no_detail_found = (TextView) finder.findRequiredView(source, R.id.tv_no_detail_found, "field 'tv_no_detail_found'");
    target.tv_transactionNo = (TextView) finder.findRequiredView(source, R.id.tv_transactionNo, "field 'tv_transactionNo'");
    target.tv_purpose_of_location = (TextView) finder.findRequiredView(source, R.id.tv_purpose_of_location, "field 'tv_purpose_of_location'");
    target.tv_area = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tvApplicantName = (TextView) finder.findRequiredView(source, R.id.tvApplicantName, "field 'tvApplicantName'");
    target.llDigitalSignatureButtons = (LinearLayout) finder.findRequiredView(source, R.id.llDigitalSignatureButtons, "field 'llDigitalSignatureButtons'");
    target.llLeaseListHeader = (LinearLayout) finder.findRequiredView(source, R.id.llLeaseListHeader, "field 'llLeaseListHeader'");
    // One shared View local lets each button be stored on its field and given its listener from a
    // single lookup.
    View view;
    view = finder.findRequiredView(source, R.id.btnViewDocument, "field 'btnViewDocument' and method 'viewDocument'");
    target.btnViewDocument = (Button) view;
    // The anonymous listener captures the final target, so a tap calls viewDocument on the
    // fragment that was injected; the clicked view argument is not used.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.viewDocument();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSignDocument, "field 'btnSignDocument' and method 'doAuthorization'");
    target.btnSignDocument = (Button) view;
    // Uses the same pattern as the view button, routing taps on the sign button to doAuthorization
    // on the same target.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.doAuthorization();
        }
      });
    target.rvDocuments = (RecyclerView) finder.findRequiredView(source, R.id.rvDocuments, "field 'rvDocuments'");
    target.cardDocuments = (CardView) finder.findRequiredView(source, R.id.cardDocuments, "field 'cardDocuments'");
  }

  /**
   * Nulls all twenty fields that inject assigns. The click listeners stay attached to the button
   * views themselves; only the fragment's references are dropped.
   */
  public static void reset(com.dalnovo.Sharka.Dev.investment.InvestmentContractsDetailFragment target) {
    target.tv_contract_name = null;
    target.tv_investor_name = null;
    target.tv_contract_type = null;
    target.tv_amount = null;
    target.tv_status = null;
    target.tv_contract_start_date = null;
    target.tv_contract_end_date = null;
    target.tv_comments = null;
    target.rv_contract_installments = null;
    target.tv_no_detail_found = null;
    target.tv_transactionNo = null;
    target.tv_purpose_of_location = null;
    target.tv_area = null;
    target.tvApplicantName = null;
    target.llDigitalSignatureButtons = null;
    target.llLeaseListHeader = null;
    target.btnViewDocument = null;
    target.btnSignDocument = null;
    target.rvDocuments = null;
    target.cardDocuments = null;
  }
}
