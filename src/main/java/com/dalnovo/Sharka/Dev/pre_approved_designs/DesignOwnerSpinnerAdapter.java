package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list.DesignOwner;

import java.util.List;

/**
 * Spinner adapter that shows each DesignOwner by getDesignOwnerName; the field named designOwnerList
 * holds DesignOwner items. It is kept by reference rather than given to super, so getCount and
 * getItem are overridden to read it.
 */
public class DesignOwnerSpinnerAdapter extends ArrayAdapter<DesignOwner> {
    private Context context;

    // Your custom values for the spinner (object)
    private List<DesignOwner> designOwnerList;

    public DesignOwnerSpinnerAdapter(Context context,
                                     List<DesignOwner> values) {
        // This layout id is not used for rows; getCustomView inflates its own layout.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.designOwnerList = values;
    }

    @Override
    public int getCount() {
        return designOwnerList.size();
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
        label.setText(designOwnerList.get(position).getDesignOwnerName());
        return row;
    }

    @Override
    public DesignOwner getItem(int position) {
        return designOwnerList.get(position);
    }
}
