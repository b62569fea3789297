/*
 * Shows Gov_Number items by their gov number in both the list and drop-down views, inflating a
 * fresh item_landguide_plots row for each call. plotList is the list actually shown and is the
 * caller's own list. originalList is a copy taken at construction. filter clears plotList and
 * refills it from that copy, then notifies the view, so filtering also changes the caller's list.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.Gov_Number;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows plot gov numbers and can filter them by text
 */

public class PlotsListAdapter extends ArrayAdapter<Gov_Number> {

    private Context context;
    /**
     * This is the caller's list, not a copy, so filter's clear and add calls change it too.
     */
    private List<Gov_Number> plotList;
    /**
     * The snapshot is taken once, in the constructor; items the caller adds later never come back
     * through filter.
     */
    private List<Gov_Number> originalList;

    public PlotsListAdapter(Context context, List<Gov_Number> plotList) {
        super(context, R.layout.item_landguide_plots);
        this.context = context;
        this.plotList = plotList;
        originalList = new ArrayList<Gov_Number>();
        originalList.addAll(plotList);
    }

    @Override
    public int getCount() {
        return plotList.size();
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
        View row = inflater.inflate(R.layout.item_landguide_plots, parent,
                false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(plotList.get(position).getGovNumber());
        return row;
    }

    @Override
    public Gov_Number getItem(int position) {
        return plotList.get(position);
    }
    // Filters the shown list by gov number, case-insensitively
    public void filter(String charText) {
        // Both the query and each gov number are lower-cased with the default locale, so "ab"
        // matches "AB-12" and "XAB". A null charText throws here.
        charText = charText.toLowerCase();
     plotList.clear();
        // An empty query restores the full snapshot rather than showing nothing.
        if (charText.length() == 0) {
            plotList.addAll(originalList);
        } else {
            for (Gov_Number z : originalList) {
                if (z.getGovNumber().toLowerCase().contains(charText)) {
                    plotList.add(z);
                }
            }
        }
        // Tells the attached view to redraw from the rebuilt plotList.
        notifyDataSetChanged();
    }
}
