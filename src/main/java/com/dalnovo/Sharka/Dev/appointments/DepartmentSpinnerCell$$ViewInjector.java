/*
 * Binds the title text view of a DepartmentSpinnerCell: inject looks the view up by id in the
 * source and stores it in tvTitle, and reset clears that field again.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

// Generated code from Butter Knife. Do not modify!
public class DepartmentSpinnerCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DepartmentSpinnerCell target, Object source) {
    View view;
    // The quoted field name is the description Butter Knife uses in its error when the view id is
    // absent.
    view = finder.findRequiredView(source, R.id.tv_spinner_appointment_title, "field 'tvTitle'");
    target.tvTitle = (DsTpsTextView) view;
  }

  public static void reset(DepartmentSpinnerCell target) {
    target.tvTitle = null;
  }
}
