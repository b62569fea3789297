/*
 * Binds the three section TextViews of PlanWithUsActivity to its fields by id and sends each one's
 * clicks to the activity's single handler, onClickActionbarItems. inject must run after the layout
 * is inflated. reset sets the same three fields back to null.
 */
package com.dalnovo.Sharka.Dev.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PlanWithUsActivity$$ViewInjector
{
  /**
   * The target is final because the anonymous click listeners below capture it. Each lookup uses
   * ButterKnife's required-view finder, so a missing id raises an error that names the quoted
   * field and method.
   */
  public static void inject(ButterKnife.Finder finder, final PlanWithUsActivity target, Object source)
  {
    View newSuggestionsView = finder.findRequiredView(source, R.id.plan_with_us_tv_new_suggestions, "field 'tvNewSuggestions' and method 'onClickActionbarItems'");
    target.tvNewSuggestions = ((TextView)newSuggestionsView);
    // All three listeners call one method, which tells the sections apart by the id of the view it
    // receives.
    newSuggestionsView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClickActionbarItems(view);
      }
    });
    View mySuggestionView = finder.findRequiredView(source, R.id.plan_with_us_tv_my_suggestions, "field 'tvMySuggestion' and method 'onClickActionbarItems'");
    target.tvMySuggestion = ((TextView)mySuggestionView);
    mySuggestionView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClickActionbarItems(view);
      }
    });
    View voteForSuggestionView = finder.findRequiredView(source, R.id.plan_with_us_tv_vote_for_suggestions, "field 'tvVoteForSuggestion' and method 'onClickActionbarItems'");
    target.tvVoteForSuggestion = ((TextView)voteForSuggestionView);
    voteForSuggestionView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClickActionbarItems(view);
      }
    });
  }

  /**
   * Nulls only the bound fields. The listeners stay attached to the views.
   */
  public static void reset(PlanWithUsActivity target)
  {
    target.tvNewSuggestions = null;
    target.tvMySuggestion = null;
    target.tvVoteForSuggestion = null;
  }
}
