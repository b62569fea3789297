/*
 * Binds the list fragment's three views (list, swipe layout and empty-state text) from its
 * inflated layout, and clears them again. findRequiredView fails on a missing id and puts the
 * quoted field name in its message.
 */
package com.dalnovo.Sharka.Dev.my_request_old;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class MyRequestListOldFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MyRequestListOldFragment target, Object source) {
    target.lvAppointments = (ListView) finder.findRequiredView(source, R.id.lv_appointments, "field 'lvAppointments'");
    target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
    target.tvNoAppointments = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_no_appointments, "field 'tvNoAppointments'");
  }

  /**
   * Nulls exactly the fields inject sets, so the two methods must change together when a view is
   * added or removed.
   */
  public static void reset(MyRequestListOldFragment target) {
    target.lvAppointments = null;
    target.mSwipyRefreshLayout = null;
    target.tvNoAppointments = null;
  }
}
