/*
 * Binds the activity's three @InjectView fields to views by id and clears them again.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class AttachmentTypeSelectionActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is missing from source, naming the field in its message, so
   * the layout must hold all three views.
   */
  public static void inject(ButterKnife.Finder finder, com.dalnovo.Sharka.Dev.documents.AttachmentTypeSelectionActivity target, Object source) {
    target.lvPlotNumberList = (ListView) finder.findRequiredView(source, R.id.lv_plot_number, "field 'lvPlotNumberList'");
    target.etPlotNumber = (EditText) finder.findRequiredView(source, R.id.et_plot_number, "field 'etPlotNumber'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
  }

  /**
   * After reset the fields are null and must not be used until inject runs again.
   */
  public static void reset(com.dalnovo.Sharka.Dev.documents.AttachmentTypeSelectionActivity target) {
    target.lvPlotNumberList = null;
    target.etPlotNumber = null;
    target.ibClear = null;
  }
}
