/*
 * Draws one notification row and opens its detail screen when tapped. updateCell stores the row's
 * NotificationList and styles the row. The read flag picks the colours, and the module type picks
 * the status and type icons. onClick reads the same stored item, so updateCell must run before a
 * tap. onClick marks the item read, packs its id and description into a Bundle and asks the
 * hosting NotificationNewActivity to show the chosen detail fragment. Module types and status ids
 * are compared as strings, not as numbers.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCellRecyclerView;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.notification_new.NotificationList;

/**
 * The NotificationCell UI
 */
public class NotificationCell extends BaseCellRecyclerView implements View.OnClickListener{
      /**
       * These four fields are filled by NotificationCell$$ViewInjector.inject and stay null until
       * that has run.
       */
      @InjectView(R.id.tv_cell_notification_title)
    TextView tvNotificationText;
    @InjectView(R.id.iv_cell_notification_type)
    ImageView ivNotificationType;
    @InjectView(R.id.iv_cell_notification_status)
    ImageView ivNotificationStatus;
      @InjectView(R.id.ll_bg_cell)
    LinearLayout llBgCell;
      /**
       * The click listener is set on the whole row view, so a tap anywhere on the row reaches
       * onClick.
       */
      public NotificationCell(View cellView) {
        super(cellView);
        cellView.setOnClickListener(this);
    }

    /**
     * mDataSource must be a NotificationList, and its isRead and moduleType must be non-null.
     * Calling equals on null, or switching on a null String, throws NullPointerException.
     */
    @Override
    public void updateCell(Object dataSource) {
        this.mDataSource = dataSource;
        NotificationList notification = (NotificationList) mDataSource;
        // Only the exact string "0" counts as unread and gets a white background with the title
        // colour. Any other value, such as the "1" that onClick writes, gets the read background
        // and gray text.
        if (notification.getIsRead().equals("0")){
            llBgCell.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));
            tvNotificationText.setTextColor(getBaseActivity().getResources().getColor(R.color.new_theme_title));

        } else {
            llBgCell.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.notification_new_bg_read_notification));
            tvNotificationText.setTextColor(getBaseActivity().getResources().getColor(R.color.gray));
        }

        // Only module types "11" and "12" show a status icon. Every other type hides it with GONE,
        // so it takes no space. For example, type "11" with status "7" shows
        // notification_left_green. A status id with no match yields a null drawable, so the view
        // stays visible but empty.
        switch (notification.getModuleType()) {
            case "11":
                ivNotificationStatus.setVisibility(View.VISIBLE);
                ivNotificationStatus.setImageDrawable(getAppointmentStatusDrawable(notification.getRecordStatusId()));
                break;
            case "12":
                ivNotificationStatus.setVisibility(View.VISIBLE);
                ivNotificationStatus.setImageDrawable(getSuggestionStatusDrawable(notification.getRecordStatusId()));
                break;
            default:
                ivNotificationStatus.setVisibility(View.GONE);
                break;
        }
                // A null description is shown as an empty string.
                tvNotificationText.setText(notification.getRecordDescription() != null ? notification.getRecordDescription() : "");

        // Types "13" and "15" share the payment icon. Type "14" and any unlisted type get the
        // generic "others" icon.
        switch (notification.getModuleType()) {
            case "11":
               ivNotificationType.setImageResource(R.drawable.ic_notification_new_appointment);

                break;
            case "12":
               ivNotificationType.setImageResource(R.drawable.ic_notification_new_planwithus);
                break;
            case "13":
               ivNotificationType.setImageResource(R.drawable.ic_notification_new_payment);
                break;
            case "14":
               ivNotificationType.setImageResource(R.drawable.ic_notification_new_others);
                break;
            case "15":
               ivNotificationType.setImageResource(R.drawable.ic_notification_new_payment);
                break;

            default:
               ivNotificationType.setImageResource(R.drawable.ic_notification_new_others);
                break;
        }



    }

    /**
     * Maps module types to icons the same way as the second switch in updateCell, but returns a
     * Drawable. It starts from the "others" icon, so an unlisted type keeps that icon.
     */
    private Drawable getTypeDrawable(NotificationList notification) {
        Drawable sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_notification_new_others);
        switch (notification.getModuleType()) {
            case "11":
         sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_notification_new_appointment);

                break;
            case "12":
         sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_notification_new_planwithus);
                break;
            case "13":
         sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_notification_new_payment);
                break;
            case "14":
         sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_notification_new_others);
                break;
            case "15":
         sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_notification_new_payment);
                break;



        }
        return sIcon;
    }

    /**
     * The starting value is replaced in every branch. The result is blue for "6", green for "7",
     * red for "8", and null for anything else.
     */
    private Drawable getAppointmentStatusDrawable(String recordStatusId) {
        Drawable sIcon = getBaseActivity().getResources().getDrawable(R.drawable.appointment_accessory_pending);
        switch (recordStatusId) {
            case "6":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.notification_left_blue);
                break;
            case "7":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.notification_left_green);
                break;
            case "8":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.notification_left_red);
                break;

            default:
                sIcon = null;
                break;
        }

        return sIcon;
    }


    /**
     * Status "4" gives green, "5" gives blue, and "50" and "51" give the checked and unchecked
     * vote icons. Any other status returns null, just as in the appointment mapping.
     */
    private Drawable getSuggestionStatusDrawable(String recordStatusId) {
        Drawable sIcon = getBaseActivity().getResources().getDrawable(R.drawable.notification_left_green);
        switch (recordStatusId) {
            case "4":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.notification_left_green);
                break;
            case "5":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.notification_left_blue);
                break;
            case "50":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_suggestion_detail_vote_checked);
                break;
            case "51":
                sIcon = getBaseActivity().getResources().getDrawable(R.drawable.ic_suggestion_detail_vote_uncheck);
                break;

            default:
                sIcon = null;
                break;
        }

        return sIcon;
    }

    /**
     * Every detail screen receives "id". Type "11" opens the appointment detail and passes the raw
     * description, which may be null. Type "12" opens the suggestion detail with the id only. The
     * other listed types open the generic detail with the description or a fallback text.
     */
    @Override
    public void onClick(View v) {
        getLayoutPosition();
        String id = ((NotificationList) mDataSource).getId();
        String moduleType = ((NotificationList) mDataSource).getModuleType();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
Fragment detailFragment = null;
        switch (moduleType){
            case "11":
                detailFragment = new NotificationNewAppointmentDetailFragment();
                bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                break;
            case "12":
                detailFragment = new NotificationNewSuggestionDetailFragment();
                break;
            case "13":
                detailFragment = new NotificationNewGenericDetailFragment();
                // A description is used only when it is non-null and CommonObjects.testEmpty
                // returns false. Otherwise the payment fallback string goes in its place; types
                // "13" and "15" use the payment text, and the rest use the "other" text.
                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))
                    bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_payment_information_found));

                break;
            case "14":
                detailFragment = new NotificationNewGenericDetailFragment();

                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))
                    bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_other_information_found));
                break;
            case "15":
                detailFragment = new NotificationNewGenericDetailFragment();
                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))

                bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_payment_information_found));

                break;
            case "16":
                detailFragment = new NotificationNewGenericDetailFragment();
                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))

                    bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_other_information_found));

                break;
            case "20":
                detailFragment = new NotificationNewGenericDetailFragment();
                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))

                    bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_other_information_found));

                break;
            case "24":
                detailFragment = new NotificationNewGenericDetailFragment();
                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))

                    bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_other_information_found));

                break;
            case "26":
                detailFragment = new NotificationNewGenericDetailFragment();
                if (((NotificationList) mDataSource).getRecordDescription()!=null&&!CommonObjects.testEmpty(((NotificationList) mDataSource).getRecordDescription()))

                    bundle.putString("description", ((NotificationList) mDataSource).getRecordDescription());
                else
                    bundle.putString("description", getBaseActivity().getResources().getString(R.string.no_other_information_found));

                break;
        }
        // The item is marked read in memory first, so the next updateCell for it draws the read
        // colours, even if opening the screen fails afterwards. Any exception in this block,
        // including a failed cast when the host is not NotificationNewActivity, is printed and
        // swallowed.
        try {
            ((NotificationList) mDataSource).setIsRead("1");
            // Arguments are attached before the switch, so the detail fragment can read "id" and
            // "description" when it initialises.
            detailFragment.setArguments(bundle);
            ((NotificationNewActivity) getBaseActivity()).switchScreen(detailFragment, R.id.container_main_notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
