/*
 * Gives a spinner one row per template item, labelled with its proposed height in the current
 * language. The count and the items come from the list passed in, not from ArrayAdapter's own
 * storage. getView and getDropDownView both build their row through getCustomView.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.TemplateItemsList;

import java.util.List;

public class SelectHeightSpinnerAdapter extends ArrayAdapter<TemplateItemsList> {
    private Context context;
    private List<TemplateItemsList> selectheightList;

    public SelectHeightSpinnerAdapter(Context context, List<TemplateItemsList> list) {
        // The super constructor gets no objects, so the count and items must come from the
        // overrides below. The layout passed here is never used, because both view methods are
        // overridden.
        super(context, R.layout.item_landguide_spinner);
        this.context = context;
        this.selectheightList = list;
    }

    @Override
    public int getCount() {
        // The held list is read on every call, so its current size sets the number of entries.
        return selectheightList.size();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, and a new row is inflated on every call.
        View mySpinner = inflater.inflate(R.layout.item_pad_spinner, parent, false);
        TextView main_text = mySpinner.findViewById(R.id.label);
        // Any language other than "en" shows the Arabic proposed height.
        if ( SharkaController.getLang().equals("en")) {
            main_text.setText(selectheightList.get(position).getProposedHeightEn());

        }  else {
            main_text.setText(selectheightList.get(position).getProposedHeightAr());

        }
        return mySpinner;
    }


    @Override
    public TemplateItemsList getItem(int position) {
        return selectheightList.get(position);
    }
}
