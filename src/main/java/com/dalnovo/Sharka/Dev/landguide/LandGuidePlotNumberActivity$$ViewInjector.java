/*
 * Binds the plot list, the search field and the clear button of the plot-number screen. inject
 * looks up each view by id in source and fails if any one is absent; reset nulls all three fields
 * so the activity no longer holds them.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandGuidePlotNumberActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LandGuidePlotNumberActivity target, Object source) {
        target.lvPlotNumberList = (ListView) finder.findRequiredView(source, R.id.lv_plot_number, "field 'lvPlotNumberList'");
        target.etPlotNumber = (EditText) finder.findRequiredView(source, R.id.et_plot_number, "field 'etPlotNumber'");
        target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    }

    public static void reset(LandGuidePlotNumberActivity target) {
        target.lvPlotNumberList = null;
        target.etPlotNumber = null;
        target.ibClear = null;
    }
}
