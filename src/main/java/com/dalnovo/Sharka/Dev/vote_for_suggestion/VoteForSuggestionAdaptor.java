/*
 * Array adapter that turns Suggestions into rows of the item_all_suggestion layout. getView reuses
 * or inflates a row and binds its views through a ViewHolder that ButterKnife fills. It then
 * writes the suggestion's first image, description, id, formatted date and vote count into those
 * views. The row count comes straight from the list given to the constructor.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions.Suggestions;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonObjects;

import java.util.ArrayList;

public class VoteForSuggestionAdaptor extends ArrayAdapter<Suggestions> {
    private Context context;
    /**
     * The same list handed to ArrayAdapter. getCount reads its size, and getItem reads rows
     * through the superclass.
     */
    private ArrayList<Suggestions> objectsList;
    private ViewHolder holder;

    public VoteForSuggestionAdaptor(Context context, int resource, ArrayList<Suggestions> objectsList) {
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
            // Inflated with the parent but not attached, so the row gets the list's layout params
            // without being added to it here.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_all_suggestion, parent, false);
        }
        // A fresh holder is built on every call. Only the row view is reused, and the field keeps
        // the holder only until the next call.
        holder = new ViewHolder(convertView);
        Suggestions sug = getItem(position);

        if (sug != null) {
            // Only the first image URL is loaded. fit() waits until the ImageView is measured and
            // scales the image to its bounds.
            if (sug.getImageURLAbsolute() != null && sug.getImageURLAbsolute().size() > 0) {
                Picasso.with(context).
                        load(sug.getImageURLAbsolute().get(0).toString()).
                        fit().
                        into(holder.ivMySuggestionsImage);
            }
            holder.tvMySuggestionsName.setText(sug.getDescription());
            // The int casts drop any fractional part, so the id is shown as the label text
            // followed by a whole number.
            holder.tvMySuggestionsId.setText(context.getResources().getString(R.string.my_suggestion_list_item_id) + (int) sug.getId());
            holder.tvMySuggestionsDate.setText(CommonObjects.getFormattedDate(sug.getCreatedDate()));
            holder.tvVote.setText(String.valueOf((int) sug.getVoteCount()));
        }
        return convertView;
    }

    public class ViewHolder {
        @InjectView(R.id.all_suggestion_iv_image)
        ImageView ivMySuggestionsImage;
        @InjectView(R.id.all_suggestion_tv_name)
        TextView tvMySuggestionsName;
        @InjectView(R.id.all_suggestion_tv_id)
        TextView tvMySuggestionsId;
        @InjectView(R.id.all_suggestion_tv_date)
        TextView tvMySuggestionsDate;
        @InjectView(R.id.all_suggestion_tv_vote)
        TextView tvVote;

        public ViewHolder(View v) {
            ButterKnife.inject(this,v);
        }
    }
}
