/*
 * Shows a list of strings in a spinner, using the same custom_spinner_item row for the closed view
 * and for each dropdown entry. Items live only in the adapter's own list, which getCount and
 * getItem read directly.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String>
{

    private Context context;

    private List<String> spinnerList;

    public CustomSpinnerAdapter(Context context, List<String> spinnerList) {


        // No list goes to ArrayAdapter, so its internal item store stays empty and the overrides
        // below supply the count and items.
        super(context, R.layout.custom_spinner_item);
        this.context = context;
        this.spinnerList = spinnerList;
    }

    @Override
    public int getCount()
    {
        return spinnerList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getCustomView(position, convertView, parent);
    }
    
    /**
     * Inflates a new row on every call and ignores convertView; the layout must contain a TextView
     * with id label.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        label.setText(spinnerList.get(position));

        return row;
    }

    @Override
    public String getItem(int position)
    {
        return spinnerList.get(position);
    }

}
