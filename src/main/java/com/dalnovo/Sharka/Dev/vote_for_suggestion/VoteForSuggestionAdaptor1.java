/*
 * Array adapter used by the vote screen to bind each Suggestions row of item_all_suggestion. On
 * every call it looks up the row's views and loads the first image through Ion at a fixed square
 * size, with a placeholder. It then fills in description, id, date and vote count. Finally it
 * picks a checked or unchecked vote icon, depending on whether the suggestion has any votes
 * recorded.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions.Suggestions;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonObjects;

import java.util.ArrayList;

public class VoteForSuggestionAdaptor1 extends ArrayAdapter<Suggestions> {
    private Context context;
    private ArrayList<Suggestions> objectsList;

    /**
     * Side of the square that images are resized to: 50 dp in pixels, as computed by
     * GlobalUtils.dpToPx. Field initializers run after super(...), so getContext() already returns
     * the context passed in.
     */
    private int leftImageWidth = GlobalUtils.dpToPx(getContext(), 50);

    public VoteForSuggestionAdaptor1(Context context, int resource, ArrayList<Suggestions> objectsList) {
        super(context, resource, objectsList);
        this.context = context;
        this.objectsList = objectsList;
    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated without a parent, so the XML root's layout params are not applied, and the
            // list supplies its own.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_all_suggestion, null);
        }
        ImageView ivMySuggestionsImage = (ImageView) convertView.findViewById(R.id.all_suggestion_iv_image);
        final TextView tvMySuggestionsName = (TextView) convertView.findViewById(R.id.all_suggestion_tv_name);
        TextView tvMySuggestionsId = (TextView) convertView.findViewById(R.id.all_suggestion_tv_id);
        TextView tvMySuggestionsDate = (TextView) convertView.findViewById(R.id.all_suggestion_tv_date);
        TextView tvVote = (TextView) convertView.findViewById(R.id.all_suggestion_tv_vote);
        ImageView ivVote = (ImageView) convertView.findViewById(R.id.all_suggestion_iv_vote);
        // A reused row may still have a Picasso load aimed at this image view. Cancelling it keeps
        // a late image from overwriting the one set below.
        Picasso.with(context).cancelRequest(ivMySuggestionsImage);
        Suggestions sug = getItem(position);

        if (sug != null) {
            if (sug.getImageURLAbsolute() != null && sug.getImageURLAbsolute().size() > 0) {
                // The placeholder shows while loading and also when the load fails, and the bitmap
                // is resized to leftImageWidth on both sides.
                Ion.with(getContext())
                        .load(sug.getImageURLAbsolute().get(0).toString())
                        .withBitmap()
                        .resize(leftImageWidth, leftImageWidth)
                        .placeholder(R.drawable.bg_placeholder)
                        .error(R.drawable.bg_placeholder)
                        .intoImageView(ivMySuggestionsImage);
            } else {
                // Rows without images set the placeholder explicitly, so a reused row does not
                // keep the previous row's image.
                ivMySuggestionsImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_placeholder));
            }
            tvMySuggestionsName.setText(sug.getDescription());
            tvMySuggestionsId.setText(context.getResources().getString(R.string.my_suggestion_list_item_id) + (int) sug.getId());
            tvMySuggestionsDate.setText(CommonObjects.getFormattedDate(sug.getCreatedDate()));
            tvVote.setText(String.valueOf((int) sug.getVoteCount()));

            // Any entry in getSuggestionVotes marks the row as voted. A null or empty list shows
            // the unchecked icon.
            if (sug.getSuggestionVotes() != null && sug.getSuggestionVotes().size() > 0) {
                ivVote.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_votes_checked));
            } else {
                ivVote.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_votes_unchecked));
            }
        }
        return convertView;
    }
}
