/*
 * Robolectric tests drive the land demarcation activity through its fragments against the stub
 * server that LandTest exposes as server, then check both the screens and the rows left in
 * server.store tables. open gives a fresh activity and screen reads its current fragment. apply
 * walks a new application from the skip button to the payment screen, and pay confirms, runs the
 * gateway page and feeds its result back. server.billing decides whether a gateway payment counts
 * as paid. It is shared by every test, so it is reset after each one.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;

/** A customer applies for land demarcation, pays and is done; re-applying; the form's rules. */
public class LandDemarcationCustomerTest extends LandTest {

    /**
     * Each test starts logged in as investor "0"; the stored request and transaction rows are
     * checked against that account.
     */
    @Before
    public void logIn() {
        Investor.logIn("0");
    }

    @After
    public void unpaid() {
        // Without this reset, the always-paid billing set in applyPayAndDone would carry into
        // whichever test runs next, since JUnit fixes no order.
        server.billing = Billing.UNPAID;
    }

    /**
     * Each call starts a new activity, so applyPayAndDone can open twice for its two payment
     * attempts.
     */
    private static LandDemarcationCustomerActivity open() {
        Intent intent = eService(home(), R.string.heading_land_demarcation);
        return start(LandDemarcationCustomerActivity.class, intent);
    }

    private static Fragment screen(LandDemarcationCustomerActivity a) {
        // Pending fragment transactions only commit when the main looper runs, so without this
        // idle the previous fragment could still be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_land_demarcation);
    }

    /** Picks the spinner row whose item holds label, again if a late answer resets it, until it stays half a second. */
    private static void pick(LandDemarcationCustomerActivity a, int spinnerId, String label) {
        Spinner spinner = a.findViewById(spinnerId);
        // The lambda can only capture effectively final locals, so the time of the last
        // setSelection lives in a one-element array. It starts at 0, so a row that is already
        // selected passes the 500 ms check on the first poll.
        long[] picked = {0};
        waitFor(() -> {
            int row = row(spinner, label);
            // Reselecting only when the spinner has moved keeps the timer from restarting on every
            // poll. A late adapter reset moves the selection, and the 500 ms wait starts over.
            if (row >= 0 && spinner.getSelectedItemPosition() != row) {
                spinner.setSelection(row);
                picked[0] = System.currentTimeMillis();
            }
            // This stays false while the label is absent, for example before the adapter has
            // loaded.
            return row >= 0 && System.currentTimeMillis() - picked[0] > 500;
        });
    }

    private static int row(Spinner spinner, String label) {
        // A spinner with no adapter yet yields -1, the same as a missing label.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            // Each item is serialized to JSON and searched as a substring, so the label may match
            // any field. A trailing quote, as in "Residential\"", matches only a string value that
            // ends there.
            if (new Gson().toJson(spinner.getAdapter().getItem(i)).contains(label)) {
                return i;
            }
        }
        return -1;
    }

    private static void type(LandDemarcationCustomerActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(LandDemarcationCustomerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click lets the resulting toasts, field errors and fragment changes happen
     * before the caller asserts.
     */
    private static void tap(LandDemarcationCustomerActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Attaches a photo with the button and waits till the upload shows in the list. */
    private static void attach(LandDemarcationCustomerActivity a, int button, int list) throws Exception {
        Investor.attach(a, button, "photo.png");
        RecyclerView files = a.findViewById(list);
        // Each list starts empty in a fresh application and gets exactly one photo, so a count of
        // 1 means this upload has arrived.
        waitFor(() -> files.getAdapter().getItemCount() == 1);
    }

    /** A new application of the type for plot 12 of Market District, up to the payment screen. */
    private static LandDemarcationMakePaymentFragment apply(LandDemarcationCustomerActivity a, String type, boolean ownerId) throws Exception {
        // Skipping the earlier-application-number screen starts a new application.
        tap(a, R.id.ib_skip);
        // The picks run in order, type then city, suburb and area, because formRules shows the
        // area choices depend on the city chosen.
        pick(a, R.id.sp_land_demarcation_type, type);
        pick(a, R.id.sp_ld_select_city, "Central City");
        pick(a, R.id.sp_ld_select_suburb, "South Suburb");
        pick(a, R.id.sp_ld_select_area, "Market District");
        // Until the plot field has a click listener, tapping it would do nothing, so the test
        // waits for one.
        waitFor(() -> a.findViewById(R.id.et_ld_area_of_plot).hasOnClickListeners());
        tap(a, R.id.et_ld_area_of_plot);
        Investor.choose(a, "\"12\"");
        type(a, R.id.et_ld_plot_area_add_info, "1200");
        pick(a, R.id.sp_ld_land_usage, "Residential\"");
        type(a, R.id.et_ld_owner_name_add_info, "Ahmed Ali");
        tap(a, R.id.btn_next_ld_add_info);

        assertTrue(screen(a) instanceof LandDemarcationCustomerVisitDetailsFragment);
        // This first number must fail validation and keep the visit details screen, which the
        // toast assertion checks before the accepted number is entered.
        type(a, R.id.et_contact_mobile_no_ld, "0801234567");
        tap(a, R.id.btn_next_ld_visit_details);
        assertEquals(a.getString(R.string.reg_mobile_validation), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_contact_mobile_no_ld, "0501234567");
        tap(a, R.id.btn_next_ld_visit_details);

        assertTrue(screen(a) instanceof LandDemarcationCustomerAttachmentFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_site_plan).getVisibility());
        // Tapping next with the site plan section shown and empty is refused with a toast naming
        // it.
        tap(a, R.id.ib_next_attachment_ld);
        assertEquals(a.getString(R.string.please_attach) + " Site Plan", ShadowToast.getTextOfLatestToast());
        attach(a, R.id.btn_ld_add_files_site_plan, R.id.rv_ld_site_plan);
        // Only when ownerId is set are the owner's ID number and photo added; the Re-demarcation
        // test passes false.
        if (ownerId) {
            type(a, R.id.et_ld_emirates_id_text_field, Investor.ID_NUMBER);
            attach(a, R.id.btn_ld_add_files_emirates_id, R.id.rv_ld_emirates_id);
        }
        tap(a, R.id.ib_next_attachment_ld);
        // The move to the payment screen is not immediate, so it is polled rather than asserted.
        waitFor(() -> screen(a) instanceof LandDemarcationMakePaymentFragment);
        return (LandDemarcationMakePaymentFragment) screen(a);
    }

    /** Confirms the payment screen and pays at the gateway; answers the done screen. */
    private static LandDemarcationDoneFragment pay(LandDemarcationCustomerActivity a) throws Exception {
        tap(a, R.id.ib_confirm);
        // Confirming starts the gateway activity; peeking waits for it without consuming it, and
        // getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(a).getNextStartedActivity();
        // Robolectric records started activities but does not launch them, so the gateway page is
        // started by hand with the same intent.
        WebviewActivity page = start(WebviewActivity.class, gateway);
        payAtGateway(page);
        waitFor(page::isFinishing);
        // The page's result goes back to a for the gateway intent, and a then shows the done
        // fragment.
        returnResult(a, gateway, page);
        return (LandDemarcationDoneFragment) screen(a);
    }

    @Test
    public void applyPayAndDone() throws Exception {
        LandDemarcationCustomerActivity a = open();
        apply(a, "Land demarcation\"", true);
        // 250 AED and 0.10 AED a square metre of the 1200 m² plot, plus the 10 AED service fee
        assertEquals("370 AED", text(a, R.id.tv_fee_amount));
        assertEquals("380 AED", text(a, R.id.tv_total_fee));
        pay(a);
        // The first attempt is declined at the gateway. The request row is still stored, but
        // without a TransactionNo.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_failure).getVisibility());
        assertEquals(a.getString(R.string.physical_planning_payment_unsuccessful), text(a, R.id.tv_failure));
        List<JsonObject> requests = server.store.table("ld_requests").all();
        // The last row is the request made just now.
        JsonObject request = requests.get(requests.size() - 1);
        assertEquals("salem@example.com", request.get("ApplicantEmail").getAsString());
        assertFalse(request.has("TransactionNo"));

        // A billing that answers true for every reference lets the second attempt succeed.
        server.billing = reference -> true;
        a = open();
        apply(a, "Land demarcation\"", true);
        pay(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        String trxNo = text(a, R.id.tv_transaction_id);
        JsonObject trx = server.store.table("transactions").find("trxNo", trxNo);
        assertEquals("investor1", trx.get("userName").getAsString());
        assertEquals("10", trx.get("trxTypeId").getAsString());
        // The transaction holds the 370 fee, not the 380 total shown with the service fee.
        assertEquals("370", trx.get("amount").getAsString());
        // The chain goes from the transaction number to the request, then its ReferenceNo, then
        // the gateway payment with that RefNo. That payment's ReceiptNo must equal the one the
        // transaction stored.
        assertEquals(server.store.table("gateway_payments").find("RefNo", server.store.table("ld_requests").find("TransactionNo", trxNo)
                .get("ReferenceNo").getAsString()).get("ReceiptNo").getAsString(), trx.get("receiptNo").getAsString());
    }

    @Test
    public void aRequestWithoutFeeIsSubmittedWithoutPayment() throws Exception {
        LandDemarcationCustomerActivity a = open();
        apply(a, "Re-demarcation", false);
        // With a zero total, the confirm button reads as submit and no gateway page is opened.
        assertEquals("0 AED", text(a, R.id.tv_total_fee));
        assertEquals(a.getString(R.string.suggestions_submit), text(a, R.id.ib_confirm));
        tap(a, R.id.ib_confirm);
        // Submission is asynchronous, and a 16-digit number shows that the server has issued the
        // transaction.
        waitFor(() -> screen(a) instanceof LandDemarcationDoneFragment && text(a, R.id.tv_transaction_id).matches("\\d{16}"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        String trxNo = text(a, R.id.tv_transaction_id);
        assertEquals("0", server.store.table("transactions").find("trxNo", trxNo).get("amount").getAsString());
        String ref = server.store.table("ld_requests").find("TransactionNo", trxNo).get("ReferenceNo").getAsString();
        // No gateway payment exists for this request's reference.
        assertEquals(null, server.store.table("gateway_payments").find("RefNo", ref));
    }

    @Test
    public void reapplyingFillsInTheEarlierRequest() {
        // My Services' re-apply button starts the form with the earlier request's number.
        Intent intent = new Intent().putExtra("isReApply", true).putExtra("transactionNo", "2024000000001005");
        // The activity is started directly with the re-apply extras instead of through the home
        // screen.
        LandDemarcationCustomerActivity a = start(LandDemarcationCustomerActivity.class, intent);
        waitFor(() -> screen(a) instanceof LandDemarcationCustomerAddInfoFragment);
        // The plot number is filled only once the earlier request has loaded, so the other fields
        // are read after this wait.
        waitFor(() -> "12".equals(text(a, R.id.et_ld_area_of_plot)));
        assertEquals("Ahmed Ali", text(a, R.id.et_ld_owner_name_add_info));
        assertEquals("1200", text(a, R.id.et_ld_plot_area_add_info));
        assertEquals("4", text(a, R.id.et_ld_property_number));
        // On re-apply the owner name is shown but cannot be edited.
        assertFalse(a.findViewById(R.id.et_ld_owner_name_add_info).isEnabled());
        waitFor(() -> ((Spinner) a.findViewById(R.id.sp_ld_select_area)).getSelectedItem() != null
                && new Gson().toJson(((Spinner) a.findViewById(R.id.sp_ld_select_area)).getSelectedItem()).contains("Market District"));
    }

    @Test
    public void formRules() {
        LandDemarcationCustomerActivity a = open();
        // the earlier application's number is required, and must be known
        tap(a, R.id.ib_next);
        // An empty number is refused with a field error rather than a toast.
        assertEquals(a.getString(R.string.validation_field_required), ((EditText) a.findViewById(R.id.et_previous_application_no)).getError());
        type(a, R.id.et_previous_application_no, "2024000000001001");
        tap(a, R.id.ib_next);
        // With this number an alert dialog appears and the form does not advance.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(screen(a) instanceof LandDemarcationCustomerTransactionNumberFragment);

        // a new application needs its type, then a plot of the area's plots
        tap(a, R.id.ib_skip);
        pick(a, R.id.sp_ld_select_city, "Central City");
        // With a city but no type, the type message comes first, so the checks run type before
        // area.
        tap(a, R.id.btn_next_ld_add_info);
        assertEquals(a.getString(R.string.ld_select_type_valid), ShadowToast.getTextOfLatestToast());
        pick(a, R.id.sp_land_demarcation_type, "Land demarcation\"");
        tap(a, R.id.btn_next_ld_add_info);
        assertEquals(a.getString(R.string.land_guide_select_area_valid), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(a) instanceof LandDemarcationCustomerAddInfoFragment);

        // a city without suburbs offers its own areas in place of the first city's
        pick(a, R.id.sp_ld_select_suburb, "South Suburb");
        pick(a, R.id.sp_ld_select_area, "Market District");
        pick(a, R.id.sp_ld_select_city, "Coastal City");
        pick(a, R.id.sp_ld_select_area, "Harbour District");
    }
}
