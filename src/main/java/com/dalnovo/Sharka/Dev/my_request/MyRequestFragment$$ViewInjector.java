/*
 * Binds the fragment's view fields to views found by resource id, and clears them again. inject
 * asks the ButterKnife finder for each required view in source, casts it to the field's widget
 * type and stores it on target; the quoted field name is what the finder reports if the id is
 * missing. reset nulls the same fields. inject has to run before the fragment touches any of these
 * views, and after reset they must not be used until inject runs again.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class MyRequestFragment$$ViewInjector {
  /**
   * source is passed to the finder unchanged for every lookup. Each cast has to match the widget
   * the layout declares at that id: tv_no_data_found, for example, must be a DsTpsTextView, or the
   * cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.MyRequestFragment target, Object source) {
    target.mSwipyRefreshLayout = ((SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'"));
    target.ibBarcode = ((ImageButton) finder.findRequiredView(source, R.id.ib_barcode, "field 'ibBarcode'"));
    target.lvApplications = ((ListView) finder.findRequiredView(source, R.id.select_application_lv_applications, "field 'lvApplications'"));
    target.tvNoDataFound = ((DsTpsTextView) finder.findRequiredView(source, R.id.tv_no_data_found, "field 'tvNoDataFound'"));
    target.llSearchForm = ((LinearLayout) finder.findRequiredView(source, R.id.myrequest_llSearchForm, "field 'llSearchForm'"));
    target.rlFilterBtn = ((RelativeLayout) finder.findRequiredView(source, R.id.myrequest_rlFilterBtn, "field 'rlFilterBtn'"));
    target.etByReqNo = ((EditText) finder.findRequiredView(source, R.id.myrequest_etByReqNo, "field 'etByReqNo'"));
    target.etByDateFrom = ((TextView) finder.findRequiredView(source, R.id.myrequest_etByDateFrom, "field 'etByDateFrom'"));
    target.etByDateTo = ((TextView) finder.findRequiredView(source, R.id.myrequest_etByDateTo, "field 'etByDateTo'"));
    target.spByReqType = ((Spinner) finder.findRequiredView(source, R.id.myrequest_spByReqType, "field 'spByReqType'"));
    target.btSearch = ((ImageButton) finder.findRequiredView(source, R.id.myrequest_btSearch, "field 'btSearch'"));
    target.btReset = ((ImageButton) finder.findRequiredView(source, R.id.myrequest_btReset, "field 'btReset'"));
    target.myRequestDropDown = ((ImageView) finder.findRequiredView(source, R.id.myrequest_ivDropDown, "field 'myRequestDropDown'"));
  }

  /**
   * Sets each of the thirteen fields that inject assigned back to null, so the fragment stops
   * holding the views. Any later use of one of them meets a null field.
   */
  public static void reset(com.dalnovo.Sharka.Dev.my_request.MyRequestFragment target) {
    target.mSwipyRefreshLayout = null;
    target.ibBarcode = null;
    target.lvApplications = null;
    target.tvNoDataFound = null;
    target.llSearchForm = null;
    target.rlFilterBtn = null;
    target.etByReqNo = null;
    target.etByDateFrom = null;
    target.etByDateTo = null;
    target.spByReqType = null;
    target.btSearch = null;
    target.btReset = null;
    target.myRequestDropDown = null;
  }
}
