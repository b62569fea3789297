/*
 * Renders each Suggestions in a list as a row with a thumbnail, description, numeric id and
 * formatted creation date. Rows are inflated through the Activity's LayoutInflater, so the context
 * passed in must be an Activity. A row's views are found once by the ButterKnife ViewHolder and
 * kept in the row's tag. The adapter reads the list it was given, which the caller may append to
 * before calling notifyDataSetChanged.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions.Suggestions;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonObjects;

import java.util.ArrayList;

public class MySuggestionsAdapter extends ArrayAdapter<Suggestions> {

    /**
     * Reassigned on every getView call, so it only holds the holder of the row being bound at that
     * moment.
     */
    private ViewHolder holder;
    /**
     * A 50 dp square in pixels, used as the thumbnail decode size. The field initializer runs
     * after the super constructor, so getContext is already set.
     */
    private int leftImageWidth = GlobalUtils.dpToPx(getContext(), 50);

    private Context context;
    private ArrayList<Suggestions> objectsList;

    public MySuggestionsAdapter(Context context, int resource,
                                ArrayList<Suggestions> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objectsList = objects;
    }

    @Override
    public int getCount() {
        // Counts the caller's list, the same one handed to the superclass, so items appended to it
        // are counted after a notify.
        return objectsList.size();
    }

    @Override
    public Suggestions getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_new_my_suggestions, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Suggestions obj = getItem(position);
        if (obj != null) {


            // Only the first URL is loaded. A null or empty URL list sets bg_placeholder directly,
            // so a reused row does not keep the previous suggestion's image.
            if (obj.getImageURLAbsolute() != null && obj.getImageURLAbsolute().size() > 0) {
                Ion.with(getContext())
                        .load(obj.getImageURLAbsolute().get(0).toString())
                        .withBitmap()
                        .resize(leftImageWidth, leftImageWidth)
                        .placeholder(R.drawable.bg_placeholder)
                        .error(R.drawable.bg_placeholder)
                        .intoImageView(holder.ivMySuggestionsImage);
            } else {
                holder.ivMySuggestionsImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_placeholder));
            }

            holder.tvMySuggestionsName.setText(obj.getDescription());
            // The id is cast to int before being joined to the label, so the row always shows a
            // whole number.
            holder.tvMySuggestionsId.setText(context.getResources().getString(R.string.my_suggestion_list_item_id)
                    + (int) obj.getId());
            holder.tvMySuggestionsDate.setText(CommonObjects.getFormattedDate(obj.getCreatedDate()));
        }

        return convertView;
    }


    /**
     * Declared static so it can be built without an adapter instance. Its constructor fills the
     * four fields from the row's root view.
     */
    public static class ViewHolder {
        @InjectView(R.id.my_suggestion_iv_image)
        ImageView ivMySuggestionsImage;
        @InjectView(R.id.my_suggestion_tv_name)
        TextView tvMySuggestionsName;
        @InjectView(R.id.my_suggestion_tv_id)
        TextView tvMySuggestionsId;
        @InjectView(R.id.my_suggestion_tv_date)
        TextView tvMySuggestionsDate;

        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

    }
}
