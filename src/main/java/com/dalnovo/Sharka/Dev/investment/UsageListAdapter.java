/*
 * Feeds a spinner with usage types from a list the caller owns, showing each entry's Name. The
 * closed spinner and its drop-down both use getCustomView, so they look the same, and selections
 * are read back through getItem by position.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.InvestmentUsageList_Response_Model;

import java.util.List;

/**
 * Spinner adapter over usage types. The list is not passed to super, so getCount and getItem read
 * usageList directly.
 */
public class UsageListAdapter extends ArrayAdapter<InvestmentUsageList_Response_Model> {
    /**
     * Kept so getCustomView can fetch the LayoutInflater service.
     */
    private Context context;
    private List<InvestmentUsageList_Response_Model> usageList;

    /**
     * The list is stored by reference, so later changes to it show once the spinner redraws.
     */
    public UsageListAdapter(Context context, List<InvestmentUsageList_Response_Model> usageList) {
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.usageList = usageList;
    }

    @Override
    public int getCount() {
        // usageList must not be null.
        return usageList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Rows come from item_pad_spinner, not the layout given to super, because getView and
     * getDropDownView both route here; each call inflates a new row.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.item_pad_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        // Position must be within the list; Name is the only value shown.
        label.setText(usageList.get(position).Name);
        return row;
    }

    @Override
    public InvestmentUsageList_Response_Model getItem(int position) {
        return usageList.get(position);
    }
}
