/*
 * Binds the three views of PropertyNumberingPlotNumberActivity from its layout. inject looks up
 * the list, the search field and the clear button by id through the ButterKnife finder, passing
 * each field name for its error message, and reset nulls the same three fields so the activity no
 * longer refers to those views.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PropertyNumberingPlotNumberActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PropertyNumberingPlotNumberActivity target, Object source) {
    target.lvPlotNumberList = (ListView) finder.findRequiredView(source, R.id.lv_plot_number, "field 'lvPlotNumberList'");
    target.etPlotNumber = (EditText) finder.findRequiredView(source, R.id.et_plot_number, "field 'etPlotNumber'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
  }

  public static void reset(PropertyNumberingPlotNumberActivity target) {
    target.lvPlotNumberList = null;
    target.etPlotNumber = null;
    target.ibClear = null;
  }
}
