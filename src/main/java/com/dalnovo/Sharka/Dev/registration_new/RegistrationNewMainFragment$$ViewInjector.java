/*
 * Binds the three choice layouts of the main registration fragment, consultants, government and
 * local, to its fields, failing if any is missing; reset clears them.
 */
package com.dalnovo.Sharka.Dev.registration_new;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RegistrationNewMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.registration_new.RegistrationNewMainFragment target, Object source) {
    // The field ll_consultant is bound to the view with id ll_consultants.
    target.ll_consultant = (LinearLayout) finder.findRequiredView(source, R.id.ll_consultants, "field 'll_consultant'");
    target.ll_government = (LinearLayout) finder.findRequiredView(source, R.id.ll_government, "field 'll_government'");
    target.ll_local = (LinearLayout) finder.findRequiredView(source, R.id.ll_local, "field 'll_local'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.registration_new.RegistrationNewMainFragment target) {
    target.ll_consultant = null;
    target.ll_government = null;
    target.ll_local = null;
  }
}
