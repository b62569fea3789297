/*
 * Binds the four views that GetTicketsFragment reads to its package-visible fields, and clears
 * them again. inject looks up each view by resource id in source through the ButterKnife finder
 * and casts it to the type of its field. reset sets the same four fields to null, so the fragment
 * keeps no view references after it runs.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class GetTicketsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.tickets.GetTicketsFragment target, Object source) {
    View view;
    // The third argument names the field in the error raised when source has no view with this id.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.layout_result, "field 'resultLayout'");
    target.resultLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_transaction_no_finish_request_for_info, "field 'ticketNumber'");
    target.ticketNumber = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.ib_ok_request_for_info_finish, "field 'ok'");
    target.ok = (ImageButton) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.tickets.GetTicketsFragment target) {
    target.webView = null;
    target.resultLayout = null;
    target.ticketNumber = null;
    target.ok = null;
  }
}
