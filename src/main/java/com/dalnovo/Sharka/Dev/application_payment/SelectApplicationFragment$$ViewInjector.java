/*
 * Copies six views out of a source, looked up by resource id, into the fields of
 * SelectApplicationFragment, and clears them again. inject fetches each view through the Finder's
 * findRequiredView, passing a field description for the error it raises when a view is missing,
 * then casts it to the field's type. reset sets the same six fields back to null, so the fragment
 * keeps no references to views from that layout.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class SelectApplicationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.application_payment.SelectApplicationFragment target, Object source) {
        target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
        target.etSearchTransactionNo = (EditText) finder.findRequiredView(source, R.id.select_application_et_search_transaction_no, "field 'etSearchTransactionNo'");
        target.ibBarcode = (ImageButton) finder.findRequiredView(source, R.id.select_application_ib_barcode, "field 'ibBarcode'");
        // The view with this id must be a Button in the layout, or the cast throws a
        // ClassCastException.
        target.ibSearch = (Button) finder.findRequiredView(source, R.id.select_application_ib_cancel, "field 'ibSearch'");
        target.lvApplications = (ListView) finder.findRequiredView(source, R.id.select_application_lv_applications, "field 'lvApplications'");
        target.tvNoDataFound = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_no_data_found, "field 'tvNoDataFound'");
    }

    public static void reset(com.dalnovo.Sharka.Dev.application_payment.SelectApplicationFragment target) {
        target.mSwipyRefreshLayout = null;
        target.etSearchTransactionNo = null;
        target.ibBarcode = null;
        target.ibSearch = null;
        target.lvApplications = null;
        target.tvNoDataFound = null;
    }
}
