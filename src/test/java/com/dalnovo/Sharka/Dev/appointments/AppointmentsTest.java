/*
 * Exercises the appointments area in Robolectric: the hub, the user's list and its detail tabs,
 * and booking in three steps (choose a day and slots, fill in the request, read the end screen).
 * It also covers appointment notifications, both in the list and from a push. Each test logs in
 * through UserManager and steers fragments in container_main_appointments, looking up the top
 * fragment again after every step. Tests add holiday and booking rows to the shared server store
 * to set up each case. setUp pins AppointmentRoutes' static clock and tearDown puts the system
 * clock back, so the pinned time does not carry into other tests.
 */
package com.dalnovo.Sharka.Dev.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsScheduleBean;
import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsState;
import com.dalnovo.Sharka.Dev.notification.NotificationsTest;
import com.dalnovo.Sharka.Dev.tickets.MyTicketsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SplashActivity;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.AppointmentActivity;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.selbetor.utils.date.DateUtil;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.routes.AppointmentRoutes;

/** The appointments hub, my appointments, booking, and appointment notifications. */
public class AppointmentsTest extends AppTest {

    @Before
    public void setUp() {
        // The server's day starts now, so every slot of today and later is still ahead.
        ZoneId zone = ZoneId.systemDefault();
        AppointmentRoutes.clock = Clock.fixed(LocalDate.now().atStartOfDay(zone).toInstant(), zone);
    }

    @After
    public void tearDown() {
        // Restores the static clock so other test classes see real time.
        AppointmentRoutes.clock = Clock.systemDefaultZone();
    }

    /** Signs in the way the login screen stores the session. */
    public static void login(String userId) {
        // Builds the cached profile from JSON, with a username of "user" plus the id, so
        // login("5") gives "user5" with userID "5".
        UserManager.getInstance().cacheUserProfileJSON(new Gson().fromJson("{\"username\":\"user" + userId
                + "\",\"userID\":\"" + userId + "\",\"firstName\":\"Ahmed\",\"fatherName\":\"Ali\","
                + "\"identityNumber\":\"784199012345671\",\"mobileNumber\":\"0501234567\"}", UserModel.class));
        UserManager.getInstance().setUserIDPreference(userId);
        // The session counts as logged in only when login_flag is also "true" in the app's
        // preference file.
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "login_flag", "true");
    }

    static void idle() {
        // 100 ms of main-looper time lets fragment transactions and posted work settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Fragment top(FragmentActivity a) {
        // The appointments activity shows each step as the fragment in this container.
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_appointments);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String row(ListView list, int position, int id) {
        // Renders a new row view for the position rather than reading an on-screen child, so rows
        // that are scrolled off can be checked too.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The appointment list, loaded. */
    static AppointmentsActivity appointments(int rows) {
        // Builds the list screen, then waits for the list fragment with either the expected row
        // count or, when rows is 0, the hidden list.
        AppointmentsActivity a = Robolectric.buildActivity(AppointmentsActivity.class).setup().get();
        // An empty answer hides the list.
        waitFor(() -> top(a) instanceof AppointmentsListFragment && (rows == 0
                ? ((AppointmentsListFragment) top(a)).lvAppointments.getVisibility() == View.GONE
                : ((AppointmentsListFragment) top(a)).lvAppointments.getAdapter().getCount() == rows));
        return a;
    }

    /** Opens "+", picks department 3 (its only service works every day) and the first bookable day from today. */
    static AppointmentAddSelectTimeFragment pickDay(AppointmentsActivity a) {
        // The "+" button opens the day and slot step.
        a.findViewById(R.id.ib_actionbar_appointments_add).performClick();
        idle();
        AppointmentAddSelectTimeFragment f = (AppointmentAddSelectTimeFragment) top(a);
        // Waits for all three departments and for the static holiday list to match the store.
        // Holidays a test adds before opening are therefore loaded.
        waitFor(() -> f.listofDepartments.size() == 3
                && AppointmentAddSelectTimeFragment.listHolidays.size() == server.store.table("appointment_holidays").all().size());
        // On its first layout the spinner selects department 1 itself; the user chooses after that.
        idle();
        waitFor(() -> f.selectedService != null);
        // Index 2 is the third department. Passing false to setSelection selects without
        // animation, and the wait then confirms that service 301 became selected.
        f.spDepartments.setSelection(2, false);
        waitFor(() -> f.selectedService != null && "301".equals(f.selectedService.getId()));
        f.btnSelectDate.performClick();
        idle();
        // Only the day of the month is compared. If today is the 15th and the available days are
        // 3, 15 and 16, the 15th is picked, and the 3rd is skipped as past.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Date day = f.listofAvailableDates.stream().filter(d -> dayOfMonth(d) >= today).findFirst().get();
        // Calls the calendar's listener directly, as a tap on that date would; no view is needed.
        f.calenderListener.onSelectDate(day, null);
        // The slot grid becomes visible once that day's slots have loaded.
        waitFor(() -> f.gvAppointments.getVisibility() == View.VISIBLE);
        return f;
    }

    static int dayOfMonth(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    static void tap(AppointmentAddSelectTimeFragment f, int position) {
        // Position is passed as the item id too; the view is not needed.
        f.gvAppointments.performItemClick(null, position, position);
    }

    static AppointmentsState state(AppointmentAddSelectTimeFragment f, int position) {
        // A slot's state comes from the fragment's data source at that grid position.
        return ((AppointmentsScheduleBean) f.getLocalDataSource().get(position)).currentState;
    }

    /** Picks a file the way the chooser hands it back. */
    static void attach(AppointmentsActivity a, String name) throws Exception {
        // A four-byte file is enough, because the tests change only the name's extension, which
        // decides whether the file is accepted.
        File file = new File(a.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        a.findViewById(R.id.ib_appointments_request_add_attachment).performClick();
        // The add button opens a dialog, and its gallery button starts a picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        // Answers that picker with the file's URI, as a chooser would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    static void bookedRow(String userId, String day, String from, String to) {
        // Adds a booking for service 301 in department 3 directly to the store, from day+"T"+from
        // to day+"T"+to, so the next load of that day counts it against the slots.
        JsonObject row = Json.obj("Id", String.valueOf(server.store.table("appointments").nextId()), "UserId", userId,
                "DepartmentId", "3", "ServiceTypeId", "301", "StatusId", "6", "StartTime", day + "T" + from,
                "EndTime", day + "T" + to, "CreatedDate", day + "T07:00:00", "ReferenceNumber", "APT-T");
        server.store.table("appointments").add(row);
    }

    /** The word a row shows, once it is laid out with a size. */
    static String shown(View row) {
        // A height of 0 would mean the row was never laid out, so the check confirms the row is
        // really displayed.
        assertTrue(row.getHeight() > 0);
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void hubOpensAppointmentsAndTheQueue() {
        AppointmentActivity hub = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        // Lays the hub out so both rows have a size before shown reads them.
        idle();
        assertEquals(string(R.string.title_appointments), shown(hub.findViewById(R.id.ll_appointment_service)));
        assertEquals(string(R.string.smart_queue_system), shown(hub.findViewById(R.id.ll_smart_queue_system)));
        hub.findViewById(R.id.ll_appointment_service).performClick();
        assertEquals(AppointmentsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.ll_smart_queue_system).performClick();
        assertEquals(MyTicketsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myAppointmentsDetailAndCancel() {
        login("5");
        // User 5 has two appointments.
        AppointmentsActivity a = appointments(2);
        ListView list = ((AppointmentsListFragment) top(a)).lvAppointments;
        assertEquals("Customer Service", row(list, 0, R.id.tv_cell_appointment_title));
        assertEquals("General enquiry", row(list, 0, R.id.tv_cell_appointment_sub_title));
        assertEquals("Pending", row(list, 0, R.id.tv_cell_appointment_status));
        assertEquals("Confirmed", row(list, 1, R.id.tv_cell_appointment_status));

        // Tapping a row opens its detail tabs. In English, page 0 is Tab1, which holds the cancel
        // button.
        list.performItemClick(null, 0, 0);
        idle();
        assertTrue(top(a) instanceof AppointmentDetailTabFragment);
        assertEquals("Customer Service", text(a.getWindow().getDecorView(), R.id.tv_appointment_tab_department));
        AppointmentDetailTabPagerAdapter pages = ((AppointmentDetailTabFragment) top(a)).appointmentPagerAdapter;
        assertTrue(pages.getItem(0) instanceof AppointmentTab1Fragment);
        assertEquals("Question about plot fees", ((AppointmentTab2Fragment) pages.getItem(1)).tvDescription.getText().toString());

        ((AppointmentTab1Fragment) pages.getItem(0)).ivCancel.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog it is the negative button that goes ahead with the cancellation.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After cancelling, the screen returns to the list, which still has two rows because the
        // cancelled appointment stays listed.
        waitFor(() -> top(a) instanceof AppointmentsListFragment
                && ((AppointmentsListFragment) top(a)).lvAppointments.getAdapter().getCount() == 2);
        assertEquals(string(R.string.successfull_appointnment_cancel), ShadowToast.getTextOfLatestToast());
        // The server marks appointment 303 with status "8", and row 0 now reads Cancelled.
        assertEquals("8", Json.str(server.store.table("appointments").find("Id", "303"), "StatusId"));
        // The list fragment was replaced, so its ListView is read again.
        list = ((AppointmentsListFragment) top(a)).lvAppointments;
        assertEquals("Cancelled", row(list, 0, R.id.tv_cell_appointment_status));
    }

    @Test
    public void bookAnAppointment() throws Exception {
        login("21");
        int last = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Calendar holiday = Calendar.getInstance();
        // The holiday is the month's last day, or the 1st when today is the last day, so it is
        // never today. For example, on the 10th of a 30-day month it is the 30th, and on the 31st
        // of a 31-day month it is the 1st.
        holiday.set(Calendar.DAY_OF_MONTH, today < last ? last : 1);
        // Added before the screen opens, so pickDay's wait includes it among the holidays.
        server.store.table("appointment_holidays").add(Json.obj("Day", new SimpleDateFormat("MM/dd/yyyy").format(holiday.getTime())));
        AppointmentsActivity a = appointments(0);

        AppointmentAddSelectTimeFragment f = pickDay(a);
        assertTrue(DateUtil.containDate(holiday.getTime(), f.listofDisableDates));
        assertFalse(DateUtil.containDate(holiday.getTime(), f.listofAvailableDates));
        // The count starts at 4 for this day.
        assertEquals(string(R.string.appointment_max_slots) + " 4", f.tvMaxSlots.getText().toString());
        tap(f, 1);
        // Slots 1 and 2 are taken together. The request step below shows them as 08:00 to 08:30.
        tap(f, 2);
        assertEquals(AppointmentsState.SELECTED, state(f, 2));
        // The chosen day in the form the server stores, used to build the expected StartTime and
        // EndTime.
        String day = DateUtil.getEnglishDateOnly(f.selectedDateCalender);
        f.btnNext.performClick();
        idle();

        AppointmentAddRequestFragment request = (AppointmentAddRequestFragment) top(a);
        assertEquals("General enquiry", request.tvServiceType.getText().toString());
        assertEquals("08:00", request.tvStartTime.getText().toString());
        assertEquals("08:30", request.tvEndTime.getText().toString());
        attach(a, "site-plan.jpg");
        waitFor(() -> request.listofAttachment.size() == 1);
        request.etDescription.setText("Plot boundary question");
        // The transaction number comes from the barcode scanner.
        request.btnBarcode.performClick();
        // The scanner's result carries the number in the bar_code_value extra, which fills the
        // transaction field.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bar_code_value", "2024000000001001"));
        assertEquals("2024000000001001", request.etTransactionNo.getText().toString());
        request.btnNext.performClick();
        waitFor(() -> top(a) instanceof AppointmentAddEndFragment);

        // User 21's only row is the one just submitted.
        JsonObject stored = server.store.table("appointments").find("UserId", "21");
        assertEquals(day + "T08:00:00", Json.str(stored, "StartTime"));
        assertEquals(day + "T08:30:00", Json.str(stored, "EndTime"));
        assertEquals("Plot boundary question", Json.str(stored, "Description"));
        assertEquals("2024000000001001", Json.str(stored, "TransactionNumber"));
        // The upload is kept in the store's files under the name recorded in Attachments.
        assertNotNull(server.store.files.get(Json.str(stored, "Attachments")));
        AppointmentAddEndFragment end = (AppointmentAddEndFragment) top(a);
        assertEquals(string(R.string.message_appointment_successfully_submitted), end.tvStatus.getText().toString());
        // The end screen shows the reference number the server assigned.
        assertEquals(Json.str(stored, "ReferenceNumber"), end.tvTransactionNo.getText().toString());

        // Back on the list the appointment shows, and the day has two of four slots left.
        AppointmentsActivity again = appointments(1);
        assertEquals("Pending", row(((AppointmentsListFragment) top(again)).lvAppointments, 0, R.id.tv_cell_appointment_status));
        AppointmentAddSelectTimeFragment f2 = pickDay(again);
        // pickDay chooses the same first day again, so its count is 4 − 2 = 2, with slots 1 and 2
        // booked and slot 3 still free.
        assertEquals(string(R.string.appointment_max_slots) + " 2", f2.tvMaxSlots.getText().toString());
        assertEquals(AppointmentsState.BOOKED, state(f2, 1));
        assertEquals(AppointmentsState.BOOKED, state(f2, 2));
        assertEquals(AppointmentsState.AVAILABLE, state(f2, 3));
    }

    @Test
    public void bookingRules() throws Exception {
        login("22");
        AppointmentsActivity a = appointments(0);
        AppointmentAddSelectTimeFragment f = pickDay(a);
        // The user already holds three of the service's four slots that day (09:00 to 09:45).
        String day = DateUtil.getEnglishDateOnly(f.selectedDateCalender);
        // The booking is added after the day is already shown, so the next line selects that date
        // again to reload it.
        bookedRow("22", day, "09:00:00", "09:45:00");
        f.calenderListener.onSelectDate(f.selectedDateCalender, null);
        // One 45-minute booking leaves 4 − 3 = 1 on the count.
        waitFor(() -> f.tvMaxSlots.getText().toString().endsWith(" 1"));
        assertEquals(AppointmentsState.BOOKED, state(f, 6));

        f.btnNext.performClick();
        // Next with no slot selected is refused with a toast.
        assertEquals(string(R.string.error_appointment_slot), ShadowToast.getTextOfLatestToast());
        tap(f, 31);
        tap(f, 32);
        assertEquals(AppointmentsState.SELECTED, state(f, 31));
        assertEquals(AppointmentsState.AVAILABLE, state(f, 32));
        // With one slot left, the first tap selects slot 31. The second tap is refused with the
        // limit toast, and slot 32 stays available.
        assertEquals(string(R.string.appointment_max_limit_reached), ShadowToast.getTextOfLatestToast());
        f.btnNext.performClick();
        idle();

        AppointmentAddRequestFragment request = (AppointmentAddRequestFragment) top(a);
        // The row count is taken before submitting, so the only change afterwards can be checked.
        int rows = server.store.table("appointments").all().size();
        request.btnNext.performClick();
        // An empty description stops the request before anything is sent.
        assertEquals(string(R.string.error_appointment_description_required), ShadowToast.getTextOfLatestToast());
        attach(a, "notes.txt");
        // A .txt file is refused with a dialog, while the .pdf below is accepted.
        assertEquals(string(R.string.fileTypeNotSupported), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        attach(a, "permit.pdf");
        waitFor(() -> request.listofAttachment.size() == 1);

        // Someone else takes 14:00 before the user confirms.
        bookedRow("99", day, "14:00:00", "14:15:00");
        request.etDescription.setText("Second visit");
        request.btnNext.performClick();
        waitFor(() -> top(a) instanceof AppointmentAddEndFragment);
        assertEquals(string(R.string.message_appointment_slots_over), ((AppointmentAddEndFragment) top(a)).tvStatus.getText().toString());
        // The single new row is the other user's booking, so this user's request was not stored.
        assertEquals(rows + 1, server.store.table("appointments").all().size());
    }

    @Test
    public void noSlotLeftThatDay() {
        login("25");
        AppointmentAddSelectTimeFragment f = pickDay(appointments(0));
        // An hour-long booking leaves the count at 0, where the 45-minute one in bookingRules left
        // 1.
        bookedRow("25", DateUtil.getEnglishDateOnly(f.selectedDateCalender), "09:00:00", "10:00:00");
        f.calenderListener.onSelectDate(f.selectedDateCalender, null);
        waitFor(() -> f.tvMaxSlots.getText().toString().endsWith(" 0"));
        tap(f, 1);
        // With nothing left, a tap selects nothing and the limit toast is shown.
        assertEquals(AppointmentsState.AVAILABLE, state(f, 1));
        assertEquals(string(R.string.appointment_max_limit_reached), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        login("24");
        // Eleven bookings, for days 10 to 20 inclusive. The first load shows ten of them.
        for (int day = 10; day <= 20; day++) {
            bookedRow("24", "2030-01-" + day, "10:00:00", "10:15:00");
        }
        AppointmentsListFragment list = (AppointmentsListFragment) top(appointments(10));
        // The port is parsed from after the last colon of the server URL, so the server can
        // restart at the address the app already uses.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        try {
            // A bottom refresh asks for the next page while the server is down, so that request
            // fails.
            list.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            waitForAnswers();
        } finally {
            // The server is restarted even if the failing refresh throws, so the remaining steps
            // and tests still have a server.
            server.start(port);
        }
        list.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The failed page is asked for again and brings in the eleventh booking.
        waitFor(() -> list.lvAppointments.getAdapter().getCount() == 11);
    }

    @Test
    public void listRefreshDetailTabsAndCancelRefusal() {
        login("23");
        AppointmentsActivity a = appointments(0);
        AppointmentsListFragment list = (AppointmentsListFragment) top(a);
        // An empty answer hides the list and shows the no-appointments text in its place.
        assertEquals(View.GONE, list.lvAppointments.getVisibility());
        assertEquals(View.VISIBLE, list.tvNoAppointments.getVisibility());

        bookedRow("23", "2030-01-06", "10:00:00", "10:15:00");
        // A top refresh reloads the list, and it picks up the booking just added.
        list.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitFor(() -> list.lvAppointments.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.lvAppointments.getVisibility());
        assertEquals(View.GONE, list.tvNoAppointments.getVisibility());

        // In Arabic the pages run right to left, each under its own title.
        LocaleSinglton.getInstance(a).setLanguage("ar");
        list.lvAppointments.performItemClick(null, 0, 0);
        idle();
        AppointmentDetailTabPagerAdapter pages = ((AppointmentDetailTabFragment) top(a)).appointmentPagerAdapter;
        String[] titles = a.getResources().getStringArray(R.array.title_appointment_tabs);
        // In Arabic the tab order is reversed: page 0 is Tab3 under the third title, and page 2
        // holds Tab1 under the first title.
        assertTrue(pages.getItem(0) instanceof AppointmentTab3Fragment);
        assertEquals(titles[2], pages.getPageTitle(0));
        assertEquals(titles[0], pages.getPageTitle(2));

        // Cancelled meanwhile on the server: the refusal is shown and the screen stays.
        String id = Json.str(server.store.table("appointments").find("UserId", "23"), "Id");
        // This edits the stored row in place, so the server sees it as cancelled before the user
        // cancels.
        server.store.table("appointments").find("Id", id).addProperty("StatusId", "8");
        ((AppointmentTab1Fragment) pages.getItem(2)).ivCancel.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The server refuses to cancel again, and the error toast appears.
        waitFor(() -> string(R.string.error_appointnment_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(a) instanceof AppointmentDetailTabFragment);
    }

    @Test
    public void notificationsListDetailAndCount() {
        login("7");
        AppointmentsActivity a = appointments(1);
        // User 7 starts with one unread notification in the action bar badge.
        waitFor(() -> "1".equals(text(a.getWindow().getDecorView(), R.id.appointment_actionbar_tv_notification_count)));

        a.findViewById(R.id.ib_actionbar_notification).performClick();
        idle();
        AppointmentNotificationListFragment notifications = (AppointmentNotificationListFragment) top(a);
        waitFor(() -> notifications.lvAppointments.getAdapter().getCount() == 1);
        assertEquals("Your appointment APT2024-00302 was cancelled",
                row(notifications.lvAppointments, 0, R.id.tv_cell_appointment_title));

        notifications.lvAppointments.performItemClick(null, 0, 0);
        idle();
        AppointmentNotificationDetailFragment detail = (AppointmentNotificationDetailFragment) top(a);
        // The detail fills in after its own request returns, so the wait is on the reason text.
        waitFor(() -> detail.tvReason.getText().length() > 0);
        assertEquals("Your appointment APT2024-00302 was cancelled", detail.tvNotificationDescription.getText().toString());
        assertEquals("Department closed", detail.tvReason.getText().toString());
        assertEquals(View.VISIBLE, detail.llReason.getVisibility());
        assertEquals(View.GONE, detail.getView().findViewById(R.id.tv_no_appointment_detail_found).getVisibility());

        a.onBackPressed();
        // Two backs return to the list screen, whose badge reloads and reaches "0" once the
        // notification has been opened.
        a.onBackPressed();
        idle();
        waitFor(() -> "0".equals(text(a.getWindow().getDecorView(), R.id.appointment_actionbar_tv_notification_count)));
    }

    @Test
    public void pushPayloadOpensTheNotification() {
        login("5");
        // Notifications are switched on first so the push is shown.
        SharkaNotificationManager.getInstance().saveNotificationControl(true);
        Notification shown = NotificationsTest.push("payload", "Your appointment APT2024-00301 is confirmed",
                "notification_type", "1", "notification_id", "1", "date", "2024-03-06T09:00:00");
        // Opens the splash screen with the notification's content intent, as tapping the
        // notification would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        // Four seconds of looper time cover the splash delay before it starts the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent next;
        // The home screen may start other activities first, so its started intents are read one by
        // one until the one for AppointmentsActivity; intents with no component are skipped.
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next.getComponent() == null || !AppointmentsActivity.class.getName().equals(next.getComponent().getClassName()));

        AppointmentsActivity a = Robolectric.buildActivity(AppointmentsActivity.class, next).setup().get();
        // The push leads to the notification list rather than the appointment list.
        waitFor(() -> top(a) instanceof AppointmentNotificationListFragment
                && ((AppointmentNotificationListFragment) top(a)).lvAppointments.getAdapter().getCount() > 0);
        ListView list = ((AppointmentNotificationListFragment) top(a)).lvAppointments;
        int confirmed = 0;
        // The list text is the server's, with date and time added, so the row is found by that
        // text and not by the push body.
        while (!row(list, confirmed, R.id.tv_cell_appointment_title).equals("Your appointment APT2024-00301 on 12 Mar 2024 at 09:00 is confirmed")) {
            confirmed++;
        }
        list.performItemClick(null, confirmed, confirmed);
        idle();
        AppointmentNotificationDetailFragment detail = (AppointmentNotificationDetailFragment) top(a);
        waitFor(() -> detail.tvNotificationDescription.getText().length() > 0);
        // A confirmation has no reason, so the reason block stays hidden.
        assertEquals(View.GONE, detail.llReason.getVisibility());
        assertFalse(detail.tvReason.isShown());
        // Opening the detail marks notification 1 as read on the server.
        assertEquals("1", Json.str(server.store.table("appointment_notifications").find("Id", "1"), "IsRead"));
    }
}
