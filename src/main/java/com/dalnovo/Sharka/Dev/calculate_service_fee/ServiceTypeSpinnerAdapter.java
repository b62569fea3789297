/*
 * Binds ServiceType entries to a spinner: getView and getDropDownView both delegate to
 * getCustomView, which puts getServiceTypeName into the label of item_calculate_service. The
 * constructor's list is kept by reference and drives getCount and getItem, so edits to it show
 * after notifyDataSetChanged.
 */
package com.dalnovo.Sharka.Dev.calculate_service_fee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.calculatefee.ServiceType;

import java.util.List;

public class ServiceTypeSpinnerAdapter extends ArrayAdapter<ServiceType> {

    private Context context;
    private List<ServiceType> serviceTypeList;

    /**
     * Passing null makes the first getCount call throw NullPointerException.
     */
    public ServiceTypeSpinnerAdapter(Context context,  List<ServiceType> serviceTypeList) {
        super(context, R.layout.item_calculate_service);

        this.context = context;
        this.serviceTypeList = serviceTypeList;
    }

    @Override
    public int getCount(){
        return serviceTypeList.size();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * Inflates without attaching to parent and never reuses convertView, so each call builds a new
     * row.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.item_calculate_service, parent, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.label);
        main_text.setText(serviceTypeList.get(position).getServiceTypeName());

        return mySpinner;
    }

    @Override
    public ServiceType getItem(int position) {
        return serviceTypeList.get(position);
    }
}
