/*
 * Binds the two button layouts of MyTcketsMainFragment: ll_ticket_btn1 to ll_monitor_ticket and
 * ll_ticket_btn2 to ll_get_ticket. inject looks up each one by id in source, and reset clears both
 * fields.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyTcketsMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.tickets.MyTcketsMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_ticket_btn1, "field 'll_monitor_ticket'");
    target.ll_monitor_ticket = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_ticket_btn2, "field 'll_get_ticket'");
    target.ll_get_ticket = (LinearLayout) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.tickets.MyTcketsMainFragment target) {
    target.ll_monitor_ticket = null;
    target.ll_get_ticket = null;
  }
}
