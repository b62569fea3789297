/*
 * Turns a list of land records into ListView rows. Each row shows a numbered summary of the land's
 * city, area and government number, plus a map icon when the record has a valid coordinate URL.
 * Rows are reused through a view holder kept in the row's tag. The count and item lookups read the
 * list passed to the constructor, so entries the caller adds to that list appear after
 * notifyDataSetChanged.
 */
package com.dalnovo.Sharka.Dev.land_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.landinfo.LandInfoList;

import java.util.List;

public class LandInfoAdapter extends ArrayAdapter<LandInfoList> {
    private Context context;
    private List<LandInfoList> landsList;

    public LandInfoAdapter(Context context, List<LandInfoList> landsList) {
        // The list is not handed to the superclass, which is why getCount and getItem are
        // overridden to read landsList directly.
        super(context, R.layout.list_item_land_info);
        // The caller's list is kept by reference, so later additions to it show up here without
        // calling add on the adapter.
        this.landsList = landsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return landsList.size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final landInfoViewHolder viewHolder;

        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_item_land_info, null);

            viewHolder = new landInfoViewHolder();
            viewHolder.landName = (TextView) convertView.findViewById(R.id.land_name_txt);
            viewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);

            // Storing the holder as the tag lets a reused row take the else branch and skip the
            // findViewById lookups.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (landInfoViewHolder) convertView.getTag();
        }

        // Numbering is one-based: position 0 renders as "1. city - area - govNo".
        viewHolder.landName.setText(position + 1 + ". " + landsList.get(position).getCityName() + " - " + landsList.get(position).getAreaName() + " - " + landsList.get(position).getGovNo());

        // Show the map icon only for lands that have valid coordinates
        if (CommonObjects.isValidUrl(landsList.get(position).getLandCoordinateURL())) {
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a reused row may still carry the icon state of
            // its previous item; INVISIBLE keeps the icon's space in the layout.
            viewHolder.icon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public LandInfoList getItem(int idx) {
        return landsList.get(idx);
    }


    private class landInfoViewHolder {
        private TextView landName;
        private ImageView arrow, icon;
    }


}
