/*
 * Feeds a spinner from a list of LandUsgaeList items and shows each item's land usage description.
 * getView and getDropDownView both delegate to getCustomView, which inflates a new
 * item_landguide_spinner row for every call. getCount and getItem read the held list, so its size
 * sets how many rows the spinner shows.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.physical_planning_statement.LandUsgaeList;

import java.util.List;

public class LandUsageSpinnerAdapter extends ArrayAdapter<LandUsgaeList> {

    private Context context;
    /**
     * Holds the caller's list by reference, so changes the caller makes to it show up once the
     * spinner redraws.
     */
    private List<LandUsgaeList> landUsageList;


    public LandUsageSpinnerAdapter(Context context, List<LandUsgaeList> landUsageList) {
        // No items are passed to super, so ArrayAdapter's own list stays empty. getCount and
        // getItem must read landUsageList instead.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.landUsageList = landUsageList;
    }

    @Override
    public int getCount() {
        return landUsageList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a fresh row. Passing parent with false
        // applies the parent's layout parameters without attaching the row.
        View row = inflater.inflate(R.layout.item_landguide_spinner, parent,
                false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(landUsageList.get(position).getLandUsageDescription());
        return row;
    }

    @Override
    public LandUsgaeList getItem(int position) {
        // position must be between 0 and size minus 1, or List.get throws.
        return landUsageList.get(position);
    }
}
