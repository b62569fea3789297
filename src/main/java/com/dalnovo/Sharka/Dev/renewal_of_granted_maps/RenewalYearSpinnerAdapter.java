/*
 * Spinner adapter that shows each RenewalYear's year name in one row layout, for both the closed
 * spinner and its dropdown list. It keeps its own list rather than adding items to the
 * ArrayAdapter superclass, so getCount and getItem are overridden to read that list.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalYear;
import com.dalnovo.Sharka.R;

import java.util.List;

public class RenewalYearSpinnerAdapter extends ArrayAdapter<RenewalYear> {
    private Context context;
    private List<RenewalYear> yearList;
    /**
     * Stores the given list reference; the superclass gets only the row layout id.
     */
    public RenewalYearSpinnerAdapter(Context context, List<RenewalYear> yearList) {
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.yearList = yearList;
    }

    @Override
    public int getCount() {
        return yearList.size();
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
     * Inflates a new row on every call and ignores convertView, so no row is recycled; the label
     * shows the item's year name.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.item_landguide_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        RenewalYear year = yearList.get(position);
        String currentYear = year.getYearName();
        label.setText(currentYear);
        return row;
    }

    @Override
    public RenewalYear getItem(int position) {
        return yearList.get(position);
    }
}
