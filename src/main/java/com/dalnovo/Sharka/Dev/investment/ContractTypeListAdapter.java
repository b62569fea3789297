/*
 * Feeds a spinner with contract types, showing each item's contractType text in both the closed
 * spinner and its drop-down. Count and items come from the list passed to the constructor, not
 * from ArrayAdapter's own storage, so ArrayAdapter's add or clear methods do not change what is
 * shown.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.InvestmentContractType_Response_Model;

import java.util.List;

public class ContractTypeListAdapter extends ArrayAdapter<InvestmentContractType_Response_Model> {
    private Context context;
    /**
     * Held by reference, so later changes to the caller's list appear once the adapter is
     * refreshed; a null list makes getCount throw NullPointerException.
     */
    private List<InvestmentContractType_Response_Model> contractTypeList;

    public ContractTypeListAdapter(Context context, List<InvestmentContractType_Response_Model> contractTypeList) {
        // The layout passed to the base class is never used for rows, because getCustomView
        // inflates its own layout for both views.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.contractTypeList = contractTypeList;
    }

    @Override
    public int getCount() {
        return this.contractTypeList.size();
    }

    @Override
    public InvestmentContractType_Response_Model getItem(int position) {
        return this.contractTypeList.get(position);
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
     * Inflates a fresh row on every call and ignores convertView, so no row view is reused. The
     * row layout must contain a TextView with id label, or setText throws NullPointerException.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_pad_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);

        label.setText(this.contractTypeList.get(position).contractType);

        return row;
    }
}
