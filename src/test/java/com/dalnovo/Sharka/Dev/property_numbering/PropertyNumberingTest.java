/*
 * Robolectric tests that drive the property numbering activity from its e-services tile through
 * the request form, the attachment step, the payment step and the finish step, then check what the
 * stub server stored. open logs in and starts the activity. plot fills the first form and waits
 * for the attachment fragment. upToPayment chains open, plot and two attach calls, so each test
 * starts from the payment fragment with its buttons answered. The tests switch the shared server's
 * billing answer and read the newest row of the requests table, so an earlier flow's row is never
 * the one checked.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningTest;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.Json;

/** Property numbering from its e-services tile (logged in), paid online or by voucher; one record. */
public class PropertyNumberingTest extends LandTest {

    private static PropertyNumberingActivity open() {
        // The log-in comes before the start, so the activity opens as the logged-in flow.
        Investor.logIn("0");
        return start(PropertyNumberingActivity.class, eService(home(), R.string.title_property_numbering));
    }

    private static Fragment screen(androidx.fragment.app.FragmentActivity a, int container) {
        // Fragment commits are posted to the main looper; idling it first makes findFragmentById
        // see the fragment the last click asked for, not the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    private static Fragment screen(PropertyNumberingActivity a) {
        return screen(a, R.id.container_main_property_numbering);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Plot 100/A of Garden District, residential; extension when asked, else new construction. */
    private static void plot(PropertyNumberingActivity a, boolean extension) throws Exception {
        Investor.pick(a, R.id.sp_property_number_select_city, "Central City");
        Investor.pick(a, R.id.sp_property_number_select_suburb, "North Suburb");
        Investor.pick(a, R.id.sp_property_number_select_area, "Garden District");
        Investor.pick(a, R.id.sp_property_number_land_usage, "Residential");
        TextView plot = a.findViewById(R.id.tv_property_numbering_government_plot_no);
        // The plot field may have no click listener yet after the earlier picks, and a click on it
        // then would do nothing.
        waitFor(plot::hasOnClickListeners);
        plot.performClick();
        // The plot is chosen from the list the click opens, not typed, so only a plot offered for
        // the picked area can be chosen.
        Investor.choose(a, "100/A");
        ((EditText) a.findViewById(R.id.et_property_number_ownership_no)).setText("55-123");
        ((EditText) a.findViewById(R.id.et_property_number_description)).setText("Villa with annex");
        // The switch is clicked only for an extension; left alone, the request stays a new
        // construction, and this choice sets the fee seen at the payment step.
        if (extension) {
            a.findViewById(R.id.switch_property_number_acceptance_certificate_type).performClick();
        }
        a.findViewById(R.id.btn_property_number_next).performClick();
        // The next button moves on only when the form is valid, so this wait also confirms every
        // field passed.
        waitFor(() -> screen(a) instanceof PropertyNumberingAttachmentFragment);
    }

    private static void attach(PropertyNumberingActivity a, int button, int list, String file) throws Exception {
        Investor.attach(a, button, file);
        RecyclerView files = a.findViewById(list);
        // Each attach step is done only when its list shows exactly one file, so a second attach
        // on the same list would never satisfy this wait.
        waitFor(() -> files.getAdapter().getItemCount() == 1);
    }

    /** Fills the request and both attachments; answers at the payment step once its buttons are set. */
    private static PropertyNumberingActivity upToPayment(boolean extension) throws Exception {
        PropertyNumberingActivity a = open();
        plot(a, extension);
        attach(a, R.id.ib_pn_site_plan, R.id.rv_pn_site_plan, "site-plan.png");
        // a scan whose name ends in capitals, as some scanners name them
        attach(a, R.id.ib_pn_building_permit, R.id.rv_pn_building_permit, "permit.PNG");
        a.findViewById(R.id.ib_next).performClick();
        // The attachment step has both files, so the next click must reach the payment fragment at
        // once; an assert, not a wait, proves no validation toast held it back.
        assertTrue(screen(a) instanceof PropertyNumberingMakePaymentFragment);
        // the buttons show before the server says which are enabled; its loader keeps a user from tapping until then
        waitForAnswers();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_get_payment_voucher).getVisibility());
        return a;
    }

    private static JsonObject lastRequest() {
        java.util.List<JsonObject> all = server.store.table("property_numbering_requests").all();
        // The newest stored row is the one the latest flow submitted. On an empty table, index -1
        // throws IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    @Test
    public void numberPropertyAndPayOnline() throws Exception {
        // The billing check answers paid for any reference, so the gateway round trip ends in
        // success.
        server.billing = ref -> true;
        PropertyNumberingActivity a = upToPayment(false);
        assertEquals("300.0 AED", text(a, R.id.tv_property_number_fee_amount));
        a.findViewById(R.id.btn_pay).performClick();
        // A one-element array lets the lambda below store the started intent, because a captured
        // local variable must be effectively final.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = startedForResult(a, WebviewActivity.class)) != null);
        WebviewActivity web = start(WebviewActivity.class, page[0]);
        payAtGateway(web);
        waitFor(() -> {
            // Each poll moves the main looper clock on by 500 ms, so work the web view posts with
            // a delay runs before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return web.isFinishing();
        });
        // The web activity's result is handed back to the waiting activity for the intent it
        // started, which leads to the finish fragment.
        returnResult(a, page[0], web);
        assertTrue(screen(a) instanceof PropertyNumberingFinishRequestFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        JsonObject request = lastRequest();
        assertEquals(Json.str(request, "TransactionNo"), text(a, R.id.tv_transaction_id));
        // The ownership number was typed with a hyphen, and the stored value has it dropped:
        // "55-123" becomes "55123".
        assertEquals("55123", Json.str(request, "OwnerShipNo"));
        // The attachment type ids are read in the order the server stored them and compared as one
        // JSON array string, so a change in order fails the test.
        assertEquals("[\"86\",\"404\"]", Json.GSON.toJson(new String[]{Json.str(request.getAsJsonArray("attachments").get(0).getAsJsonObject(), "attachmentTypeId"),
                Json.str(request.getAsJsonArray("attachments").get(1).getAsJsonObject(), "attachmentTypeId")}));
        // The second attachment was named with a capital extension, yet its stored mime type is
        // lower case.
        assertEquals("image/png", Json.str(request.getAsJsonArray("attachments").get(1).getAsJsonObject(), "mimeType"));
        assertTrue(Json.str(request, "ReceiptNo").length() > 0);

        // The same flow is run again with billing reporting unpaid, through a new activity, so the
        // gateway return must show the failure panel.
        server.billing = Billing.UNPAID;
        PropertyNumberingActivity unpaid = upToPayment(false);
        unpaid.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> (page[0] = startedForResult(unpaid, WebviewActivity.class)) != null);
        WebviewActivity unpaidWeb = start(WebviewActivity.class, page[0]);
        payAtGateway(unpaidWeb);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return unpaidWeb.isFinishing();
        });
        returnResult(unpaid, page[0], unpaidWeb);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_failure).getVisibility());
        // The newest record, the unpaid one, has no transaction number.
        assertEquals(null, Json.str(lastRequest(), "TransactionNo"));
    }

    @Test
    public void voucherAndFreeRequestsSkipThePaymentPage() throws Exception {
        // a voucher to pay later: the finish step submits it and offers the voucher
        PropertyNumberingActivity a = upToPayment(false);
        a.findViewById(R.id.btn_get_payment_voucher).performClick();
        // All three conditions are awaited together, because the voucher link and the transaction
        // id can show after the fragment change.
        waitFor(() -> screen(a) instanceof PropertyNumberingFinishRequestFragment
                && a.findViewById(R.id.tv_download_voucher).getVisibility() == View.VISIBLE
                && !text(a, R.id.tv_transaction_id).isEmpty());
        JsonObject voucher = lastRequest();
        // A voucher submission is stored with flag "1"; the free submission below stores "0".
        assertEquals("1", Json.str(voucher, "IsPaymentVoucherorPay"));
        assertEquals(Json.str(voucher, "TransactionNo"), text(a, R.id.tv_transaction_id));
        a.findViewById(R.id.tv_download_voucher).performClick();
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = started(null)) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        File[] saved = new File(a.getFilesDir(), "attachments").listFiles();
        // The voucher file saved under the app's attachments folder holds the voucher heading
        // followed by the record's transaction number.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8).contains("PropertyNumberingVoucher " + Json.str(voucher, "TransactionNo")));

        // an extension costs nothing: it is submitted at once, not as a voucher
        PropertyNumberingActivity free = upToPayment(true);
        // Choosing extension in plot makes the fee zero.
        assertEquals("0 AED", text(free, R.id.tv_property_number_fee_amount));
        // With a zero fee the pay button reads as a submit button and submits directly, with no
        // gateway page.
        assertEquals(free.getString(R.string.suggestions_submit), text(free, R.id.btn_pay));
        free.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> screen(free) instanceof PropertyNumberingFinishRequestFragment);
        JsonObject request = lastRequest();
        assertEquals("0", Json.str(request, "IsPaymentVoucherorPay"));
        assertEquals(Json.str(request, "TransactionNo"), text(free, R.id.tv_transaction_id));
        assertEquals(View.GONE, free.findViewById(R.id.tv_download_voucher).getVisibility());
    }

    @Test
    public void requestNeedsAKnownPlotAndBothAttachments() throws Exception {
        // No suburb is picked in this test, and the plot and land usage checks still come first.
        PropertyNumberingActivity a = open();
        Investor.pick(a, R.id.sp_property_number_select_city, "Central City");
        Investor.pick(a, R.id.sp_property_number_select_area, "Garden District");
        a.findViewById(R.id.btn_property_number_next).performClick();
        // With no plot chosen, the first click on next is refused with the invalid-plot toast.
        assertEquals(a.getString(R.string.land_guide_invalid_govt_plot_number), ShadowToast.getTextOfLatestToast());
        TextView plot = a.findViewById(R.id.tv_property_numbering_government_plot_no);
        waitFor(plot::hasOnClickListeners);
        plot.performClick();
        Investor.choose(a, "101");
        a.findViewById(R.id.btn_property_number_next).performClick();
        // Once a plot is chosen, the next refusal is for the missing land usage, so the checks run
        // plot first, then land usage.
        assertEquals(a.getString(R.string.property_number_select_landusage_valid), ShadowToast.getTextOfLatestToast());
        Investor.pick(a, R.id.sp_property_number_land_usage, "Commercial");
        a.findViewById(R.id.btn_property_number_next).performClick();
        waitFor(() -> screen(a) instanceof PropertyNumberingAttachmentFragment);

        a.findViewById(R.id.ib_next).performClick();
        // With no files, the attachment step asks for the site plan first; with only the site
        // plan, it asks for the building permit and stays on this fragment.
        assertEquals(a.getString(R.string.pad_please_attach_site_plan), ShadowToast.getTextOfLatestToast());
        attach(a, R.id.ib_pn_site_plan, R.id.rv_pn_site_plan, "site-plan.png");
        a.findViewById(R.id.ib_next).performClick();
        assertEquals(a.getString(R.string.building_permit_validation), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(a) instanceof PropertyNumberingAttachmentFragment);
    }

    @Test
    public void aCityWithoutSuburbsOffersItsAreas() throws Exception {
        PropertyNumberingActivity a = open();
        Investor.pick(a, R.id.sp_property_number_select_city, "Coastal City");
        Investor.pick(a, R.id.sp_property_number_select_area, "Harbour District");
        TextView plot = a.findViewById(R.id.tv_property_numbering_government_plot_no);
        // A plot field that becomes clickable shows that picking only city and area is enough
        // here, with no suburb.
        waitFor(plot::hasOnClickListeners);
    }

    /** A property numbering record from My Services, with its voucher. */
    @Test
    public void viewNumberingRecordFromMyServices() throws Exception {
        MyRequestActivity services = PhysicalPlanningTest.myServicesRow("ahmed.ali", "5", "PN-2024-0031");
        // The My Services row opens the property numbering detail fragment inside the My Requests
        // container.
        assertTrue(screen(services, R.id.containerMain) instanceof PropertyNumberingMyServiceDetail);
        // The detail is filled in only after the record loads, so its scroll view stays hidden
        // until then.
        waitFor(() -> services.findViewById(R.id.sv_main).getVisibility() == View.VISIBLE);
        assertEquals("Under review", text(services, R.id.tv_property_numbering_status));
        assertEquals("Not paid", text(services, R.id.tv_property_numbering_payment_status));
        assertEquals("New construction", text(services, R.id.tv_property_numbering_acceptance_certificate_type));
        // The record is unpaid, so its receipt button is hidden and only the voucher button is
        // offered.
        assertEquals(View.GONE, services.findViewById(R.id.btn_print_receipt).getVisibility());

        services.findViewById(R.id.btn_print_voucher).performClick();
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = started(null)) != null);
        assertEquals("application/pdf", viewer[0].getType());
        // This voucher is saved to external pictures storage, not the internal attachments folder
        // the finish step used. The newest listed file is read as the one just saved.
        File[] saved = services.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(new String(Files.readAllBytes(saved[saved.length - 1].toPath()), StandardCharsets.UTF_8).contains("PropertyNumberingVoucher PN-2024-0031"));
    }
}
