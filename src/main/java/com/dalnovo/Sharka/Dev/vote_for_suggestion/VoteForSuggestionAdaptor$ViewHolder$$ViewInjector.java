/*
 * Binds the five views of a suggestion row (image, name, id, date and vote count) into a
 * VoteForSuggestionAdaptor.ViewHolder. inject looks each required id up in the source view and
 * fails, naming the field, if one is missing. reset sets all five fields back to null.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class VoteForSuggestionAdaptor$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionAdaptor.ViewHolder target, Object source) {
    View view;
    // Each lookup is cast to the field's widget type, so the view at that id in the row layout
    // must be of that type.
    view = finder.findRequiredView(source, R.id.all_suggestion_iv_image, "field 'ivMySuggestionsImage'");
    target.ivMySuggestionsImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.all_suggestion_tv_name, "field 'tvMySuggestionsName'");
    target.tvMySuggestionsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.all_suggestion_tv_id, "field 'tvMySuggestionsId'");
    target.tvMySuggestionsId = (TextView) view;
    view = finder.findRequiredView(source, R.id.all_suggestion_tv_date, "field 'tvMySuggestionsDate'");
    target.tvMySuggestionsDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.all_suggestion_tv_vote, "field 'tvVote'");
    target.tvVote = (TextView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionAdaptor.ViewHolder target) {
    target.ivMySuggestionsImage = null;
    target.tvMySuggestionsName = null;
    target.tvMySuggestionsId = null;
    target.tvMySuggestionsDate = null;
    target.tvVote = null;
  }
}
