/*
 * Fills a MySuggestionsAdapter.ViewHolder from a row view. The image, name, id and date views are
 * each looked up by id with findRequiredView and cast into the holder's fields, in that order.
 * Each description names the field its lookup fills, so an id missing from the row layout is
 * reported by field. reset sets all four fields back to null.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MySuggestionsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MySuggestionsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_suggestion_iv_image, "field 'ivMySuggestionsImage'");
    target.ivMySuggestionsImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_suggestion_tv_name, "field 'tvMySuggestionsName'");
    target.tvMySuggestionsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestion_tv_id, "field 'tvMySuggestionsId'");
    target.tvMySuggestionsId = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestion_tv_date, "field 'tvMySuggestionsDate'");
    target.tvMySuggestionsDate = (TextView) view;
  }

  public static void reset(MySuggestionsAdapter.ViewHolder target) {
    target.ivMySuggestionsImage = null;
    target.tvMySuggestionsName = null;
    target.tvMySuggestionsId = null;
    target.tvMySuggestionsDate = null;
  }
}
