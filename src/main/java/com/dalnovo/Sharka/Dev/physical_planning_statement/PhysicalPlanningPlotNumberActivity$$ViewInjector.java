/*
 * Binds the plot list, search field and clear button of PhysicalPlanningPlotNumberActivity by id
 * through ButterKnife's finder, and reset sets the same three fields back to null.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PhysicalPlanningPlotNumberActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, PhysicalPlanningPlotNumberActivity target, Object source)
  {
    target.lvPlotNumberList = ((ListView)finder.findRequiredView(source, R.id.lv_plot_number, "field 'lvPlotNumberList'"));
    target.etPlotNumber = ((EditText)finder.findRequiredView(source, R.id.et_plot_number, "field 'etPlotNumber'"));
    target.ibClear = ((ImageButton)finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'"));
  }

  public static void reset(PhysicalPlanningPlotNumberActivity target)
  {
    target.lvPlotNumberList = null;
    target.etPlotNumber = null;
    target.ibClear = null;
  }
}
