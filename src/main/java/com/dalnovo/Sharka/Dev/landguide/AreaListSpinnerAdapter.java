/*
 * Supplies area names to a spinner, using the same single-label row for the closed view and for
 * the drop-down list. The list passed to the constructor is kept in a field, and the count, the
 * item lookup and the row building all read from that field.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.AreaList;

import java.util.List;

public class AreaListSpinnerAdapter extends ArrayAdapter<AreaList> {

    private Context context;
    private List<AreaList> areaList;

    public AreaListSpinnerAdapter(Context context, List<AreaList> objects) {
        // No items are handed to the parent, so its own list stays empty; getCount and getItem are
        // overridden to read areaList instead.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        areaList = objects;
    }

    @Override
    public int getCount() {
        return areaList.size();

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; passing false leaves
        // attaching the row to the spinner.
        View row = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_landguide_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(areaList.get(position).getAreaName());

        return row;
    }

    @Override
    public AreaList getItem(int position) {
        return areaList.get(position);
    }
}
