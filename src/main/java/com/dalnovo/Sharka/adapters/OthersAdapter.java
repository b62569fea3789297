/*
 * Lists plain strings in others_list_item rows, putting each string in the row's name text view.
 * The list is kept in a field and not passed to the superclass, so getCount and getItem are
 * overridden to read it. Row widgets are cached in an OthersViewHolder stored in the tag of each
 * newly inflated row.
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
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

public class OthersAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> othersList;
    /**
     * Captured once from LocaleSinglton when the adapter is built, so it does not follow later
     * language changes.
     */
    private String appLanguage;


    public OthersAdapter(Context appContext, List<String> sectionList) {
        // No list reaches the superclass, so ArrayAdapter methods that work on its own storage,
        // such as add or remove, do not change what this adapter shows.
        super(appContext, R.layout.others_list_item);
        this.context = appContext;
        this.othersList = sectionList;

        appLanguage=LocaleSinglton.getInstance(appContext).getLanguage();
    }

    @Override
    public int getCount() {
        return othersList.size();
    }

    @Override
    public String getItem(int position) {
        return othersList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OthersViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.others_list_item, parent, false);

            holder = new OthersViewHolder();
            holder.othersText = (TextView) view.findViewById(R.id.name);
            holder.othersArrow = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (OthersViewHolder) convertView.getTag();
        }

        // Only the text is rebound; the arrow image keeps whatever the layout gave it.
        holder.othersText.setText(othersList.get(position));
        return view;
    }

    static class OthersViewHolder {
        TextView othersText;
        ImageView othersArrow;
    }
}
