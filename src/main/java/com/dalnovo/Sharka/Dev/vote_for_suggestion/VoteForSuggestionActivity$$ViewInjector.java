/*
 * Binds the activity's banner TextView: inject finds the required view by id in the given source
 * and stores it in the target's field, and reset sets that field back to null.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class VoteForSuggestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionActivity target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing, so a null is never
    // stored here.
    view = finder.findRequiredView(source, R.id.general_tv_Banner, "field 'tvBanner'");
    target.tvBanner = (TextView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionActivity target) {
    target.tvBanner = null;
  }
}
