/*
 * Tests the request-for-information screen under Robolectric against the stub server. Location
 * renting and neighbourhood details each go from details through attachments and fee to payment
 * and the finish screen, and one record is opened both by its ID and from My Services. The helpers
 * build on each other: open logs in and clears earlier launches, renting and
 * neighbourhoodUpToPayment fill in details, attachAndGetFee returns the payment fragment, pay
 * returns to the finish step, and done reads the stored request. server.billing decides whether
 * payment succeeds.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.new_suggestions.NewSuggestionMapActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.Json;

/**
 * A request for information from its e-services tile (logged in): details, attachments,
 * fee, payment, done. One request's record, from the record ID box and from My Services.
 */
public class RequestForInfoTest extends LandTest {

    @After
    public void forgetLocationAndPayments() {
        // Both are reset after every test. A stored location or an accepting billing left by one
        // test would change which validation or payment outcome the next test sees.
        SharkaController.userLocation = null;
        server.billing = Billing.UNPAID;
    }

    private static RequestForInfoActivity open(String user, String id) {
        login(user, id);
        // what earlier screens started or prompted is not the launcher's
        ShadowAlertDialog.reset();
        // The empty loop drains the application's queue of started activities. Later lookups of
        // started intents then see only what this screen launches.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return start(RequestForInfoActivity.class, eService(home(), R.string.request_for_info_e_services_title));
    }

    private static Fragment step(RequestForInfoActivity a) {
        // Idles the main looper so fragment transactions from a click are committed before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_request_for_info);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(RequestForInfoActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The device's network location, as the renting screen detects it. */
    private static void deviceAt(double latitude, double longitude) {
        // The network provider is enabled and given this last known location. rentingUpToPayment
        // later expects its latitude, 25.3463, in the stored request.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** The renting details of the given applicant, at the device's location. */
    private static RequestForInfoActivity renting(String user, String id, String emiratesId, String reason) {
        RequestForInfoActivity a = open(user, id);
        // The renting entry has to show its details fragment straight away; the assert fails
        // otherwise.
        a.findViewById(R.id.ll_location_renting).performClick();
        assertTrue(step(a) instanceof LocationRentingAddDetailsFragment);
        // the loader stays while the GIS setting is fetched
        waitForAnswers();
        type(a, R.id.et_applicant_name_request_for_info, "Mariam Saeed");
        type(a, R.id.et_applicant_emirated_id_request_for_info, emiratesId);
        type(a, R.id.et_request_reason_request_for_info, reason);
        type(a, R.id.et_description_request_for_info, "A kiosk beside the park");
        // Next is tapped without checking the outcome. Callers assert either the toast from a
        // failed validation or the step the screen moved to.
        a.findViewById(R.id.ib_next_add_detail_request_for_info).performClick();
        return a;
    }

    /** Attaches one photo and asks for the fee; the payment step it opens. */
    private static Fragment attachAndGetFee(RequestForInfoActivity a) throws Exception {
        // Precondition: the details step was accepted and the screen is on the attachment step.
        assertTrue(step(a) instanceof LocationRentingAddAttachmentFragment);
        Investor.attach(a, R.id.btn_add_files_request_for_info, "kiosk.png");
        // Waits until the list holds exactly one file, so the fee request is not made before the
        // attachment is in place.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_location_renting)).getAdapter().getItemCount() == 1);
        a.findViewById(R.id.ib_next_attachment_request_for_info).performClick();
        // Waits only until the attachment step is left and returns whichever payment fragment this
        // path leads to, so callers assert its type.
        waitFor(() -> !(step(a) instanceof LocationRentingAddAttachmentFragment));
        return step(a);
    }

    private static RequestForInfoActivity rentingUpToPayment(String user, String id) throws Exception {
        deviceAt(25.3463, 55.4209);
        RequestForInfoActivity a = renting(user, id, "784198012345671", "Food kiosk");
        assertTrue(attachAndGetFee(a) instanceof RequestForInfoLocationRentingPaymentFragment);
        // The renting fee shows with a decimal, "150.0 AED", while the free neighbourhood path
        // shows "0 AED".
        assertEquals("150.0 AED", text(a, R.id.tv_fee_request_for_info));
        return a;
    }

    /**
     * Picks the spinner row named label as a user does: one selection, reported once (a plain
     * setSelection under Robolectric reports it twice, and a second city request races the areas).
     */
    public static void pick(android.app.Activity a, int spinnerId, String label) {
        Spinner spinner = a.findViewById(spinnerId);
        // row[0] starts at -1, meaning no match. A one-element array lets the lambda update it.
        int[] row = {-1};
        waitFor(() -> {
            // Each adapter item is serialised with Gson and tested for the label as a substring. A
            // match overwrites row[0] and a non-match keeps it, so the last matching row wins.
            // Example: with two rows where only index 1 contains "Central City", row[0] goes -1,
            // -1, then 1. The null check keeps polling until the adapter exists.
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                row[0] = new Gson().toJson(spinner.getAdapter().getItem(i)).contains(label) ? i : row[0];
            }
            return row[0] >= 0;
        });
        settle();
        // setSelection with animate false selects the row directly. settle runs on both sides, so
        // the selection follows the finished row lookup and is handled before the caller
        // continues, for example before the areas are picked.
        spinner.setSelection(row[0], false);
        settle();
    }

    /** The neighbourhood details of a plot picked through city, area and the plot list. */
    private static RequestForInfoActivity neighbourhoodUpToPayment(String city, String area, String plot) throws Exception {
        RequestForInfoActivity a = open("mariam.saeed", "1");
        a.findViewById(R.id.ll_location_neighbourhood).performClick();
        assertTrue(step(a) instanceof AddDetailsNeighbourhoodRequestForInfo);
        type(a, R.id.et_applicant_emirated_id_request_for_info, "784198012345671");
        type(a, R.id.et_request_reason_request_for_info, "Buying a house");
        pick(a, R.id.sp_request_for_info_select_city, city);
        pick(a, R.id.sp_request_for_info_select_area, area);
        // Waiting for the plot-number hint in the plot field means the area pick has been handled
        // before the plot list is opened.
        waitFor(() -> text(a, R.id.et_request_for_info_area_of_plot).equals(a.getString(R.string.et_land_info_plot_no)));
        a.findViewById(R.id.et_request_for_info_area_of_plot).performClick();
        Investor.choose(a, plot);
        type(a, R.id.et_request_for_info_ownership_number, "OW-55");
        // the map transaction number needs 16 characters
        type(a, R.id.et_request_for_info_transaction_no, "204201400012927");
        a.findViewById(R.id.btn_next_neighborhood_details_request_for_info).performClick();
        // The 15-character number is refused with this toast and the step does not change. The
        // next line adds a digit, making 16.
        assertEquals(a.getString(R.string.request_for_info_transaction_no_mandatory), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_request_for_info_transaction_no, "2042014000129271");
        a.findViewById(R.id.btn_next_neighborhood_details_request_for_info).performClick();
        assertTrue(attachAndGetFee(a) instanceof NeighbourhoodDetailsPaymentFragment);
        // The plot chosen from the list is shown as the land number on the payment step.
        assertEquals(plot, text(a, R.id.tv_land_no_request_for_info));
        return a;
    }

    /** Pays on the page the payment step opens; back on the finish screen. */
    private static void pay(RequestForInfoActivity a) throws Exception {
        a.findViewById(R.id.ib_pay_request_for_info).performClick();
        // One-element holder so the wait condition can store the started intent; the lambda cannot
        // assign a local.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = startedForResult(a, WebViewActivityRequestForInfo.class)) != null);
        WebViewActivityRequestForInfo web = start(WebViewActivityRequestForInfo.class, page[0]);
        payAtGateway(web);
        waitFor(web::isFinishing);
        // The payment page's result is handed back to the host with the original intent, after
        // which the host must show the finish step.
        returnResult(a, page[0], web);
        assertTrue(step(a) instanceof RequestForInfoFinishFragment);
    }

    /** The request the finish screen shows the transaction number of, as the server stored it. */
    private static JsonObject done(RequestForInfoActivity a) {
        // Valid only after a successful payment or a free submission. It requires the success
        // panel and checks that the my_services_records entry for the shown number belongs to
        // mariam.saeed. It then returns the info_requests row with that TrxNo.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        String trxNo = text(a, R.id.tv_transaction_no_finish_request_for_info);
        assertEquals("mariam.saeed", Json.str(server.store.table("my_services_records").find("trxNo", trxNo), "Username"));
        return server.store.table("info_requests").find("TrxNo", trxNo);
    }

    private static void assertUnpaid(RequestForInfoActivity a) {
        // The failure panel and its message are what an unpaid run leaves on the finish screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_failure).getVisibility());
        assertEquals(a.getString(R.string.done_label_payment_unsucces), text(a, R.id.tv_payment_success_message_finish_request_for_info));
    }

    @Test
    public void rentALocationAttachPayAndFinish() throws Exception {
        // The first run pays under the billing the test starts with and expects the failure panel.
        // Only afterwards is billing set to accept every reference.
        RequestForInfoActivity unpaid = rentingUpToPayment("mariam.saeed", "1");
        pay(unpaid);
        assertUnpaid(unpaid);

        server.billing = ref -> true;
        RequestForInfoActivity a = rentingUpToPayment("mariam.saeed", "1");
        pay(a);
        JsonObject request = done(a);
        assertEquals("Food kiosk", Json.str(request, "requestReason"));
        assertEquals("25.3463", Json.str(request, "latitude"));
        // GIS is on in the server's settings
        assertEquals("1", Json.str(request, "isGISEnabled"));
        // The URL must end with the uploads table's row count. For example, with two stored
        // uploads it ends "/WebAPI/Uploads/2.png".
        assertTrue(Json.str(request, "locationAttachmentsUrls").endsWith("/WebAPI/Uploads/" + server.store.table("uploads").all().size() + ".png"));
        assertTrue(Json.str(request, "ReceiptNo").length() > 0);
    }

    @Test
    public void neighbourhoodDetailsOfAPlotPaidOrFree() throws Exception {
        RequestForInfoActivity unpaid = neighbourhoodUpToPayment("Central City", "Garden District", "101");
        assertEquals("100.0 AED", text(unpaid, R.id.tv_fee_request_for_info));
        pay(unpaid);
        assertUnpaid(unpaid);

        server.billing = ref -> true;
        RequestForInfoActivity a = neighbourhoodUpToPayment("Central City", "Garden District", "101");
        pay(a);
        JsonObject request = done(a);
        // These fields come from the picked area and the 16-character number typed on the details
        // step.
        assertEquals("3079", Json.str(request, "areaCode"));
        assertEquals("2042014000129271", Json.str(request, "transactionNo"));

        // in the market district the details are free: submitted without the payment page
        server.billing = Billing.UNPAID;
        RequestForInfoActivity free = neighbourhoodUpToPayment("Central City", "Market District", "12");
        assertEquals("0 AED", text(free, R.id.tv_fee_request_for_info));
        free.findViewById(R.id.ib_pay_request_for_info).performClick();
        waitFor(() -> step(free) instanceof RequestForInfoFinishFragment);
        assertEquals("12", Json.str(done(free), "govNumber"));

        // a quick second tap on OK opens the feedback screen once
        free.findViewById(R.id.ib_ok_request_for_info_finish).performClick();
        // The two taps come with no idle between them. A back stack count of 1 shows the feedback
        // fragment was added only once.
        free.findViewById(R.id.ib_ok_request_for_info_finish).performClick();
        waitFor(() -> step(free) instanceof HappinessFeedbackFragment);
        settle();
        assertEquals(1, free.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void detailsTheRequestNeedsAndTheServerRefuses() throws Exception {
        // An empty reason is refused with the reason toast.
        RequestForInfoActivity noReason = renting("mariam.saeed", "1", "784198012345671", "");
        assertEquals(noReason.getString(R.string.request_for_info_request_info_mandatory), ShadowToast.getTextOfLatestToast());
        // The ID here has 14 digits against the 15 in the accepted "784198012345671", so the ID
        // check rejects it.
        RequestForInfoActivity shortId = renting("mariam.saeed", "1", "78419801234567", "Food kiosk");
        assertEquals(shortId.getString(R.string.reg_valid_id_number), ShadowToast.getTextOfLatestToast());
        // the device has no location and none was picked on the map
        RequestForInfoActivity nowhere = renting("mariam.saeed", "1", "784198012345671", "Food kiosk");
        // With valid details but no location, the screen shows this toast and stays on the details
        // step.
        assertEquals(nowhere.getString(R.string.physical_planning_please_select_location_map), ShadowToast.getTextOfLatestToast());
        assertTrue(step(nowhere) instanceof LocationRentingAddDetailsFragment);
        // so the user picks it on the map: a long press off its centre
        nowhere.findViewById(R.id.tv_change_location_request_for_info).performClick();
        ShadowActivity.IntentForResult mapRequest = shadowOf(nowhere).getNextStartedActivityForResult();
        NewSuggestionMapActivity map = start(NewSuggestionMapActivity.class, mapRequest.intent);
        shadowOf(Looper.getMainLooper()).idle();
        View surface = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, 100 px right of the map's centre, and the looper is idled a
        // full second with no ACTION_UP. The touch stays held long enough to count as a long
        // press.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, surface.getWidth() / 2f + 100, surface.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The map screen's result is handed to the renting screen by hand, and the same next tap
        // now reaches the attachment step.
        shadowOf(nowhere).receiveResult(mapRequest.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        nowhere.findViewById(R.id.ib_next_add_detail_request_for_info).performClick();
        assertTrue(step(nowhere) instanceof LocationRentingAddAttachmentFragment);

        // the server records requests of its own users only
        RequestForInfoActivity stranger = rentingUpToPayment("visitor", "999");
        // The visitor gets through details, attachment and fee; only the pay tap is refused.
        stranger.findViewById(R.id.ib_pay_request_for_info).performClick();
        waitFor(() -> stranger.getString(R.string.error_appointnment_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(step(stranger) instanceof RequestForInfoLocationRentingPaymentFragment);
        // After the refusal the info_requests table is expected to hold exactly one row.
        assertEquals(1, server.store.table("info_requests").all().size());
    }

    /** The record of the request shows its details, its place and its PDFs. */
    private static void assertRecord(android.app.Activity a, int printButton, String pdfText) throws Exception {
        // Waits until the main view is visible before reading fields, since the record loads after
        // the screen opens.
        waitFor(() -> a.findViewById(R.id.ll_MainView).getVisibility() == View.VISIBLE);
        assertEquals("Completed", text(a, R.id.tv_request_for_info_my_services_status));
        assertEquals("RI-2024-0007", text(a, R.id.tv_request_for_info_transaction_no));
        assertEquals("Location renting", text(a, R.id.tv_request_for_info_type));
        assertEquals("Paid", text(a, R.id.tv_request_for_info_my_services_payment_status));
        assertEquals("April 02, 2024", text(a, R.id.tv_request_for_info_my_services_date));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_record_detail_location).getVisibility());
        a.findViewById(printButton).performClick();
        Intent[] viewer = new Intent[1];
        // started(null) is polled until the print tap has launched something, and that intent must
        // carry the PDF type.
        waitFor(() -> (viewer[0] = started(null)) != null);
        assertEquals("application/pdf", viewer[0].getType());
        String saved = "";
        // Every file in the external Pictures folder is read as UTF-8 and joined. pdfText must
        // appear somewhere in that text, and a failed assert prints it.
        for (File f : a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            saved += new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(saved, saved.contains(pdfText));
    }

    @Test
    public void recordFromTheRecordIdBoxAndFromMyServices() throws Exception {
        RequestForInfoActivity unknown = open("mariam.saeed", "1");
        // ID 999 has no record, so the screen shows its no-detail message instead of the record.
        type(unknown, R.id.et_record_id_request_for_info, "999");
        unknown.findViewById(R.id.ib_record_detail_request_for_info).performClick();
        step(unknown);
        waitFor(() -> unknown.findViewById(R.id.tv_no_detail_found_request_for_info).getVisibility() == View.VISIBLE);

        RequestForInfoActivity a = open("mariam.saeed", "1");
        // ID 7 opens the record numbered RI-2024-0007, checked by assertRecord.
        type(a, R.id.et_record_id_request_for_info, "7");
        a.findViewById(R.id.ib_record_detail_request_for_info).performClick();
        step(a);
        assertRecord(a, R.id.btn_print_receipt, "Receipt 5000007 of RI-2024-0007 amount 150");

        MyRequestActivity services = start(MyRequestActivity.class, eService(home(), R.string.eservice_myservices));
        RecyclerView rows = services.findViewById(R.id.rv_myservices);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // layOut gives the list its child views so they can be searched. Only laid-out children
        // are checked, and the one whose number is RI-2024-0007 is clicked.
        Investor.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("RI-2024-0007".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_transaction_no)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // My Services opens the detail fragment in its own containerMain. The same checks run
        // there, printing through the voucher button instead of the receipt.
        assertTrue(services.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof MyServiceDetailRequestForInfo);
        assertRecord(services, R.id.btn_print_voucher, "The location may be rented from June");
    }
}
