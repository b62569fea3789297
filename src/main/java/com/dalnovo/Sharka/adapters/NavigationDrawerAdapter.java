/*
 * Builds navigation drawer rows from DrawerItemModel entries, with three row kinds chosen by
 * position: a notification counter row first, an expandable feedback row second, and plain rows
 * after. Every row is inflated fresh and gets its icon and label from the model. The feedback row
 * also wires click handlers that start in-app screens or open URLs read at click time. The adapter
 * keeps a reference to the last feedback row it built.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.models.DrawerItemModel;
import com.dalnovo.Sharka.ui.ChairmanHotlineActivity;
import com.dalnovo.Sharka.ui.SuggestionsActivity;
import com.dalnovo.Sharka.util.GlobalUtils;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends ArrayAdapter<DrawerItemModel> {
    /**
     * Replaced each time position 1 is rendered; callers read it through getFeedbackRowView.
     */
    private View feedbackRowView;
    private ArrayList<DrawerItemModel> drawerItems;
    private Context context;

    public NavigationDrawerAdapter(Context context,
                                   ArrayList<DrawerItemModel> drawerItems) {
        // Only the layout goes to ArrayAdapter; rows and count come from drawerItems.
        super(context, R.layout.nav_menu_item);
        this.context = context;
        this.drawerItems = drawerItems;
    }

    @Override
    public int getCount() {

        return drawerItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row and rebinds listeners, counter
        // and expand state from scratch.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = null;
        DrawerItemModel drawerItem = drawerItems.get(position);

        switch (position) {
            case 0:
                rowView = inflater
                        .inflate(R.layout.nav_item_counter, parent, false);
                initializeNotifications(rowView);
                break;
            case 1:
                rowView = inflater.inflate(R.layout.nav_item_drawer, parent,
                        false);
                setFeedbackRowView(rowView);
                ImageView drawerIgm = (ImageView) rowView
                        .findViewById(R.id.drawer_igm);

                LinearLayout expandableList = (LinearLayout) rowView
                        .findViewById(R.id.expandable_list);

                setExpandedItemsAction(rowView);

                // Expand state is read from the model on each render; the icon and sublist
                // visibility follow it.
                if (!drawerItem.isExpand()) {
                    drawerIgm.setImageResource(R.drawable.expand_icon);
                    expandableList.setVisibility(View.GONE);

                } else {
                    drawerIgm.setImageResource(R.drawable.collapse_icon);
                    expandableList.setVisibility(View.VISIBLE);

                }
                break;
            default:
                rowView = inflater
                        .inflate(R.layout.nav_menu_item, parent, false);
                break;
        }

        // All three layouts must contain nav_item_img and nav_item_label.
        ImageView navItemImg = (ImageView) rowView
                .findViewById(R.id.nav_item_img);
        TextView navItemLabel = (TextView) rowView
                .findViewById(R.id.nav_item_label);
        // The icon is stored as a drawable resource ID in string form; a non-numeric value throws
        // NumberFormatException.
        navItemImg.setImageResource(Integer.parseInt(drawerItem.getIcon()));
        navItemLabel.setText(drawerItem.getLabel());

        return rowView;
    }

    private void setExpandedItemsAction(View rowView) {

        TextView chairmanTxt = (TextView) rowView.findViewById(R.id.chairman_txt);
        chairmanTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(ChairmanHotlineActivity.class);
            }
        });
        TextView suggestionsTxt = (TextView) rowView.findViewById(R.id.suggestins_txt);
        suggestionsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(SuggestionsActivity.class);
            }
        });

        TextView surveyTxt = (TextView) rowView.findViewById(R.id.survey_txt);
        surveyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The survey and poll URLs are read at click time through
                // GlobalUtils.getPrefenceKey with the keys survey_url and poll_url.
                String url = GlobalUtils.getPrefenceKey(context, "com.dalnovo.Sharka", "survey_url");
                goToWeb(url);
            }
        });

        TextView pollTxt = (TextView) rowView.findViewById(R.id.poll_txt);
        pollTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = GlobalUtils.getPrefenceKey(context, "com.dalnovo.Sharka", "poll_url");
                goToWeb(url);
            }
        });


    }

    /**
     * Starts from the adapter's context with no FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when that context is not an Activity.
     */
    private void goToActivity(Class<?> activityClass) {
        Intent goToIntent = new Intent(context, activityClass);
        context.startActivity(goToIntent);
    }

    /**
     * Any URL is handed to the system's ACTION_VIEW handler; an ActivityNotFoundException from
     * having no handler is not caught here.
     */
    private void goToWeb(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);

    }

    public View getFeedbackRowView() {
        return feedbackRowView;
    }

    public void setFeedbackRowView(View feedbackRowView) {
        this.feedbackRowView = feedbackRowView;
    }

    /**
     * A count above zero shows the number; zero or less hides the badge with INVISIBLE, which
     * keeps its space in the row.
     */
    private void initializeNotifications(View rowView) {
        TextView counterTxt = (TextView) rowView.findViewById(R.id.counter_txt);
        int notificationCount = SharkaNotificationManager.getInstance().getNotificationCount();
        if (notificationCount > 0) {
            // Concatenating with "" turns the count into text; setText with a plain int would
            // treat it as a string resource ID.
            counterTxt.setText(notificationCount + "");
            counterTxt.setVisibility(View.VISIBLE);
        } else counterTxt.setVisibility(View.INVISIBLE);
    }


}
