/*
 * Adapts a list of Height objects to a spinner, showing getHeightName for each. Rows use
 * item_pad_height_spinner rather than the layout the sibling spinner adapters use. The list is
 * held by reference, and getCount, getItem and getCustomView share it, so a caller who changes the
 * list sees the change on the next redraw.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list.Height;

import java.util.List;

public class HeightListSpinnerAdapter extends ArrayAdapter<Height> {
    private Context context;

    // Your custom values for the spinner (object)
    private List<Height> heightList;

    public HeightListSpinnerAdapter(Context context,
                                    List<Height> values) {
        // super receives no items, so getCount and getItem are overridden to read heightList. The
        // layout id given here is never used, because getView and getDropDownView both supply
        // their own rows.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.heightList = values;
    }

    @Override
    public int getCount() {
        return heightList.size();
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This defines the rows for both the dropdown and the selected item
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, with convertView ignored.
        View row = inflater.inflate(R.layout.item_pad_height_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        // position must fall within heightList, whose size getCount reports.
        label.setText(heightList.get(position).getHeightName());
        return row;
    }

    @Override
    public Height getItem(int position) {
        return heightList.get(position);
    }
}
