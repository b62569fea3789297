/*
 * Fills the notification fragment's view fields from an inflated layout and clears them again.
 * inject looks up each view by resource ID through ButterKnife's Finder and casts it to the
 * field's type. reset sets the same eleven fields to null, so a field added to one method belongs
 * in the other.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.R;

public class NotificationNewFragment$$ViewInjector {
    /**
     * source is the object the finder searches, such as a view or an activity. findRequiredView
     * fails when an ID is absent, and the quoted text names the field in that failure message.
     */
    public static void inject(ButterKnife.Finder finder, final NotificationNewFragment target, Object source) {
        target.notification_list = (RecyclerView) finder.findRequiredView(source, R.id.notifications_list, "field 'notification_list'");
        target.emptyText = (TextView) finder.findRequiredView(source, R.id.emptyElement, "field 'emptyText'");
        target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipeContainer, "field 'mSwipyRefreshLayout'");
        target.llSearchForm = (LinearLayout) finder.findRequiredView(source, R.id.notification_llSearchForm, "field 'llSearchForm'");
        target.rlFilterBtn = (RelativeLayout) finder.findRequiredView(source, R.id.notification_rlFilterBtn, "field 'rlFilterBtn'");
        target.etByDateFrom = (TextView) finder.findRequiredView(source, R.id.notification_etByDateFrom, "field 'etByDateFrom'");
        target.etByDateTo = (TextView) finder.findRequiredView(source, R.id.notification_etByDateTo, "field 'etByDateTo'");
        // The spinner field is filled from the view whose ID says request type, so the field name
        // and the ID name differ here.
        target.spModuleType = (Spinner) finder.findRequiredView(source, R.id.notification_spByReqType, "field 'spModuleType'");
        target.btSearch = (Button) finder.findRequiredView(source, R.id.notification_btSearch, "field 'btSearch'");
        target.btReset = (Button) finder.findRequiredView(source, R.id.notification_btReset, "field 'btReset'");
        target.myRequestDropDown = (ImageView) finder.findRequiredView(source, R.id.notification_ivDropDown, "field 'myRequestDropDown'");
    }

    /**
     * After reset, showRefreshLoader in the fragment sees a null refresh layout and does nothing;
     * the other fields are used without null checks.
     */
    public static void reset(NotificationNewFragment target) {
        target.notification_list = null;
        target.emptyText = null;
        target.mSwipyRefreshLayout = null;
        target.llSearchForm = null;
        target.rlFilterBtn = null;
        target.etByDateFrom = null;
        target.etByDateTo = null;
        target.spModuleType = null;
        target.btSearch = null;
        target.btReset = null;
        target.myRequestDropDown = null;
    }
}
