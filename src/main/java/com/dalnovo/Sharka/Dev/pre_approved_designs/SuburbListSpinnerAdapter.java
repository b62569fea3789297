/*
 * Gives a spinner one row per suburb, labelled with the suburb name. Like the other spinner
 * adapters here, it overrides getCount and getItem to read the list it was given, and inflates a
 * new item_pad_spinner row for both the closed view and the drop-down.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.SuburbList;

import java.util.List;

public class SuburbListSpinnerAdapter extends ArrayAdapter<SuburbList> {
    private Context context;
    private List<SuburbList> suburbList;

    public SuburbListSpinnerAdapter(Context context, List<SuburbList> list) {
        // No objects are passed to super, so ArrayAdapter's own list stays empty and every lookup
        // goes through the overrides.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.suburbList = list;
    }

    @Override
    public int getCount() {
        // The count reads the held list each time, so that list's size is the entry count.
        return suburbList.size();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is never reused, so each call inflates a new view.
        View mySpinner = inflater.inflate(R.layout.item_pad_spinner, parent, false);
        TextView main_text = mySpinner.findViewById(R.id.label);
        // The suburb name is shown as is, with no language switch, unlike the height adapter.
        main_text.setText(suburbList.get(position).getSuburbName());

        return mySpinner;
    }


    @Override
    public SuburbList getItem(int position) {
        return suburbList.get(position);
    }
}
