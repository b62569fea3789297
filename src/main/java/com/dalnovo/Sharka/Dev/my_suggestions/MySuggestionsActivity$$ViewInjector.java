/*
 * Binds MySuggestionsActivity's list, banner and loader fields to views found by id in a source,
 * and clears them again. inject looks up each view with findRequiredView, passing a description
 * that names the field it fills. It also wires list item clicks to onItemSelected with the raw
 * adapter position. reset sets the same three fields back to null.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.PullAndLoadListView;
import com.dalnovo.Sharka.R;

public class MySuggestionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MySuggestionsActivity target, Object source) {
    View view;
    // The description names both the field and the click method bound to this list, so a lookup
    // failure points at both.
    view = finder.findRequiredView(source, R.id.my_suggestions_lv, "field 'lvMySuggestions' and method 'onItemSelected'");
    target.lvMySuggestions = (PullAndLoadListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position is passed on; the parent, item view and id are dropped.
          target.onItemSelected(position);
        }
      });
    view = finder.findRequiredView(source, R.id.general_tv_Banner, "field 'tvBanner'");
    target.tvBanner = (TextView) view;
    view = finder.findRequiredView(source, R.id.general_pb, "field 'pbLoader'");
    target.pbLoader = (ProgressBar) view;
  }

  /**
   * Clears exactly the fields that inject set, so the activity stops holding those views.
   */
  public static void reset(MySuggestionsActivity target) {
    target.lvMySuggestions = null;
    target.tvBanner = null;
    target.pbLoader = null;
  }
}
