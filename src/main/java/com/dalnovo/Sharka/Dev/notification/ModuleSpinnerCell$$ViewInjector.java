/*
 * Binds the title text view of a ModuleSpinnerCell from a source view; reset sets it back to null.
 */
package com.dalnovo.Sharka.Dev.notification;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class ModuleSpinnerCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ModuleSpinnerCell cell, Object source)
  {
    cell.tvTitle = ((DsTpsTextView)finder.findRequiredView(source, R.id.tv_spinner_appointment_title, "field 'tvTitle'"));
  }

  public static void reset(ModuleSpinnerCell cell)
  {
    cell.tvTitle = null;
  }
}
