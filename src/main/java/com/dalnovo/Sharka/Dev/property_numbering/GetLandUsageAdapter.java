/*
 * Binds a list of land-usage models to a spinner and shows each entry's land-usage description as
 * its text. The closed view and the drop-down both go through one method, so they look the same.
 * That method inflates a fresh row on every call and ignores the recycled convertView.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;

import java.util.List;

/**
 * Spinner adapter for land-usage entries. The superclass is given no list, so getCount and getItem
 * read landUsageList directly and the base adapter's own storage stays empty.
 */
public class GetLandUsageAdapter extends ArrayAdapter<GetLandUsageModel> {
    private List<GetLandUsageModel> landUsageList;
    private Context context;

    /**
     * The layout id passed to super is not used to draw anything here, because both view methods
     * inflate it themselves. The list is kept by reference, so later changes to it show once
     * notifyDataSetChanged is called.
     */
    public GetLandUsageAdapter(Context context, List<GetLandUsageModel> landUsageList) {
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


    /**
     * Inflates a new row each time without reusing convertView, then fills the label from the
     * entry at position. Position must be inside landUsageList, or get throws.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.item_landguide_spinner, parent, false);
        TextView names = (TextView) layout.findViewById(R.id.label);
        names.setText(landUsageList.get(position).getLandUsageDescription());
        return layout;
    }

    @Override
    public GetLandUsageModel getItem(int position) {
        return landUsageList.get(position);
    }
}
