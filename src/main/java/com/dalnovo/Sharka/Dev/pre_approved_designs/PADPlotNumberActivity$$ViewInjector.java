/*
 * Binds the three view fields of PADPlotNumberActivity to their layout ids, and clears them again
 * when asked.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PADPlotNumberActivity$$ViewInjector {
  /**
   * findRequiredView looks up each id in source and passes along a field description for its error
   * message. The fields must be assigned before any code in the activity touches them.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.pre_approved_designs.PADPlotNumberActivity target, Object source) {
    target.lvPlotNumberList = (ListView) finder.findRequiredView(source, R.id.lv_plot_number, "field 'lvPlotNumberList'");
    target.etPlotNumber = (EditText) finder.findRequiredView(source, R.id.et_plot_number, "field 'etPlotNumber'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
  }

  /**
   * Sets every bound field to null so the views are no longer referenced.
   */
  public static void reset(com.dalnovo.Sharka.Dev.pre_approved_designs.PADPlotNumberActivity target) {
    target.lvPlotNumberList = null;
    target.etPlotNumber = null;
    target.ibClear = null;
  }
}
