/*
 * Shows NotificationWrapper items in list_item_notification rows. Each row carries the message in
 * Arabic or English according to LocaleSinglton's language, plus a date, a time, a title that is
 * bold while the item is unseen, and a button only for type 1 items. getCount and getItem read the
 * list given to the constructor, and that list is the same object the superclass holds. Row
 * widgets are cached in a NotificationHolder stored in the row's tag.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.NotificationWrapper;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

/**
 * UI Adapter to display list of notifications.
 *
 */
public class NotificationAdapter extends ArrayAdapter<NotificationWrapper> {

    private Context context;
    /**
     * Source for getCount, getItem and every bind; items added to or removed from it appear after
     * notifyDataSetChanged.
     */
    private List<NotificationWrapper> notificationList;

    public NotificationAdapter(Context context, List<NotificationWrapper> nofications) {
        super(context, R.layout.list_item_notification, nofications);
        this.context = context;
        this.notificationList = nofications;
    }

    @Override
    public int getCount() {
        return notificationList.size();
    }

    @Override
    public NotificationWrapper getItem(int position) {
        return notificationList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The new holder is filled only when a row is inflated; for a recycled row it is replaced
        // by the holder already in the tag.
        NotificationHolder holder = new NotificationHolder();
        View rowView = convertView;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.list_item_notification, null);

            holder.title = (TextView) rowView.findViewById(R.id.noti_txt);
            holder.date = (TextView) rowView.findViewById(R.id.date);

            holder.time = (TextView) rowView.findViewById(R.id.time);

            holder.openLandInfoBtn = (Button) rowView.findViewById(R.id.noti_download_btn);

            rowView.setTag(holder);

        } else {
            holder = (NotificationHolder) rowView.getTag();
        }

        // The language is read from LocaleSinglton on every bind, so a change shows on the next
        // redraw. Only "ar", in any letter case, selects the Arabic message; any other code shows
        // English.
        if (LocaleSinglton.getInstance(context).getLanguage().equalsIgnoreCase("ar")) {
            holder.title.setText(notificationList.get(position).getMessage_ar());
        } else {
            holder.title.setText(notificationList.get(position).getMessage_en());
        }

        holder.date.setText(notificationList.get(position).getDate());
        holder.time.setText(notificationList.get(position).getTime());

        // Both typefaces are set explicitly because a recycled row may still be bold from an
        // unseen item.
        if (notificationList.get(position).isSeen()) {
            holder.title.setTypeface(Typeface.DEFAULT);
        } else {
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Visibility is set in both branches for the same recycling reason. Each bind of a type 1
        // row installs a new listener that replaces the old one, and that listener only shows a
        // toast.
        if (notificationList.get(position).getType() == 1) {
            holder.openLandInfoBtn.setVisibility(View.VISIBLE);
            holder.openLandInfoBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    GlobalUtils.showToast(context, "Download info");
                }
            });

        } else {
            holder.openLandInfoBtn.setVisibility(View.GONE);
        }
        // The same view object may come back later as convertView for another position.
        return rowView;
    }

    static class NotificationHolder {
        TextView title;
        TextView time;
        TextView date;
        Button openLandInfoBtn;
    }
}
