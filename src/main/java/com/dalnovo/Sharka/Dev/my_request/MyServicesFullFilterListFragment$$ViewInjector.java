/*
 * Binds each view field of MyServicesFullFilterListFragment to its layout view, and clears the
 * fields again. inject looks up every ID in the source through the ButterKnife finder and casts
 * the result to the field's declared type, so a view of another class fails with a
 * ClassCastException. reset sets the same fields to null so the fragment no longer holds the
 * views, and any later use of a field throws until inject runs again.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.R;

public class MyServicesFullFilterListFragment$$ViewInjector
{
    /**
     * The quoted text names the target field for the finder's message when a view is missing. Each
     * lookup is independent of the others, so their order has no effect, and the single view local
     * is reused only as a temporary.
     */
    public static void inject(ButterKnife.Finder finder, final MyServicesFullFilterListFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.sp_transaction_type, "field 'sp_transaction_type'");
        target.sp_transaction_type = (Spinner) view;

        view = finder.findRequiredView(source, R.id.tv_no_data_found, "field 'tv_no_data_found'");
        target.tv_no_data_found = (TextView) view;

        view = finder.findRequiredView(source, R.id.myrequest_etByDateFrom, "field 'etByDateFrom'");
        target.etByDateFrom = (TextView) view;

        view = finder.findRequiredView(source, R.id.myrequest_etByDateTo, "field 'etByDateTo'");
        target.etByDateTo = (TextView) view;

        view = finder.findRequiredView(source, R.id.myrequest_llSearchForm, "field 'llSearchForm'");
        target.llSearchForm = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.myrequest_etByReqNo, "field 'etByReqNo'");
        target.etByReqNo = (EditText) view;

        view = finder.findRequiredView(source, R.id.myrequest_rlFilterBtn, "field 'rlFilterBtn'");
        target.rlFilterBtn = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.srl_myservices, "field 'srlMyServices'");
        target.srlMyServices = (SwipyRefreshLayout) view;

        view = finder.findRequiredView(source, R.id.rv_myservices, "field 'rvMyServices'");
        target.rvMyServices = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.myrequest_btAdvance, "field 'bAdvance'");
        target.bAdvance = (Button) view;

        view = finder.findRequiredView(source, R.id.myrequest_btSearch, "field 'bSearch'");
        target.bSearch = (Button) view;

        view = finder.findRequiredView(source, R.id.myrequest_btReset, "field 'bReset'");
        target.bReset = (Button) view;

        view = finder.findRequiredView(source, R.id.myrequest_trxStatus, "field 'spTrxStatus'");
        target.spTrxStatus = (Spinner) view;

        view = finder.findRequiredView(source, R.id.ib_barcode, "field 'ibBarcode'");
        target.ibBarcode = (ImageButton) view;

        view = finder.findRequiredView(source, R.id.myrequest_ivDropDown, "field 'myRequestDropDown'");
        target.myRequestDropDown = (ImageView) view;
    }

    /**
     * Nulls exactly the fields that inject assigns. A field added to inject needs a matching line
     * here, or the fragment keeps a reference to its view.
     */
    public static void reset(MyServicesFullFilterListFragment target)
    {
        target.sp_transaction_type = null;

        target.tv_no_data_found = null;

        target.etByDateFrom = null;

        target.etByDateTo = null;

        target.llSearchForm = null;

        target.etByReqNo = null;

        target.rlFilterBtn = null;

        target.srlMyServices = null;

        target.rvMyServices = null;

        target.bAdvance = null;

        target.bSearch = null;

        target.bReset = null;

        target.spTrxStatus = null;

        target.ibBarcode = null;

        target.myRequestDropDown = null;
    }
}
