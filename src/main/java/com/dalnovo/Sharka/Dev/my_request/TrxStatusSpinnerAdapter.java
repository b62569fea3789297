/*
 * Builds spinner rows for a list of status entries. Each row shows the entry's status name in the
 * label of one shared layout, and the closed spinner and its drop-down use the same view. The base
 * adapter is given no items, so getCount and getItem read the stored list directly, and that list
 * must not be null.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.myservices.StatusList;

import java.util.List;

public class TrxStatusSpinnerAdapter extends ArrayAdapter<StatusList> {

    private Context context;
    private List<StatusList> statusList;


    public TrxStatusSpinnerAdapter(Context context, List<StatusList> statusList) {
        // Only the layout id goes to the base class, so its own item store stays empty. That is
        // why the count and item lookups are overridden to read statusList.
        super(context, R.layout.item_landguide_spinner);

        this.context = context;
        this.statusList = statusList;

    }

    @Override
    public int getCount() {

        return statusList.size();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView,
                              ViewGroup parent) {


        // The convertView passed in is never reused: every call inflates a new row, then sets its
        // label from the entry at that position.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.item_landguide_spinner, parent,
                false);
        TextView main_text = (TextView) mySpinner
                .findViewById(R.id.label);

        main_text.setText(statusList.get(position).getStatusName());

        return mySpinner;
    }

    @Override
    public StatusList getItem(int position) {
        return statusList.get(position);
    }
}
