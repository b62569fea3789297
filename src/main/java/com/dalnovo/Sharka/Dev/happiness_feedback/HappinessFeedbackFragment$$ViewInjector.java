/*
 * Binds the fragment's four annotated view fields by looking each ID up in source through the
 * ButterKnife finder. findRequiredView throws when a view is absent, so a layout missing any of
 * these IDs fails at binding time. reset nulls the same four fields so the fragment stops holding
 * its views.
 */
package com.dalnovo.Sharka.Dev.happiness_feedback;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class HappinessFeedbackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment target, Object source) {
    target.tvMessage = (TextView) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.ibSad = (ImageButton) finder.findRequiredView(source, R.id.ib_hapinness_sad, "field 'ibSad'");
    target.ibNeutral = (ImageButton) finder.findRequiredView(source, R.id.ib_hapinness_neutral, "field 'ibNeutral'");
    target.ibHappy = (ImageButton) finder.findRequiredView(source, R.id.ib_hapinness_happy, "field 'ibHappy'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment target) {
    target.tvMessage = null;
    target.ibSad = null;
    target.ibNeutral = null;
    target.ibHappy = null;
  }
}
