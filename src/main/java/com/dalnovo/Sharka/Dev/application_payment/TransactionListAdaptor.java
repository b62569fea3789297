/*
 * Turns TransactionListBean rows into item_select_application views, reusing recycled rows through
 * a ViewHolder stored as each view's tag. objectsList is the caller's own list, so the caller's
 * changes appear after notifyDataSetChanged. completeObjectsList is a copy taken in the
 * constructor, and filter rebuilds objectsList from that copy.
 */
package com.dalnovo.Sharka.Dev.application_payment;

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

    private Context context;
    /**
     * This is the same list object the caller passed in, so changes made here or by the caller
     * affect both.
     */
    public ArrayList<TransactionListBean> objectsList;
    /**
     * A snapshot of the rows present when the adaptor was built; rows added later are not in it.
     */
    public ArrayList<TransactionListBean> completeObjectsList;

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

    ViewHolder holder;

    public TransactionListAdaptor(Context context, int resource, ArrayList<TransactionListBean> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objectsList = objects;
        completeObjectsList = new ArrayList<>();
        completeObjectsList.addAll(objectsList);
    }


    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public TransactionListBean getItem(int pos) {
        return objectsList.get(pos);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            // The context must be an Activity for this cast and for getting its layout inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_select_application, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransactionListBean bean = getItem(position);

        if (bean != null) {
            holder.tvTransactionNo.setText(bean.getTrxNo());
            if (bean.getExpectedDeliveryDate() != null) {
                holder.tvDate.setText(CommonObjects.formatDate(4, CommonObjects.getFormattedDateFromTimestamp(bean.getExpectedDeliveryDate())));
            } else {
                holder.tvDate.setText("");
            }

            // Every row shows the pending status, whatever the bean holds.
            holder.tvStatus.setText(convertView.getContext().getResources().getString(R.string.status_pending));
            holder.tvType.setText(CommonObjects.getTranscationTypeName(convertView.getContext(), bean.getTrxTypeId()));


        }


        return convertView;
    }

    public void filter(String charText) {
        // Matching ignores case: "ab" keeps a row whose transaction number is "TRX-AB12", because
        // both sides are lowercased.
        charText = charText.toLowerCase();
        // This clears the caller's list too, since objectsList is that list. An empty query then
        // restores the full snapshot.
        objectsList.clear();

        if (charText.length() == 0) {

            objectsList.addAll(completeObjectsList);

        } else {

            for (TransactionListBean wp : completeObjectsList) {

                if (wp.getTrxNo().toLowerCase().contains(charText)) {
                    objectsList.add(wp);

                }
            }

        }
        notifyDataSetChanged();
    }
}
