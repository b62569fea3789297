/*
 * Turns a list of SuggestionCategory items into list rows that show each item's category name and
 * an image loaded through PicassoUtil. getView stores a ViewHolder in each row's tag, so the view
 * lookups run only when a row is first inflated and recycled rows reuse them.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.planwithus.newsuggestioncategory.SuggestionCategory;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.PicassoUtil;

import java.util.ArrayList;

public class SuggestionsAdapter extends ArrayAdapter<SuggestionCategory> {

    public class ViewHolder {
        @InjectView(R.id.new_suggestions_item_tv_name)
        TextView tvNewSuggestionsName;
        @InjectView(R.id.new_suggestion_item_iv)
        ImageView ivNewSuggestionIcon;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Must be an Activity, because getView casts it to get the layout inflater.
     */
    private Context context;
    private ArrayList<SuggestionCategory> objectsList;
    /**
     * Shared across calls: it holds only the holder of the row currently being bound, and each
     * getView call overwrites it.
     */
    private ViewHolder holder;

    public SuggestionsAdapter(Context context, int resource, ArrayList<SuggestionCategory> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objectsList = objects;
    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public SuggestionCategory getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // but leaves adding the row to the ListView.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_new_suggestions, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SuggestionCategory object = getItem(position);
        // When an item is null, a recycled row keeps the text and image it showed before.
        if (object != null) {
            holder.tvNewSuggestionsName.setText(object.getSuggestionCategory());
            // bg_placeholder is passed in both drawable slots.
            PicassoUtil.loadImage(context, object.getImageURL(), false, holder.ivNewSuggestionIcon,
                    R.drawable.bg_placeholder, R.drawable.bg_placeholder);
        }
        return convertView;
    }

}
