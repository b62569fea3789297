/*
 * Binds the yes and no buttons of a SmartPassLinkActivity and routes their clicks to yesBtnAction
 * and noBtnAction. reset nulls both button fields but leaves the click listeners attached to the
 * views.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SmartPassLinkActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SmartPassLinkActivity target, Object source)
  {
    View view;
    // The description string is what findRequiredView reports if this id is not found in the
    // layout.
    view = finder.findRequiredView(source, R.id.yes, "field 'btnYes' and method 'yesBtnAction'");
    target.btnYes = ((AppCompatButton)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.yesBtnAction();
      }
    });

    view = finder.findRequiredView(source, R.id.no, "field 'btnNo' and method 'noBtnAction'");
    target.btnNo = ((AppCompatButton)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.noBtnAction();
      }
    });
  }

  public static void reset(SmartPassLinkActivity target) {
    target.btnYes = null;
    target.btnNo = null;
  }
}
