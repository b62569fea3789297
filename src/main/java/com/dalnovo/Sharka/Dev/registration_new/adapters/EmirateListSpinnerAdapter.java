/*
 * Builds both the spinner's shown row and its drop-down rows through the base ArrayAdapter, then
 * overwrites each label with the emirate name. As a result, the item's toString text never stays
 * visible.
 */
package com.dalnovo.Sharka.Dev.registration_new.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.registration.emirate.EmirateList;

import java.util.ArrayList;

/**
 * Spinner adapter of the emirates, showing each one's name. It keeps the caller's list, so the
 * caller fills that list and calls notifyDataSetChanged.
 */
public class EmirateListSpinnerAdapter extends ArrayAdapter<EmirateList> {

    public EmirateListSpinnerAdapter(Context context, ArrayList<EmirateList> list) {
        // Row layout and label id are shared by both row kinds, so bind can find the label in
        // either.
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

    /**
     * Position must be within the list, since getItem is read without a bounds check.
     */
    private View bind(View row, int position) {
        ((TextView) row.findViewById(R.id.label)).setText(getItem(position).getEmiratesName());
        return row;
    }
}
