/*
 * Supplies a spinner with one row per land demarcation type, showing the type's name. It keeps its
 * own list and routes both the closed spinner view and the drop-down rows through a single method
 * that builds every row the same way.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationType;
import com.dalnovo.Sharka.R;

import java.util.List;

public class LandDemarcationTypeAdapter extends ArrayAdapter<LandDemarcationType> {
    private Context context;
    private List<LandDemarcationType> typeList;

    public LandDemarcationTypeAdapter(Context context, List<LandDemarcationType> typeList) {
        // The superclass receives only the layout and not the list, so getCount and getItem are
        // overridden to read typeList directly; typeList must be non-null.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        // The row count follows typeList.size(); an empty list gives an empty spinner.
        return typeList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows and the selected view are built by the same method, so both look
        // alike.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call without using convertView, and it is attached to
        // parent only by the adapter view itself.
        View row = inflater.inflate(R.layout.item_landguide_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        // position is an index into typeList and must lie in the range 0 to size minus one.
        label.setText(typeList.get(position).getName());
        return row;
    }

    @Override
    public LandDemarcationType getItem(int position) {
        return typeList.get(position);
    }
}
