package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;

import java.util.List;

/**
 * Spinner adapter that shows each GetLandUsageModel by its land usage description; the field named
 * designTypeList holds these items. It is kept by reference rather than given to super, so getCount and
 * getItem are overridden.
 */
public class DesignTypeSpinnerAdapter extends ArrayAdapter<GetLandUsageModel> {
    private Context context;

    // Your custom values for the spinner (object)
    private List<GetLandUsageModel> designTypeList;

    public DesignTypeSpinnerAdapter(Context context,
                                    List<GetLandUsageModel> values) {
        // This layout id is not used for rows; getCustomView inflates its own layout.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.designTypeList = values;
    }

    @Override
    public int getCount() {
        return designTypeList.size();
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
        // A new row is inflated on every call and convertView is not reused.
        View row = inflater.inflate(R.layout.item_pad_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.label);
        // position must be below getCount(), or get throws IndexOutOfBoundsException.
        label.setText(designTypeList.get(position).getLandUsageDescription());
        return row;
    }

    @Override
    public GetLandUsageModel getItem(int position) {
        return designTypeList.get(position);
    }
}
