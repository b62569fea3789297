/*
 * Robolectric test of the old my-requests screen: it logs in through the appointments test helper,
 * waits for the two appointments, checks the first row and the action bar title, then taps the
 * second row and checks the detail it opens.
 */
package com.dalnovo.Sharka.Dev.my_request_old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.appointments.AppointmentsTest;
import com.dalnovo.Sharka.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The old my-requests screen lists the user's appointments and opens one. */
public class MyRequestOldTest extends AppTest {

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void oldListShowsAndOpensAppointments() {
        // The screen loads this user's appointments, so a login must come first.
        AppointmentsTest.login("5");
        MyRequestOldActivity a = Robolectric.buildActivity(MyRequestOldActivity.class).setup().get();
        MyRequestListOldFragment list = (MyRequestListOldFragment) a.getSupportFragmentManager().findFragmentById(R.id.container_main_my_request);
        waitFor(() -> list.lvAppointments.getAdapter().getCount() == 2);
        ListView lv = list.lvAppointments;
        // Builds the row straight from the adapter, so the list needs no layout pass to be read.
        android.view.View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("Customer Service", text(first, R.id.tv_cell_appointment_title));
        assertEquals("Pending", text(first, R.id.tv_cell_appointment_status));
        assertEquals("March 28, 2024", text(first, R.id.tv_cell_appointment_date));
        assertEquals(a.getString(R.string.title_my_request), text(a.getSupportActionBar().getCustomView(), R.id.appointment_actionbar_tv_title));

        // Taps position 1 (id 1), the second appointment, with no view.
        lv.performItemClick(null, 1, 1);
        // Advances the main looper by 100 ms so that delayed work, as well as pending work, runs
        // before the detail is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Planning Department", text(a.getWindow().getDecorView(), R.id.tv_appointment_tab_department));
        assertEquals("Confirmed", text(a.getWindow().getDecorView(), R.id.tv_appointment_tab_status));
    }
}
