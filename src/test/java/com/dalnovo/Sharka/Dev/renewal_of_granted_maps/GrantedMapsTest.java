/*
 * Drives the granted-maps screen end to end under Robolectric against the stub server. Each test
 * logs in, opens the screen from an e-services tile and walks its fragments: the application
 * number, then land information, confirmation, payment and tracking. The helpers chain in that
 * order, landInfo before confirm before pay, and each reads the current step from the fragment
 * container after idling the main looper. Outcomes are checked on screen and also in the stub
 * server's store tables and gateway records. server.billing decides whether a gateway payment
 * succeeds.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalYear;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.Json;
import stubserver.StubServer;
import stubserver.routes.GatewayRoutes;
import stubserver.routes.PlanningRoutes;

/** Renewal or issue of granted maps from the e-services tiles (logged in), paid at the gateway and tracked. */
public class GrantedMapsTest extends LandTest {

    /**
     * Logs in before building the tile's intent, so the screen starts in the logged-in state the
     * tests expect. The tile argument is a string resource of an e-services tile, and the tests
     * below get different variants of the screen from different tiles.
     */
    private static RenewalOfGrantedMapsActivity open(int tile) {
        login("khalid.saeed", "41");
        Intent intent = eService(home(), tile);
        return start(RenewalOfGrantedMapsActivity.class, intent);
    }

    /**
     * Idles the main looper before reading the container, so fragment transactions posted by a
     * click are committed first. Without it, the step shown before the click could still be
     * returned.
     */
    private static Fragment step(RenewalOfGrantedMapsActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    /** Enters the earlier application number and waits for the land information and its renewal options. */
    private static LandInformationFragment landInfo(RenewalOfGrantedMapsActivity a, String trxNo) {
        ((EditText) a.findViewById(R.id.et_previous_application_no)).setText(trxNo);
        a.findViewById(R.id.ib_next).performClick();
        // Moving to land information waits on the server's answer, so this polls until the
        // container holds LandInformationFragment rather than asserting right after the click.
        waitFor(() -> step(a) instanceof LandInformationFragment);
        Spinner options = a.findViewById(R.id.sp_renewal_options);
        // The renewal options fill in later than the fragment appears, so each poll idles the
        // looper 300 ms and stops once the spinner has a selected item. A caller that calls
        // setSelection before then would act on an empty spinner.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return options.getSelectedItem() != null;
        });
        return (LandInformationFragment) step(a);
    }

    private static PaymentInformationFragment confirm(RenewalOfGrantedMapsActivity a) {
        a.findViewById(R.id.ib_confirm).performClick();
        // Each poll idles 500 ms before reading the step, which gives the fee request and the
        // switch to the payment fragment time to finish. Callers then read tv_total_fee from that
        // fragment.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return step(a) instanceof PaymentInformationFragment;
        });
        return (PaymentInformationFragment) step(a);
    }

    /** Pays on the page that the payment step opened; answers the tracking step. */
    private static TrackYourIdFragment pay(RenewalOfGrantedMapsActivity a) throws Exception {
        a.findViewById(R.id.ib_pay).performClick();
        // A one-element array is used because a lambda can only capture effectively final locals.
        // The wait condition stores the started intent in page[0] and stops once it is non-null.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = startedForResult(a, WebViewActivity.class)) != null);
        // The payment page is started by hand from the captured intent and paid there. Once it is
        // finishing, its result goes back to the host through returnResult with that same intent,
        // so the host handles it as a returned activity result.
        WebViewActivity web = start(WebViewActivity.class, page[0]);
        payAtGateway(web);
        waitFor(web::isFinishing);
        returnResult(a, page[0], web);
        // The cast throws ClassCastException if the host did not move on to the tracking step.
        return (TrackYourIdFragment) step(a);
    }

    private static String text(RenewalOfGrantedMapsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Variant 1 for map 2040000000000101 with interlock, for one year or six months, up to the payment step; with a courier. */
    private static RenewalOfGrantedMapsActivity renewalUpToPayment(boolean sixMonths) {
        // This tile gives the variant where periodic fees apply, so the renewal period row must
        // appear before a radio button is checked.
        RenewalOfGrantedMapsActivity a = open(R.string.aboutus_label_renewal_of_granted_maps);
        // periodic fees apply, so the renewal period is offered
        waitFor(() -> a.findViewById(R.id.ll_renewal_period).getVisibility() == View.VISIBLE);
        ((RadioButton) a.findViewById(sixMonths ? R.id.radio_six_months : R.id.radio_one_year)).setChecked(true);
        // The radio choice is made before the number is entered, so it is already set when the
        // land information and its fee options load.
        landInfo(a, "2040000000000101");
        assertEquals("Khalid Saeed", text(a, R.id.land_info_tv_owner_name));
        assertEquals("Garden District", text(a, R.id.land_info_tv_area));
        // the map already carries its planning conditions
        assertTrue(((CheckBox) a.findViewById(R.id.withplanning)).isChecked());
        ((CheckBox) a.findViewById(R.id.interlock)).setChecked(true);
        // The fee is only known after confirm, when the payment fragment shows it.
        confirm(a);
        // one year's renewal 200 (six months' 100) and interlock 80, plus the 10 AED service fee
        assertEquals(sixMonths ? "190 AED" : "290 AED", text(a, R.id.tv_total_fee));

        // The courier screen is reached from the payment step. The address typed there is checked
        // later in the stored request's empostList.
        courier(a, CourierInfoActivity.class);
        return a;
    }

    /** Ticks the courier box of the payment step and fills the courier screen of the given class. */
    public static void courier(Activity host, Class<? extends Activity> screen) {
        ((CheckBox) host.findViewById(R.id.cb_map_through_courier)).setChecked(true);
        // Ticking the box is what starts the courier screen for a result, so its intent is taken
        // from what the host started rather than built here.
        Intent intent = startedForResult(host, screen);
        Activity courier = start(screen, intent);
        ((EditText) courier.findViewById(R.id.courier_info_et_customer_name)).setText("Khalid Saeed");
        ((EditText) courier.findViewById(R.id.courier_info_et_mobile_no_1)).setText("0501234567");
        ((EditText) courier.findViewById(R.id.courier_info_et_detail_address)).setText("Villa 7, Garden District");
        courier.findViewById(R.id.ib_ok).performClick();
        // The OK tap sets the courier screen's result. returnResult hands that result back to the
        // host with the original intent, the way a finished screen would answer.
        returnResult(host, intent, courier);
    }

    @Test
    public void renewGrantedMapWithCourierPayAndTrack() throws Exception {
        // A billing rule that returns true for any reference makes every gateway payment in the
        // first run succeed.
        server.billing = ref -> true;
        RenewalOfGrantedMapsActivity a = renewalUpToPayment(false);
        pay(a);
        assertEquals(a.getString(R.string.done_label_payment_success), text(a, R.id.tv_transaction_status));
        String trxNo = text(a, R.id.tv_transaction_id);
        JsonObject trx = server.store.table("transactions").find("trxNo", trxNo);
        // The transaction is looked up by the number the tracking step displays, so the on-screen
        // number and the stored record must agree.
        assertTrue(trxNo.startsWith("204"));
        assertEquals("khalid.saeed", Json.str(trx, "userName"));
        assertTrue(Json.str(trx, "receiptNo").length() > 0);
        JsonObject request = server.store.table("map_requests").find("TransactionNo", trxNo);
        // Worked figures: 280 is the one-year renewal 200 plus the interlock 80. The 10 AED
        // service fee in the 290 shown on screen is not part of the stored paymentAmount.
        assertEquals("280", Json.str(request, "paymentAmount"));
        assertEquals("Villa 7, Garden District", Json.str(request.getAsJsonObject("empostList"), "cusMailingAddress"));
        // the gateway was asked the sum of the fee items
        assertEquals("280", Json.str(GatewayRoutes.payment(server, Json.str(request, "ReferenceNo")), "Amount"));

        // unpaid, the same request for six months is asked its fee and ends without a transaction
        server.billing = Billing.UNPAID;
        RenewalOfGrantedMapsActivity unpaid = renewalUpToPayment(true);
        pay(unpaid);
        java.util.List<JsonObject> requests = server.store.table("map_requests").all();
        // The newest map_requests row belongs to the six-month run. Its gateway amount 180 is 100
        // plus 80, again without the 10 AED in the 190 shown.
        assertEquals("180", Json.str(GatewayRoutes.payment(server, Json.str(requests.get(requests.size() - 1), "ReferenceNo")), "Amount"));
        assertEquals(unpaid.getString(R.string.done_label_payment_unsucces), text(unpaid, R.id.tv_transaction_status));
        // With payment refused, no transaction number is shown, only "--".
        assertEquals("--", text(unpaid, R.id.tv_transaction_id));
    }

    @Test
    public void applicationNumberMustFitTheVariantAndItsArea() {
        // The ownership-map tile gives the variant whose number rules are checked below.
        RenewalOfGrantedMapsActivity a = open(R.string.issuing_and_renewing_of_ownership_map);
        EditText number = a.findViewById(R.id.et_previous_application_no);
        // an ownership map follows an official or an ownership map only
        number.setText("2040000000000101");
        a.findViewById(R.id.ib_next).performClick();
        // The first number is refused before any server answer: the alert is read right after the
        // click, with no wait. The next two numbers are judged only once the server replies, so
        // their toasts are polled for.
        assertEquals(a.getString(R.string.transactionnumbererror), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the services are not offered in the map's area
        number.setText("2030000000000103");
        a.findViewById(R.id.ib_next).performClick();
        waitFor(() -> a.getString(R.string.renewal_of_map_service_not_available).equals(ShadowToast.getTextOfLatestToast()));
        // the user has no map of that number
        number.setText("2030000000009999");
        a.findViewById(R.id.ib_next).performClick();
        waitFor(() -> a.getString(R.string.toast_application_no_not_found).equals(ShadowToast.getTextOfLatestToast()));
        // After all three refusals the screen is still on its first step.
        assertTrue(step(a) instanceof RequestLandInformationFragment);
    }

    @Test
    public void paymentStepAsksForTheAttachmentsItsPathNeeds() throws Exception {
        // a free update of an ownership map needs the grant form, then is submitted without payment
        RenewalOfGrantedMapsActivity free = open(R.string.issuing_and_renewing_of_ownership_map);
        landInfo(free, "2020000000000102");
        ((Spinner) free.findViewById(R.id.sp_renewal_options)).setSelection(1);
        // Option 1 of the spinner is the free update. The total is 0 AED, with no service fee
        // added, unlike the paid paths.
        confirm(free);
        assertEquals("0 AED", text(free, R.id.tv_total_fee));
        free.findViewById(R.id.ib_pay).performClick();
        // Without the grant form, the pay tap only shows this toast. The second tap, after the
        // attachment is confirmed on screen, submits the request.
        assertEquals(free.getString(R.string.renewal_of_map_please_attach_grant_form_image), ShadowToast.getTextOfLatestToast());
        Investor.attach(free, R.id.ib_add_media_renewal_of_map, "grant-form.png");
        waitFor(() -> text(free, R.id.renewal_of_map_photo_txt).equals(free.getString(R.string.image_attached)));
        free.findViewById(R.id.ib_pay).performClick();
        // A zero total skips the payment page, so the wait goes straight to the tracking step. The
        // stored transaction's amount is "0".
        waitFor(() -> step(free) instanceof TrackYourIdFragment && text(free, R.id.tv_transaction_id).startsWith("203"));
        JsonObject trx = server.store.table("transactions").find("trxNo", text(free, R.id.tv_transaction_id));
        assertEquals("0", Json.str(trx, "amount"));

        // identifying angles and diameter needs the building completion certificate before paying
        RenewalOfGrantedMapsActivity angles = open(R.string.identifying_angles_and_diameter);
        landInfo(angles, "2020000000000102");
        // For the angles-and-diameter tile the checkbox options row is hidden, so no extra items
        // such as interlock can be added to the 410 AED total.
        assertEquals(View.GONE, angles.findViewById(R.id.llCheckboxOptions).getVisibility());
        confirm(angles);
        assertEquals("410 AED", text(angles, R.id.tv_total_fee));
        angles.findViewById(R.id.ib_pay).performClick();
        assertEquals(angles.getString(R.string.validation_building_completion_certificate), ShadowToast.getTextOfLatestToast());
        Investor.attach(angles, R.id.ib_add_building_completion_certificate, "completion.png");
        waitFor(() -> text(angles, R.id.renewal_of_map_photo_txt_building_completion_certificate).equals(angles.getString(R.string.image_attached)));
        angles.findViewById(R.id.ib_pay).performClick();
        // Only once the certificate is attached does the pay tap open the payment page. By then
        // the request has been stored with trxTypeId 201 and the certificate's upload path.
        waitFor(() -> startedForResult(angles, WebViewActivity.class) != null);
        java.util.List<JsonObject> requests = server.store.table("map_requests").all();
        JsonObject request = requests.get(requests.size() - 1);
        assertEquals("201", Json.str(request, "trxTypeId"));
        assertTrue(Json.str(request, "BuildingCompletionCertificate").startsWith("Uploads/"));
    }

    @Test
    public void returnedMapIsResubmittedFromMyServices() {
        // an earlier request in the same session looked at a map of another land usage (15)
        landInfo(open(R.string.issuing_and_renewing_of_ownership_map), "2020000000000102");
        // Switching user after that first lookup checks that state from the earlier request, whose
        // land usage is 15, does not carry into the resubmitted one.
        login("ahmed.ali", "5");
        // as My Services starts it for a returned request
        RenewalOfGrantedMapsActivity a = start(RenewalOfGrantedMapsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RenewalOfGrantedMapsActivity.class).putExtra("reSubmission", true).putExtra("transactionNo", "2024000000001006"));
        // With reSubmission and a transactionNo, the screen opens straight at the land information
        // step without number entry. The first step's label is hidden.
        waitFor(() -> step(a) instanceof LandInformationFragment);
        assertEquals(View.GONE, a.findViewById(R.id.tv_request_land_info).getVisibility());
        assertEquals("101", text(a, R.id.land_info_tv_land_no));
        Spinner options = a.findViewById(R.id.sp_renewal_options);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return options.getSelectedItem() != null;
        });
        // its number makes it an official map
        assertEquals("Issue official map", ((RenewalYear) options.getSelectedItem()).getYearName());
        confirm(a);
        // The official-map option chosen from the number sets the 260 AED total.
        assertEquals("260 AED", text(a, R.id.tv_total_fee));
        // the request is recorded with its own land's usage
        a.findViewById(R.id.ib_pay).performClick();
        waitFor(() -> startedForResult(a, WebViewActivity.class) != null);
        java.util.List<JsonObject> requests = server.store.table("map_requests").all();
        // 14 is the resubmitted land's own usage. Seeing 15 here would mean the earlier lookup's
        // usage had been kept.
        assertEquals("14", Json.str(requests.get(requests.size() - 1), "landUsageId"));
    }

    @Test
    public void refusedRecordIsReported() {
        RenewalOfGrantedMapsActivity a = open(R.string.issuing_and_renewing_of_ownership_map);
        landInfo(a, "2020000000000102");
        confirm(a);
        // the service is down
        server.api("RecordPayments", r -> {
            throw new StubServer.Fail(503, "Service unavailable");
        });
        // The finally block re-registers the planning routes whether or not the toast wait
        // succeeds, so the failing handler does not stay on the server.
        try {
            a.findViewById(R.id.ib_pay).performClick();
            waitFor(() -> a.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PlanningRoutes.register(server);
        }
        // After the error toast the screen stays on the payment step instead of moving to
        // tracking.
        assertTrue(step(a) instanceof PaymentInformationFragment);
    }

    @Test
    public void paymentPageIsAskedOnlyTheItemsThatCost() throws Exception {
        // a free ownership map update with interlock: the free item is left out of the amount
        RenewalOfGrantedMapsActivity a = open(R.string.issuing_and_renewing_of_ownership_map);
        landInfo(a, "2020000000000102");
        ((Spinner) a.findViewById(R.id.sp_renewal_options)).setSelection(1);
        ((CheckBox) a.findViewById(R.id.interlock)).setChecked(true);
        confirm(a);
        // Worked figures: the 90 AED shown is the interlock's 80 plus the 10 AED service fee. The
        // free option adds 0.
        assertEquals("90 AED", text(a, R.id.tv_total_fee));
        pay(a);
        java.util.List<JsonObject> requests = server.store.table("map_requests").all();
        JsonObject payment = GatewayRoutes.payment(server, Json.str(requests.get(requests.size() - 1), "ReferenceNo"));
        // Only the costing item, 80, is sent to the gateway. Billing is not set to accept in this
        // test, so the status shows the unsuccessful label.
        assertEquals("80", Json.str(payment, "Amount"));
        assertEquals(a.getString(R.string.done_label_payment_unsucces), text(a, R.id.tv_transaction_status));
    }

    @Test
    public void confirmBeforeTheLandUsagesArriveKeepsTheLandsOwn() {
        RenewalOfGrantedMapsActivity a = open(R.string.issuing_and_renewing_of_ownership_map);
        landInfo(a, "2020000000000102");
        // ticking asks for the land usages; confirm is tapped before they arrive
        ((CheckBox) a.findViewById(R.id.chkChangeLandUsage)).setChecked(true);
        // Confirm follows the tick with no wait for the land usage list. The stored landUsageId 15
        // is the land's own usage, not an entry from a list that had not yet arrived.
        confirm(a);
        a.findViewById(R.id.ib_pay).performClick();
        waitFor(() -> startedForResult(a, WebViewActivity.class) != null);
        java.util.List<JsonObject> requests = server.store.table("map_requests").all();
        assertEquals("15", Json.str(requests.get(requests.size() - 1), "landUsageId"));
    }

    @Test
    public void backBeforeThePaymentStepOpensNothing() {
        RenewalOfGrantedMapsActivity a = open(R.string.issuing_and_renewing_of_ownership_map);
        landInfo(a, "2020000000000102");
        // the fee has arrived; back is tapped before the payment step shows
        a.findViewById(R.id.ib_confirm).performClick();
        // The fee answer is allowed to arrive before back is pressed. The 500 ms idle then gives
        // any pending switch to the payment step time to run, and the test expects it not to.
        waitForAnswers();
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(step(a) instanceof RequestLandInformationFragment);
    }

    /**
     * Returns the resource id that the view's background drawable was created from, so a test can
     * tell the green step marker from the gray one.
     */
    private static int arrow(RenewalOfGrantedMapsActivity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void backHighlightsTheStepItReturnsTo() {
        RenewalOfGrantedMapsActivity a = open(R.string.issuing_and_renewing_of_ownership_map);
        landInfo(a, "2020000000000102");
        confirm(a);
        a.onBackPressed();
        assertTrue(step(a) instanceof LandInformationFragment);
        // Each back moves the green marker to the step it returns to and turns the step it left
        // gray.
        assertEquals(R.drawable.bg_green_arrow, arrow(a, R.id.tv_confirm_land_info));
        assertEquals(R.drawable.bg_gray_arrow, arrow(a, R.id.tv_payment));
        a.onBackPressed();
        assertTrue(step(a) instanceof RequestLandInformationFragment);
        assertEquals(R.drawable.bg_green_arrow, arrow(a, R.id.tv_request_land_info));
        assertEquals(R.drawable.bg_gray_arrow, arrow(a, R.id.tv_confirm_land_info));
    }
}
