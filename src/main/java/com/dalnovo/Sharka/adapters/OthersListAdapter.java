/*
 * Shows SectionModel items as a list, one others_list_item row per section with the section's name
 * as its label. The sections stay in a field and are not handed to the superclass, so getCount and
 * getItem are overridden to read that field. Each newly inflated row stores an
 * OthersSectionViewHolder in its tag, and recycled rows reuse it.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.models.SectionModel;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

public class OthersListAdapter extends ArrayAdapter<SectionModel> {

    private Context context;
    /**
     * Holds the sections for count, lookup and binding; the list view only reflects changes to it
     * after notifyDataSetChanged.
     */
    private List<SectionModel> sectionList;
    /**
     * Taken once from LocaleSinglton at construction and not refreshed afterwards.
     */
    private String appLanguage;


    public OthersListAdapter(Context appContext, List<SectionModel> sectionList) {
        // The superclass gets no list, so its add, remove and clear do not touch sectionList.
        super(appContext, R.layout.others_list_item);
        this.context = appContext;
        this.sectionList = sectionList;

        appLanguage=LocaleSinglton.getInstance(appContext).getLanguage();
    }

    @Override
    public int getCount() {
        return sectionList.size();
    }

    @Override
    public SectionModel getItem(int position) {
        return sectionList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OthersSectionViewHolder holder;

        if (convertView == null) {
            holder=new OthersSectionViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.others_list_item, parent, false);

            holder.othersLabel = (TextView) view.findViewById(R.id.name);
            holder.othersArrow = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (OthersSectionViewHolder) convertView.getTag();
        }

        // The label comes from getName with no language branch; the arrow view is left as the
        // layout defines it.
        holder.othersLabel.setText(sectionList.get(position).getName());
        return view;
    }

    static class OthersSectionViewHolder {
        TextView othersLabel;
        ImageView othersArrow;
    }
}
