/*
 * Binds the fifteen view fields of MySuggestionsDetails to views found by id in a source, and
 * clears them again. inject looks up each id with findRequiredView, with a description naming the
 * field it fills, and casts the result to that field's type. The order of the lookups does not
 * matter, since each one is independent. reset nulls the same fifteen fields, so the activity no
 * longer holds the views.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MySuggestionsDetails$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MySuggestionsDetails target, Object source) {
    View view;
    // The name, id and date text views come first; the activity fills them from the passed
    // suggestion.
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_id, "field 'tvId'");
    target.tvId = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    // The image strip is cast to Gallery, and the activity later gives it a GalleryAdapter.
    view = finder.findRequiredView(source, R.id.my_suggestions_details_gv_images, "field 'gvImages'");
    target.gvImages = (Gallery) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_area_city, "field 'tvAreaNCity'");
    target.tvAreaNCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_nearest_landmark, "field 'tvNearestLandmark'");
    target.tvNearestLandmark = (TextView) view;
    // The vote views use ids under two different prefixes. Each id must still exist in the layout,
    // even though the activity hides them.
    view = finder.findRequiredView(source, R.id.suggestion_detail_tv_vote_for_suggestion, "field 'tvVoteForSuggestion'");
    target.tvVoteForSuggestion = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_detail_iv_vote, "field 'ivVote'");
    target.ivVote = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_detail_tv_vote_count, "field 'tvVoteCount'");
    target.tvVoteCount = (TextView) view;
    // The expiry views are also required here, although the activity hides them right after
    // binding.
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_expiry_time, "field 'tvExpiryTime'");
    target.tvExpiryTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_expiry_date, "field 'tvExpiryDate'");
    target.tvExpiryDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_suggestions_details_tv_reason, "field 'tvReason'");
    target.tvReason = (TextView) view;
  }

  /**
   * Nulls every field that inject set, in the same order.
   */
  public static void reset(MySuggestionsDetails target) {
    target.tvName = null;
    target.tvId = null;
    target.tvDate = null;
    target.gvImages = null;
    target.tvDesc = null;
    target.tvStatus = null;
    target.tvAreaNCity = null;
    target.tvAddress = null;
    target.tvNearestLandmark = null;
    target.tvVoteForSuggestion = null;
    target.ivVote = null;
    target.tvVoteCount = null;
    target.tvExpiryTime = null;
    target.tvExpiryDate = null;
    target.tvReason = null;
  }
}
