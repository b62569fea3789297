/*
 * Binds the single WebView of MonitorTicketFragment by resource id in inject. reset clears that
 * field, so the fragment keeps no view reference after reset runs.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MonitorTicketFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.tickets.MonitorTicketFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.tickets.MonitorTicketFragment target) {
    target.webView = null;
  }
}
