/*
 * Feeds SelectApplication rows to a list view and narrows them by transaction number. objectsList
 * is the list currently shown and is the same list the caller passed in; completeObjectsList is a
 * copy taken at construction, which filter restores from. getCount and getItem read objectsList.
 * getView fills a recycled or new row through a ViewHolder kept in the row's tag.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.R;

import java.util.ArrayList;

public class SelectApplicationAdaptor extends ArrayAdapter<SelectApplication> {

    private Context context;
    public ArrayList<SelectApplication> objectsList;
    /**
     * Snapshot of the items at construction. Items added to the caller's list later are not in it
     * and vanish on the next filter.
     */
    public ArrayList<SelectApplication> completeObjectsList;
    ViewHolder holder;

    public SelectApplicationAdaptor(Context context, int textViewResourceId, ArrayList<SelectApplication> objectsList) {

        super(context, textViewResourceId, objectsList);
        this.context = context;
        this.objectsList = objectsList;
        completeObjectsList = new ArrayList<>();
        completeObjectsList.addAll(this.objectsList);


    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public SelectApplication getItem(int position) {

        return objectsList.get(position);
    }

    public class ViewHolder {
        @InjectView(R.id.tv_transaction_no)
        TextView tvTransactionNo;
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_status)
        TextView tvStatus;
        @InjectView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View convertView)
        {
            ButterKnife.inject(this, convertView);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // context must be an Activity, because its inflater is taken through this cast.
            convertView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.item_select_application, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the ViewHolder stored in their tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        SelectApplication selectApplication = getItem(position);
        if (selectApplication != null) {
            holder.tvTransactionNo.setText(selectApplication.getTransactionNo());
            holder.tvDate.setText(selectApplication.getDate());
            holder.tvStatus.setText(selectApplication.getStatus());
            holder.tvType.setText(selectApplication.getType());

        }
        return convertView;
    }


    // Filters the list by transaction number
    public void filter(String charText) {

        // charText must be non-null. Matching is case-insensitive because both sides are
        // lower-cased with the default locale.
        charText = charText.toLowerCase();
        // Clearing the list given to the constructor changes the caller's list too.
        objectsList.clear();
        if (charText.length() == 0) {
            objectsList.addAll(completeObjectsList);
        } else {

            // Keeps every item whose transaction number contains the text anywhere, so "ab1" keeps
            // both "AB123" and "XAB1". A null transaction number throws here.
            for (SelectApplication selectApplication : completeObjectsList) {
                if (selectApplication.getTransactionNo().toLowerCase().contains(charText)) {
                    objectsList.add(selectApplication);
                }

            }
        }
        notifyDataSetChanged();
    }

}
