/*
 * Shows a list of transactions and lets the user filter it by transaction number. The constructor
 * copies the given list into completeObjectsList. getView fills one reused row per transaction
 * through a ViewHolder kept in the row's tag. filter empties the shown list and refills it from
 * that copy with a case-insensitive match. The shown list is the same list object the caller
 * passed in, so filtering clears and refills the caller's list too.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonObjects;

import java.util.ArrayList;

public class TransactionListAdaptor extends ArrayAdapter<TransactionListBean> {

    /**
     * objectsList is what the list view shows, and getCount and getItem read it.
     * completeObjectsList is copied once in the constructor, and every filter call rebuilds from
     * that copy.
     */
    public ArrayList<TransactionListBean> objectsList, completeObjectsList;
    private Context context;
    ViewHolder holder;

    public TransactionListAdaptor(Context context, int textViewResourceId, ArrayList<TransactionListBean> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objectsList = objects;
        this.completeObjectsList = new ArrayList<TransactionListBean>();
        this.completeObjectsList.addAll(this.objectsList);
    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public TransactionListBean getItem(int position) {
        return objectsList.get(position);
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent){
        // A new row inflates the layout and stores a fresh holder in its tag. A recycled row
        // reuses its tagged holder, so the id lookups run once per row view.
        if (convertView == null) {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_select_application, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TransactionListBean object = getItem(position);
        if (object != null) {
            holder.tvTransactionNo.setText(object.getTrxNo());
            // A null submission date sets empty text, so a recycled row does not keep the previous
            // transaction's date.
            if(object.getSubmissionDate() != null){
                holder.tvDate.setText(CommonObjects.formatDate(4,CommonObjects.getFormattedDateFromTimestamp(object.getSubmissionDate())));
            }else{
                holder.tvDate.setText("");
            }
            holder.tvStatus.setText(object.getStatusName());
            holder.tvType.setText(object.getTrxTypeName());

        }
        return convertView;
    }

    /**
     * Example: with numbers "A12" and "b34", filter("B") keeps only "b34", and an empty string
     * brings back the whole copy. charText and every transaction number in the copy must be
     * non-null. notifyDataSetChanged makes the list view redraw with the new contents.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        objectsList.clear();
        if (charText.length() == 0) {
            objectsList.addAll(completeObjectsList);
        } else {
            for (TransactionListBean object : completeObjectsList) {
                if (object.getTrxNo().toLowerCase().contains(charText)) {
                    objectsList.add(object);
                }
            }
        }
        notifyDataSetChanged();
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
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
