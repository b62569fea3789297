/*
 * Binds a RoadSuggestionFragment's views for ButterKnife. inject finds the list, banner and
 * progress bar in the source by id and stores them in the fragment's package-visible fields. It
 * also forwards the position of each list item click to onItemSelected. findRequiredView fails
 * with an error naming the field description when an id is missing. reset clears the three fields.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RoadSuggestionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.new_suggestions.RoadSuggestionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggestions_lv, "field 'lvNewSuggestions' and method 'onItemSelected'");
    target.lvNewSuggestions = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the clicked item's position; the clicked view and the row id are not passed on.
          target.onItemSelected(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.general_tv_Banner, "field 'tvBanner'");
    target.tvBanner = (TextView) view;
    view = finder.findRequiredView(source, R.id.general_pb, "field 'pbLoader'");
    target.pbLoader = (ProgressBar) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.new_suggestions.RoadSuggestionFragment target) {
    target.lvNewSuggestions = null;
    target.tvBanner = null;
    target.pbLoader = null;
  }
}
