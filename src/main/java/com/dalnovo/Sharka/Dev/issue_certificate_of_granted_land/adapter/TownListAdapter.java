package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.TownList;

import java.util.ArrayList;

/**
 * Spinner adapter of the town numbers, showing each one's name. It keeps the caller's list, so the
 * caller fills that list and calls notifyDataSetChanged.
 */
public class TownListAdapter extends ArrayAdapter<TownList> {

    public TownListAdapter(Context context, ArrayList<TownList> list) {
        super(context, R.layout.item_landguide_spinner, R.id.label, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(super.getDropDownView(position, convertView, parent), position);
    }

    private View bind(View row, int position) {
        ((TextView) row.findViewById(R.id.label)).setText(getItem(position).getTownName());
        return row;
    }
}
