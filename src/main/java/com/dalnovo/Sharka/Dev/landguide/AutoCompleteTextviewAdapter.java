/*
 * Backs an auto-complete field with government numbers and matches them by prefix as the user
 * types. The constructor keeps the given list as the shown items and a clone of it as the full
 * set. The filter always searches the clone and rewrites the shown items through clear and add, so
 * narrowing on one search does not hide numbers from the next.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.Gov_Number;

import java.util.ArrayList;

public class AutoCompleteTextviewAdapter extends ArrayAdapter<Gov_Number> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Gov_Number> mList;
    private ArrayList<Gov_Number> mListAll;

    public AutoCompleteTextviewAdapter(Context context, int resource, ArrayList<Gov_Number> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.mList = objects;
        // The parent holds the same list object as mList, so clear and add in publishResults
        // change it; the shallow clone keeps the full set, and its elements are the same
        // Gov_Number objects.
        this.mListAll = (ArrayList<Gov_Number>) mList.clone();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given; otherwise the old row is
        // relabeled.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_landguide_spinner, null);
        }
        if (mList.get(position) != null) {
            TextView lblName = (TextView) convertView
                    .findViewById(R.id.label);
            if (lblName != null)
                lblName.setText(mList.get(position).getGovNumber());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        // Puts the bare number into the text field when a suggestion is picked, instead of the
        // object's toString.
        public String convertResultToString(Object resultValue) {
            return ((Gov_Number) (resultValue)).getGovNumber();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                ArrayList<Gov_Number> suggestions = new ArrayList<>();
                for (Gov_Number people : mListAll) {
                    // The match ignores case and is anchored at the start: typing "ab" keeps
                    // "AB12" but not "XAB".
                    if (people.getGovNumber().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with a count of zero, which publishResults
                // handles like no matches.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Gov_Number> filterList = (ArrayList<Gov_Number>) results.values;
            // When there are no matches, the shown items are left as they were.
            if (results != null && results.count > 0) {
                clear();
                for (Gov_Number c : filterList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };
}
