/*
 * Binds the list, search field and clear button of RequestForInfoPlotNumberActivity to their
 * fields by view id, and sets those fields back to null in reset. The activity's
 * ButterKnife.inject call is what runs inject.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RequestForInfoPlotNumberActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoPlotNumberActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted field name in its message,
    // so a layout missing any of these three ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.lv_plot_number, "field 'lvPlotNumberList'");
    target.lvPlotNumberList = (ListView) view;
    view = finder.findRequiredView(source, R.id.et_plot_number, "field 'etPlotNumber'");
    target.etPlotNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoPlotNumberActivity target) {
    target.lvPlotNumberList = null;
    target.etPlotNumber = null;
    target.ibClear = null;
  }
}
