/*
 * Binds the list, swipe layout and empty-state label of AppointmentsListFragment by id, and nulls
 * them on reset so the fragment does not hold onto the destroyed views.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentsListFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, AppointmentsListFragment target, Object source)
    {
        // Each lookup is required, so a layout missing any of these ids fails at injection rather
        // than later.
        target.lvAppointments = (ListView) finder.findRequiredView(source, R.id.lv_appointments, "field 'lvAppointments'");
        target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
        target.tvNoAppointments = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_no_appointments, "field 'tvNoAppointments'");
    }

    public static void reset(AppointmentsListFragment target)
    {
        target.lvAppointments = null;
        target.mSwipyRefreshLayout = null;
        target.tvNoAppointments = null;
    }
}
