/*
 * Feeds a spinner from a list of SuburbList items and shows each item's suburb name. getView and
 * getDropDownView both build a new item_landguide_spinner row through getCustomView. getCount and
 * getItem read the held list rather than ArrayAdapter's own storage, which stays empty because no
 * items are passed to super.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.SuburbList;

import java.util.List;

/**
 * Spinner adapter that shows suburb names
 */

public class SuburbListSpinnerAdapter extends ArrayAdapter<SuburbList> {

    private Context context;
    /**
     * Kept by reference, so edits the caller makes to this list show up when the spinner redraws.
     */
    private List<SuburbList> suburbList;

    public SuburbListSpinnerAdapter(Context context, List<SuburbList> suburbList) {
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.suburbList = suburbList;
    }

    @Override
    public int getCount() {
        return suburbList.size();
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
        // convertView is not reused; each call inflates a new row with parent's layout parameters
        // and does not attach it.
        View row = inflater.inflate(R.layout.item_landguide_spinner, parent,
                false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(suburbList.get(position).getSuburbName());
        return row;
    }

    @Override
    public SuburbList getItem(int position) {
        // Position must be in range for suburbList, or List.get throws.
        return suburbList.get(position);
    }
}
