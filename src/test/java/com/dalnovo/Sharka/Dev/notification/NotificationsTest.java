/*
 * Robolectric tests of notifications, run against the stub server as a logged-in user in English.
 * The helpers open the list and wait for its first 10 rows, lay the list out to read or tap a row,
 * read a pull listener by reflection, and check the server's read flag. The tests cover the drawer
 * badge, paging and filters, a page that failed, detail screens, a push sent through the messaging
 * service and the dialog it opens. The legacy inbox is tested for cached and new messages and for
 * deleting a row by a horizontal swipe but not by a diagonal scroll.
 */
package com.dalnovo.Sharka.Dev.notification;

import static com.dalnovo.Sharka.ui.FeedbackTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.services.FCMMsg;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.ui.NotificationWrapper;
import com.dalnovo.Sharka.ui.TransactionHistoryTest;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** Notifications (badge, list, filters, paging, details), the pushed message dialog, the legacy inbox. */
public class NotificationsTest extends AppTest {

    @Before
    public void userFive() {
        // English is set before the login so that the English texts asserted throughout match.
        LocaleSinglton.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
        TransactionHistoryTest.logIn("ahmed.ali", "5");
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The listener a pull gesture calls (the gesture itself is the library's). */
    private static Object pullListener(Object layout, Class<?> type) throws Exception {
        // The field is looked up on the declared class passed in, because getDeclaredField does
        // not search superclasses.
        Field f = type.getDeclaredField("mListener");
        f.setAccessible(true);
        return f.get(layout);
    }

    private static NotificationNewActivity openList(Intent intent) {
        NotificationNewActivity screen = Robolectric.buildActivity(NotificationNewActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.notifications_list);
        // The first page holds 10 notifications.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        return screen;
    }

    private static RecyclerView list(NotificationNewActivity screen) {
        RecyclerView list = screen.findViewById(R.id.notifications_list);
        // Lays the list out on a tall area so that view holders exist;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String row(NotificationNewActivity screen, int position) {
        return ((TextView) list(screen).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_cell_notification_title)).getText().toString();
    }

    private static Fragment tap(NotificationNewActivity screen, int position) {
        list(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.container_main_notification);
    }

    private static boolean read(String id) {
        // The server's isRead flag is "1" once the app marks a notification read.
        return "1".equals(Json.str(server.store.table("notifications").find("Id", id), "isRead"));
    }

    @Test
    public void badgeOpensTheListAndAnAppointmentsDetailMarkedRead() {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // The badge count comes from an asynchronous request, hence the wait before the drawer row
        // is built.
        waitFor(() -> SharkaNotificationManager.getInstance().getNotificationCount() == 2);
        ListView menu = home.findViewById(R.id.drawer_list_view);
        View notifications = menu.getAdapter().getView(0, null, menu);
        assertEquals("2", ((TextView) notifications.findViewById(R.id.counter_txt)).getText().toString());
        // Clicking the drawer row starts the list; started(home, ...) picks up that intent to
        // build the screen.
        menu.performItemClick(notifications, 0, 0);

        NotificationNewActivity screen = openList(started(home, NotificationNewActivity.class));
        // Opening the list resets the badge count to 0.
        assertEquals(0, SharkaNotificationManager.getInstance().getNotificationCount());
        assertEquals("Your appointment was confirmed", row(screen, 2));
        Fragment detail = tap(screen, 2);
        assertTrue(detail instanceof NotificationNewAppointmentDetailFragment);
        TextView description = detail.getView().findViewById(R.id.tv_notification_detail_desc_description);
        waitFor(() -> "Review of the villa plan".contentEquals(description.getText()));
        // Opening the detail marks notification 1 read on the server.
        assertTrue(read("1"));
    }

    private static void pickDate(NotificationNewActivity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagingAndFilters() throws Exception {
        NotificationNewActivity screen = openList(null);
        RecyclerView list = screen.findViewById(R.id.notifications_list);
        SwipyRefreshLayout pull = screen.findViewById(R.id.swipeContainer);
        ((SwipyRefreshLayout.OnRefreshListener) pullListener(pull, SwipyRefreshLayout.class))
                .onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // A bottom pull loads the next page, which adds 2 rows to make 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Office hours changed for the holidays", row(screen, 11));

        // My services (13) in March 2024.
        ((Spinner) screen.findViewById(R.id.notification_spByReqType)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // DatePicker months are zero-based: 2 is March, so March 1 to March 31.
        pickDate(screen, R.id.notification_etByDateFrom, 2024, 2, 1);
        pickDate(screen, R.id.notification_etByDateTo, 2024, 2, 31);
        // The field shows the date as day-month-year.
        assertEquals("01-03-2024", ((TextView) screen.findViewById(R.id.notification_etByDateFrom)).getText().toString());
        screen.findViewById(R.id.notification_btSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Fees are due", row(screen, 0));
        assertEquals("Your application is under review", row(screen, 1));

        // Moving the start to April 1 puts it after March 31, so the search is refused and the 2
        // filtered rows remain.
        pickDate(screen, R.id.notification_etByDateFrom, 2024, 3, 1);
        screen.findViewById(R.id.notification_btSearch).performClick();
        assertEquals(string(R.string.please_select_appropriate_date_range), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        // Reset drops the filters and reloads the first 10 rows.
        screen.findViewById(R.id.notification_btReset).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aPageThatFailedLoadsOnTheNextPull() throws Exception {
        NotificationNewActivity screen = openList(null);
        RecyclerView list = screen.findViewById(R.id.notifications_list);
        SwipyRefreshLayout layout = screen.findViewById(R.id.swipeContainer);
        SwipyRefreshLayout.OnRefreshListener pull = (SwipyRefreshLayout.OnRefreshListener) pullListener(layout, SwipyRefreshLayout.class);
        // Takes the port after the last colon, for example 8080 from a url ending ":8080", so the
        // restart keeps the address the app already uses.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        // With the server stopped, the page request fails.
        server.stop();
        try {
            // As the gesture does: the spinner shows, then the listener hears the pull.
            layout.setRefreshing(true);
            pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            waitFor(() -> !layout.isRefreshing());
        } finally {
            // Restarts in finally so that later assertions and tests have a server even if the
            // wait fails.
            server.start(port);
        }
        // The failed pull added nothing.
        assertEquals(10, list.getAdapter().getItemCount());
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The same page is requested again and now loads, bringing the count to 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void suggestionAndGenericDetails() {
        NotificationNewActivity screen = openList(null);
        // Row 1 is a suggestion notification; its details show once the record has loaded.
        Fragment suggestion = tap(screen, 1);
        assertTrue(suggestion instanceof NotificationNewSuggestionDetailFragment);
        View shown = suggestion.getView().findViewById(R.id.sv_main);
        waitFor(() -> shown.getVisibility() == View.VISIBLE);
        // The notification's record is plan-with-us suggestion 14.
        assertEquals("A car park in place of the garden",
                ((TextView) suggestion.getView().findViewById(R.id.my_suggestions_details_tv_desc)).getText().toString());
        assertTrue(read("2"));

        // Returns to the list, and the idle completes the pop before row 0 is tapped.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment generic = tap(screen, 0);
        assertTrue(generic instanceof NotificationNewGenericDetailFragment);
        assertEquals("Fees are due",
                ((TextView) generic.getView().findViewById(R.id.tv_notification_description)).getText().toString());
    }

    /**
     * Hands the push service a data message as Firebase Cloud Messaging does; answers the system
     * notification 1 it left, if any.
     */
    public static Notification push(String... data) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // data holds key and value pairs; an odd count throws at data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        // Calls handleIntent directly on a created service instead of going through a broadcast.
        Robolectric.buildService(FCMMsg.class).create().get().handleIntent(message);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no system notification with id 1 was posted.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void pushedMessageNotifiesAndOpensADialog() {
        // With notification control not yet turned on, the push posts nothing.
        assertNull(push("payload", "Your map is ready"));
        SharkaNotificationManager.getInstance().saveNotificationControl(true);
        Notification shown = push("payload", "Your map is ready");
        // After the push, the badge count reads 2.
        assertEquals(2, SharkaNotificationManager.getInstance().getNotificationCount());
        // Starts DialogActivity from the notification's content intent, as a tap on it would.
        DialogActivity screen = Robolectric.buildActivity(DialogActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your map is ready", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static void swipe(ListView list, int row) {
        View child = list.getChildAt(row);
        // Uses the row's vertical middle so every event stays on that row.
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // x runs 10, 300, 800, 900 at a fixed y: a horizontal swipe of most of the 1080 width.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 800},
                {MotionEvent.ACTION_UP, 900}}) {
            // In the arguments, t is read for the down time before t += 20 sets the event time, so
            // each event's down time is the previous event's time, 20 ms earlier.
            MotionEvent e = MotionEvent.obtain(t, t += 20, (int) step[0], step[1], y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // Advances one second so that any timed animation and the removal it ends with can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void inboxKeepsStoredMessagesAddsNewOnesAndDeletesBySwipe() throws Exception {
        NotificationWrapper stored = new NotificationWrapper();
        stored.setNotificationId("1");
        stored.setMessage_en("Offices close early on Thursday");
        stored.setDate("01/03/2024");
        // One message is cached for English before the inbox opens.
        SharkaNotificationManager.getInstance().cacheNotifications("en", Collections.singletonList(stored));

        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.notifications_list);
        waitFor(() -> list.getAdapter() != null);
        // 3 rows: the 2 from the server, newest first, and the cached message last.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Appointments can now be booked online", ((NotificationWrapper) list.getAdapter().getItem(0)).getMessage_en());
        assertEquals("1", ((NotificationWrapper) list.getAdapter().getItem(2)).getNotificationId());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Swiping row 0 removes it from both the list and the cache.
        swipe(list, 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, SharkaNotificationManager.getInstance().getCachedNotifications("en").size());

        // Nothing newer than the last message: the refresh says so.
        SwipeRefreshLayout pull = inbox.findViewById(R.id.swipeContainer);
        ((SwipeRefreshLayout.OnRefreshListener) pullListener(pull, SwipeRefreshLayout.class)).onRefresh();
        // A refresh with nothing newer shows the no-notifications toast and leaves the list as it
        // was.
        waitFor(() -> string(R.string.no_notifications).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getCount());

        // A message pushed while the inbox is open: the inbox takes it, with no system notification.
        server.store.table("messages").add(Json.obj("id", "4", "type", "1", "date", "12/03/2024", "time", "10:00",
                "message_en", "Your permit is ready", "message_ar", "", "file", ""));
        SharkaNotificationManager.getInstance().saveNotificationControl(true);
        // While the inbox is open the push posts no system notification; the inbox fetches the
        // message instead.
        assertNull(push("payload", "Your permit is ready"));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("Your permit is ready", ((NotificationWrapper) list.getAdapter().getItem(0)).getMessage_en());
        // The badge count stays at 0.
        assertEquals(0, SharkaNotificationManager.getInstance().getNotificationCount());
    }

    @Test
    public void inboxScrolledAslantDeletesNothing() {
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.notifications_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int count = list.getAdapter().getCount();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Down, then as far down as sideways: a scroll, not a swipe, though it ends past half the width.
        long t = SystemClock.uptimeMillis();
        // Each step moves y as far as x, so the gesture runs diagonally.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 10, 50}, {MotionEvent.ACTION_MOVE, 300, 350}, {MotionEvent.ACTION_MOVE, 800, 850},
                {MotionEvent.ACTION_UP, 900, 950}}) {
            MotionEvent e = MotionEvent.obtain(t, t += 20, (int) step[0], step[1], step[2], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The diagonal scroll left the row count unchanged.
        assertEquals(count, list.getAdapter().getCount());
    }
}
