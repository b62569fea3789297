/*
 * Walks a surveyor through the land demarcation screens against a stub server restarted for each
 * test, so the visit data starts as seeded. Each test logs in as a surveyor, opens the one tile,
 * waits for the visits and lays the list out so rows can be read by position. Actions on a row
 * start other activities, which the tests build from the started intents. The tests then check
 * both the screens and the server's tables, such as a visit's workflow status. Static state the
 * screens share is cleared after every test.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A surveyor's visits (list, calendar, map, details), notifying the owner, the visit's results, no response and rescheduling. */
public class SurveyorTest extends LandTest {

    /** Each test starts from the visits as seeded. */
    @Before
    public void freshServer() throws IOException {
        // The greedy pattern drops everything up to the last colon, so a URL ending in :8123
        // leaves 8123. The server is restarted on that same port, so the app still reaches it at
        // the same address while the data is seeded afresh.
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();
        server = new StubServer().start(port);
    }

    @Before
    public void logIn() {
        // The cached profile marks the user as a surveyor, which the tile lookup in open relies
        // on.
        login("yousef.surveyor", "3");
        UserManager.getInstance().cacheUserProfileJSON(new Gson().fromJson("{\"username\":\"yousef.surveyor\",\"userID\":\"3\","
                + "\"firstName\":\"Yousef\",\"isSurveyor\":\"1\"}", UserModel.class));
    }

    @After
    public void forget() {
        // These statics outlive any activity, so clearing them keeps one test's list, locations
        // and home data out of the next.
        LandDemarcationListFragment.mList = null;
        SharkaController.userLocation = null;
        MyLocationService.globalLocation = null;
        HomeActivity.dataArr.clear();
    }

    private static Location at(double lat, double lng) {
        // Only latitude and longitude matter here; the provider string is just a label.
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /** The surveyor's one e-services tile, and the visits it lists. */
    private static LandDemarcationActivity open(int visits) {
        LandDemarcationActivity a = start(LandDemarcationActivity.class, eService(home(), R.string.heading_land_demarcation));
        RecyclerView list = a.findViewById(R.id.rv_land_demarcation);
        // Waits for the adapter to hold exactly the expected number of visits, then lays the list
        // out so every row is an attached child.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == visits);
        Investor.layOut(list);
        return a;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(LandDemarcationActivity a, int position) {
        // getChildAt counts attached views, which match adapter positions only because layOut has
        // attached every row starting from the first.
        return ((RecyclerView) a.findViewById(R.id.rv_land_demarcation)).getChildAt(position);
    }

    /** Taps a row's button and answers the activity it starts. */
    private static Intent tapRow(LandDemarcationActivity a, int position, int button) {
        row(a, position).findViewById(button).performClick();
        // Idling lets the click's posted work run; the result is null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The row's visit management dialog, and its choice. */
    private static void manage(LandDemarcationActivity a, int position, int choice) {
        row(a, position).findViewById(R.id.visit_management).performClick();
        // choice is the view id of an option inside the dialog the button opened.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(LandDemarcationActivity a) {
        // The category fragment hosts the list, calendar and map as children in its own frame, so
        // the lookup goes one fragment manager deeper.
        Fragment category = a.getSupportFragmentManager().findFragmentById(R.id.container_main_land_demarcation);
        return category.getChildFragmentManager().findFragmentById(R.id.land_demarcation_category_frame);
    }

    /** Turns the month calendar from this month to the day's and taps the day. */
    private static void pickDay(ViewGroup calendar, LocalDate day) {
        LocalDate now = LocalDate.now();
        // i is the number of months from the target to now: with now in month 5 and the target in
        // month 3 of the year before, it is 12 + 5 - 3 = 14. A positive i taps child 0 of the
        // header, going back; a negative i taps child 2, going forward; each tap moves i one step
        // toward zero.
        for (int i = (now.getYear() - day.getYear()) * 12 + now.getMonthValue() - day.getMonthValue(); i != 0; i -= Integer.signum(i)) {
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(i > 0 ? 0 : 2).performClick();
        }
        // clear() zeroes the time fields, so the Date built here is the day's midnight and can
        // equal a day cell's tag. Calendar months count from 0, hence the minus one.
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Week rows are searched from child 2 on, past the header whose buttons turn the month. If
        // no cell's tag matches, nothing is tapped.
        for (int w = 2; w < calendar.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                if (date.getTime().equals(week.getChildAt(d).getTag())) {
                    week.getChildAt(d).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
    }

    private static JsonObject visit(String referenceNo) {
        // Reads the visit's current server record by its reference number.
        return server.store.table("ld_visits").find("ReferenceNo", referenceNo);
    }

    @Test
    public void visitsOnTheListCalendarAndMapAndOneVisitsDetails() {
        LandDemarcationActivity a = open(2);
        assertEquals("Ahmed Ali", text(row(a, 0), R.id.name));
        assertEquals("Valid", text(row(a, 0), R.id.status));
        assertEquals("Mar-2024", text(row(a, 0), R.id.month_year));
        assertEquals("Completed", text(row(a, 1), R.id.status));
        // The header counts every listed visit.
        assertEquals(a.getString(R.string.total_visit) + " : 2", text(a.findViewById(android.R.id.content), R.id.total_visit));

        // the calendar of March 2024 lists the visit of its 5th
        a.findViewById(R.id.showCalender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar opens on the current month and is turned back to the seeded visit's month
        // before its day is tapped.
        pickDay(a.findViewById(R.id.calenderview), LocalDate.of(2024, 3, 5));
        // A second of looper time lets the day's list fill before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView dayList = shown(a).getView().findViewById(R.id.rv_land_demarcation);
        assertEquals(1, dayList.getAdapter().getItemCount());

        // the map: the route to the last visit from where the surveyor is
        SharkaController.userLocation = at(25.3302, 55.3907);
        a.findViewById(R.id.showMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SupportMapFragment mapFragment = (SupportMapFragment) shown(a).getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // Waits until the map is ready and its camera has moved so that the screen's top-left
        // point lies at latitude 25.3470, within 1e-6.
        waitFor(() -> map[0] != null && Math.abs(map[0].getProjection().fromScreenLocation(new Point(0, 0)).latitude - 25.3470) < 1e-6);
        mapFragment.getView().performClick();
        View panel = a.findViewById(android.R.id.content);
        // After the map tap the distance panel fills in once the route arrives; its text starts
        // with "(" only when filled.
        waitFor(() -> text(panel, R.id.distanceKm).startsWith("("));
        assertEquals("(3.6 km)", text(panel, R.id.distanceKm));
        assertEquals("5 mins", text(panel, R.id.distanceTime));

        // one visit's details, its documents, its site plan and the way to it
        a.findViewById(R.id.showList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_land_demarcation);
        // Back on the list the recycler holds new rows, so they are awaited and laid out again
        // before row 0 is tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Investor.layOut(list);
        LandDemarcationDetailsActivity details = start(LandDemarcationDetailsActivity.class, tapRow(a, 0, R.id.view_details));
        assertEquals("2024000000001005", text(details.findViewById(android.R.id.content), R.id.request_detail_no));
        assertEquals("Market District", text(details.findViewById(android.R.id.content), R.id.land_details_area));
        RecyclerView documents = details.findViewById(R.id.rv_attachments);
        waitFor(() -> documents.getAdapter().getItemCount() == 1);
        details.findViewById(R.id.site_plan).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.slider) != null);
        details.findViewById(R.id.driveMe).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The drive-me intent's URI ends in the visit's coordinates, with the comma between them
        // URL-encoded as %2C.
        assertTrue(shadowOf(details).getNextStartedActivity().getData().toString().endsWith("destination=25.3301%2C55.3902"));
    }

    @Test
    public void theCalendarOpenedBeforeTheListsVisitsArrive() {
        LandDemarcationActivity a = start(LandDemarcationActivity.class, eService(home(), R.string.heading_land_demarcation));
        a.findViewById(R.id.showCalender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // settle waits until the network requests are done, and the calendar must still be the
        // fragment shown afterwards.
        settle();
        assertTrue(shown(a) instanceof LandDemarcationCalenderFragment);
    }

    @Test
    public void notifyTheOwner() {
        LandDemarcationActivity a = open(2);
        LandDemarcationNotifyActivity notify = start(LandDemarcationNotifyActivity.class, tapRow(a, 0, R.id.notify));
        View screen = notify.findViewById(android.R.id.content);
        assertEquals("ahmed.ali@mail.example", text(screen, R.id.notify_email));
        // The notify screen shows the owner's email and the visit's weekday.
        assertEquals("Tuesday", text(screen, R.id.day));

        // a message and a channel are needed
        notify.findViewById(R.id.notify_owner).performClick();
        assertEquals(notify.getString(R.string.form_validation_error), ShadowToast.getTextOfLatestToast());
        ((EditText) notify.findViewById(R.id.et_message)).setText("I will be at your plot at 10:00.");
        // With a message but no channel ticked, this tap sends nothing: the table checked below
        // holds only the two sends made after both boxes are ticked.
        notify.findViewById(R.id.notify_owner).performClick();
        ((CheckBox) notify.findViewById(R.id.cb_sms)).setChecked(true);
        ((CheckBox) notify.findViewById(R.id.cb_email)).setChecked(true);
        notify.findViewById(R.id.notify_owner).performClick();
        waitFor(() -> "The owner was notified".equals(ShadowToast.getTextOfLatestToast()));
        List<String> sent = server.store.table("ld_notifications").all().stream()
                .map(n -> n.get("Channel").getAsString() + " " + n.get("To").getAsString()).collect(Collectors.toList());
        // One notification is stored per ticked channel, SMS to the mobile first, then email.
        assertEquals(List.of("SMS 0501234567", "Email ahmed.ali@mail.example"), sent);
    }

    @Test
    public void recordTheVisitsResultsSubmitApproveAndFinalProduct() throws Exception {
        // Set before the form opens; it is the position later found saved in the realtime
        // database.
        MyLocationService.globalLocation = at(25.3301, 55.3902);
        LandDemarcationActivity a = open(2);
        manage(a, 0, R.id.fill_visit_details);
        Intent form = shadowOf(a).getNextStartedActivity();
        FillVisitDetailsActivity fill = start(FillVisitDetailsActivity.class, form);
        RecyclerView points = fill.findViewById(R.id.rv_coordinates);
        // submitting needs coordinates; the surveyor's instrument files bring two
        fill.findViewById(R.id.submit_visit_details).performClick();
        assertEquals(fill.getString(R.string.form_validation_error), ShadowToast.getTextOfLatestToast());
        // Refresh loads the points from the instrument files, two rows.
        fill.findViewById(R.id.imgRefresh).performClick();
        waitFor(() -> points.getAdapter().getItemCount() == 2);
        ((EditText) fill.findViewById(R.id.points)).setText("P3");
        ((EditText) fill.findViewById(R.id.coordinate_1)).setText("354150.40");
        ((EditText) fill.findViewById(R.id.coordinate_2)).setText("2803440,10");
        ((EditText) fill.findViewById(R.id.coordinate_3)).setText("4.20");
        // The third point, P3, goes in with a comma as the decimal separator of its second
        // coordinate; the form adds it, and only the server refuses it on submit.
        fill.findViewById(R.id.add_coordinates).performClick();
        ((EditText) fill.findViewById(R.id.et_visit_detail_comments)).setText("Boundary stones placed");
        Investor.attach(fill, R.id.btn_ld_add_attachments, "stones.png");
        waitFor(() -> ((RecyclerView) fill.findViewById(R.id.rv_ld_add_attachments)).getAdapter().getItemCount() == 1);
        // the server refuses a coordinate that is no number
        fill.findViewById(R.id.submit_visit_details).performClick();
        waitFor(() -> "Coordinate P3 is not a number".equals(ShadowToast.getTextOfLatestToast()));
        // The points list is laid out so row 2, the third point P3, is attached. Edit loads it
        // into the fields, and editBtn saves the corrected value, which uses a point.
        Investor.layOut(points);
        points.getChildAt(2).findViewById(R.id.edit).performClick();
        ((EditText) fill.findViewById(R.id.coordinate_2)).setText("2803440.10");
        fill.findViewById(R.id.editBtn).performClick();
        fill.findViewById(R.id.submit_visit_details).performClick();
        waitFor(fill::isFinishing);
        // A submitted visit's workflow status becomes 4.
        assertEquals("4", visit("LD001005").get("WorkFlowStatus").getAsString());
        // Rows marked Replaced are left out, so three current points carry the comment: the two
        // from the files plus P3.
        assertEquals(3, server.store.table("ld_coordinates").all().stream()
                .filter(c -> !c.has("Replaced") && "Boundary stones placed".equals(c.get("surveyorRemarks").getAsString())).count());
        // The visit result's attachment is stored under the server's Uploads/ path.
        assertTrue(server.store.table("ld_visit_results").all().get(0).get("VisitAttachments").getAsString().startsWith("Uploads/"));
        // where the surveyor was, kept in the realtime database
        String[] saved = new String[1];
        // The position is read under users, then the username, then surveyor_location, then
        // today's ISO date. The listener is called back on the main looper, hence the idle that
        // follows.
        FirebaseDatabase.getInstance().getReference().child("users").child("yousef.surveyor").child("surveyor_location")
                .child(LocalDate.now().toString()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        saved[0] = new Gson().toJson(snapshot.getValue());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // The saved record holds the position set at the start and the visit's transaction number.
        assertTrue(saved[0], saved[0].contains("\"location\":\"25.3301,55.3902\"") && saved[0].contains("\"transactionNo\":\"2024000000001005\""));

        // submitted, the results come back; there is no final product before the visit is approved
        FillVisitDetailsActivity approve = start(FillVisitDetailsActivity.class, form);
        waitFor(() -> ((RecyclerView) approve.findViewById(R.id.rv_coordinates)).getAdapter().getItemCount() == 3);
        assertEquals("Boundary stones placed", ((EditText) approve.findViewById(R.id.et_visit_detail_comments)).getText().toString());
        approve.findViewById(R.id.final_product).performClick();
        settle();
        // Before approval the final product tap starts nothing, even after the requests have
        // settled.
        assertEquals(null, shadowOf(approve).getNextStartedActivity());
        approve.findViewById(R.id.approve_visit_details).performClick();
        waitFor(approve::isFinishing);
        // Approval moves the status to 5.
        assertEquals("5", visit("LD001005").get("WorkFlowStatus").getAsString());

        FillVisitDetailsActivity product = start(FillVisitDetailsActivity.class, form);
        product.findViewById(R.id.final_product).performClick();
        // After approval the final product tap starts a view intent for a PDF.
        waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent view = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void refreshShowsOnlyTheCoordinatesTheVisitHas() {
        LandDemarcationActivity a = open(2);
        manage(a, 1, R.id.fill_visit_details);
        FillVisitDetailsActivity fill = start(FillVisitDetailsActivity.class, shadowOf(a).getNextStartedActivity());
        // Waits for the form's answers before a point is typed.
        waitForAnswers();
        ((EditText) fill.findViewById(R.id.points)).setText("P1");
        ((EditText) fill.findViewById(R.id.coordinate_1)).setText("354120.25");
        ((EditText) fill.findViewById(R.id.coordinate_2)).setText("2803411.80");
        ((EditText) fill.findViewById(R.id.coordinate_3)).setText("4.12");
        fill.findViewById(R.id.add_coordinates).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView points = fill.findViewById(R.id.rv_coordinates);
        Investor.layOut(points);
        // Laid out, the one point added by hand is the only row.
        assertEquals(1, points.getChildCount());
        // the instrument's file is of the other visit, so this visit has no coordinates, and none are shown
        fill.findViewById(R.id.imgRefresh).performClick();
        // Refresh replaces the list rather than adding to it, so the hand-added P1 is gone and
        // nothing is shown.
        waitForAnswers();
        Investor.layOut(points);
        assertEquals(0, points.getChildCount());
    }

    @Test
    public void noResponseAndRescheduling() {
        LandDemarcationActivity a = open(2);
        manage(a, 0, R.id.no_response);
        waitFor(() -> "The visit status was updated".equals(ShadowToast.getTextOfLatestToast()));
        // No response sets the visit's workflow status to 0.
        assertEquals("0", visit("LD001005").get("WorkFlowStatus").getAsString());
        // the status filter: the visits without response
        a.findViewById(R.id.statusBtn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.chkNoReponse)).setChecked(true);
        filter.findViewById(R.id.visit_status_done_btn).performClick();
        RecyclerView list = a.findViewById(R.id.rv_land_demarcation);
        // With the filter set the list is empty; getAll then shows the one visit the filter keeps.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        a.findViewById(R.id.getAll).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Investor.layOut(list);
        assertEquals("No response", text(row(a, 0), R.id.status));

        // rescheduled to today at 09:30, the visit is valid again on that day
        manage(a, 0, R.id.reschedule_visit);
        RescheduleVisitActivity reschedule = start(RescheduleVisitActivity.class, shadowOf(a).getNextStartedActivity());
        reschedule.findViewById(R.id.btn_reschedule_submit).performClick();
        // Submitting with no date or time is refused with the required-field toast.
        assertEquals(reschedule.getString(R.string.validation_field_required), ShadowToast.getTextOfLatestToast());
        LocalDate today = LocalDate.now();
        reschedule.findViewById(R.id.tv_reschedule_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the minus one.
        date.updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reschedule.findViewById(R.id.tv_reschedule_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reschedule.findViewById(R.id.btn_reschedule_submit).performClick();
        waitFor(reschedule::isFinishing);
        JsonObject moved = visit("LD001005");
        // LocalDate prints as year-month-day, so the expected text is today, 09:30 and status 4,
        // joined by spaces.
        assertEquals(today + " 09:30 4", moved.get("Date").getAsString() + " " + moved.get("Time").getAsString() + " "
                + moved.get("WorkFlowStatus").getAsString());
        a.findViewById(R.id.openCalender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the calendar opens in a dialog; today falls in the current month, so pickDay turns
        // no pages.
        pickDay(ShadowDialog.getLatestDialog().findViewById(R.id.calenderview), today);
        // The no-response filter is still set, so today's list is empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // the day shows none without response, and the header counts today's visit
        assertEquals(a.getString(R.string.today_visit) + " : 1", text(a.findViewById(android.R.id.content), R.id.todays_visit));
        a.findViewById(R.id.statusBtn).performClick();
        filter = ShadowDialog.getLatestDialog();
        // Unselecting every status clears the filter, and the rescheduled visit shows again with
        // the status Valid.
        filter.findViewById(R.id.unSelect_all).performClick();
        filter.findViewById(R.id.visit_status_done_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Investor.layOut(list);
        assertEquals("Valid", text(row(a, 0), R.id.status));
    }
}
