/*
 * Connects the suggestion detail screen's layout views to the fields of
 * VoteForSuggestionDetailActivity and lets go of them again. inject looks up each view id in
 * source through the ButterKnife Finder, casts it to the field's type and stores it. reset sets
 * the same fields back to null. inject has to run after the layout holding these ids is in place,
 * because every lookup goes to source.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class VoteForSuggestionDetailActivity$$ViewInjector
{
    /**
     * Each lookup is required: a missing id makes findRequiredView fail, and the quoted field name
     * lets the failure name the field. Fields are assigned in the order listed, so an early
     * failure leaves the later fields unset. A view of another class fails at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final VoteForSuggestionDetailActivity target, Object source)
    {
        target.tvName = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_name, "field 'tvName'");
        target.tvId = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_id, "field 'tvId'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_date, "field 'tvDate'");
        target.gvImages = (Gallery) finder.findRequiredView(source, R.id.my_suggestions_details_gv_images, "field 'gvImages'");
        target.tvAreaNCity = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_area_city, "field 'tvAreaNCity'");
        target.tvAddress = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_address, "field 'tvAddress'");
        target.tvNearestLandmark = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_nearest_landmark, "field 'tvNearestLandmark'");
        target.tvDesc = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_desc, "field 'tvDesc'");
        target.tvStatus = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_status, "field 'tvStatus'");
        target.ivVote = (ImageView) finder.findRequiredView(source, R.id.my_suggestions_detail_iv_vote, "field 'ivVote'");
        target.tvVoteForSuggestion = (TextView) finder.findRequiredView(source, R.id.suggestion_detail_tv_vote_for_suggestion, "field 'tvVoteForSuggestion'");
        target.tvVoteCount = (TextView) finder.findRequiredView(source, R.id.my_suggestions_detail_tv_vote_count, "field 'tvVoteCount'");
        target.tvExpiryTime = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_expiry_time, "field 'tvExpiryTime'");
        target.tvExpiryDate = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_expiry_date, "field 'tvExpiryDate'");
        target.llInnerVote = (LinearLayout) finder.findRequiredView(source, R.id.suggestion_detail_inner_ll_vote, "field 'llInnerVote'");
        target.tvReason = (TextView) finder.findRequiredView(source, R.id.my_suggestions_details_tv_reason, "field 'tvReason'");

    }

    /**
     * Nulls exactly the sixteen fields that inject assigns, so the activity stops holding
     * references to those views. Any use of them after this needs another inject first.
     */
    public static void reset(VoteForSuggestionDetailActivity target)
    {
        target.tvName = null;
        target.tvId = null;
        target.tvDate = null;
        target.gvImages = null;
        target.tvAreaNCity = null;
        target.tvAddress = null;
        target.tvNearestLandmark = null;
        target.tvDesc = null;
        target.tvStatus = null;
        target.ivVote = null;
        target.tvVoteForSuggestion = null;
        target.tvVoteCount = null;
        target.tvExpiryTime = null;
        target.tvExpiryDate = null;
        target.llInnerVote = null;
        target.tvReason = null;

    }
}
