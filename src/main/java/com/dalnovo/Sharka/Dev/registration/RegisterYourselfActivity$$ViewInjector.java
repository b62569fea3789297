/*
 * Binds the login status text and three buttons of the registration screen to the activity's
 * fields, failing if any view is missing. Each button gets a click listener that passes the
 * clicked view to onClickActionbarItems, which tells the buttons apart by view id. reset sets all
 * four fields to null.
 */
package com.dalnovo.Sharka.Dev.registration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RegisterYourselfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.registration.RegisterYourselfActivity target, Object source) {
    target.tvLoginStatus = (TextView) finder.findRequiredView(source, R.id.tv_login_status, "field 'tvLoginStatus'");
    View view;
    // The lookup description names both the field and the click method, so an error for a missing
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.register_ib_get_code, "field 'ibGetCode' and method 'onClickActionbarItems'");
    target.ibGetCode = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickActionbarItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_ib_register, "field 'ibRegister' and method 'onClickActionbarItems'");
    target.ibRegister = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickActionbarItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_ib_cancel, "field 'ibCancel' and method 'onClickActionbarItems'");
    target.ibCancel = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickActionbarItems(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the listeners set in inject stay on the views.
   */
  public static void reset(com.dalnovo.Sharka.Dev.registration.RegisterYourselfActivity target) {
    target.tvLoginStatus = null;
    target.ibGetCode = null;
    target.ibRegister = null;
    target.ibCancel = null;
  }
}
