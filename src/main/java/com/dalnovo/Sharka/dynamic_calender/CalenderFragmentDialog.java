/*
 * Builds the calendar view on each onCreateView from the static visit list shared with the list
 * fragment, and sends both a tap and a long press to one handler, so either gesture picks a day.
 * The parent lookup means the dialog must be shown through the list fragment's child fragment
 * manager for a pick to reach that fragment.
 */
package com.dalnovo.Sharka.dynamic_calender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.desai.vatsal.mydynamiccalendar.MyDynamicCalendar;
import com.desai.vatsal.mydynamiccalendar.OnDateClickListener;
import com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationListBean;
import com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationListFragment;
import com.dalnovo.Sharka.R;

import java.util.Date;

/**
 * Month calendar dialog of the surveyor's visit list: days with a visit in
 * LandDemarcationListFragment.mList are marked, and picking a day hands it to the list fragment
 * that shows the dialog (getSelectedDateFromCalender) and closes the dialog.
 */
public class CalenderFragmentDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calender, container, false);
        MyDynamicCalendar calendar = (MyDynamicCalendar) view.findViewById(R.id.calenderview);
        // mList is a static field read only here, when the view is created; if it is null the
        // calendar opens with no marked days.
        if (LandDemarcationListFragment.mList != null) {
            for (LandDemarcationListBean.LandDemarcationListItem visit : LandDemarcationListFragment.mList) {
                // Each visit passes its time for both the start and the end argument.
                calendar.addEvent(visit.getDate(), visit.getTime(), visit.getTime(), visit.getType());
            }
        }
        calendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onClick(Date date) {
                onDatePicked(date);
            }

            @Override
            public void onLongClick(Date date) {
                onDatePicked(date);
            }
        });
        calendar.showMonthView();
        return view;
    }

    private void onDatePicked(Date date) {
        // When another host showed the dialog, getParentFragment is not the list fragment and the
        // date is dropped, but the dialog still closes.
        if (getParentFragment() instanceof LandDemarcationListFragment) {
            ((LandDemarcationListFragment) getParentFragment()).getSelectedDateFromCalender(date);
        }
        dismiss();
    }
}
