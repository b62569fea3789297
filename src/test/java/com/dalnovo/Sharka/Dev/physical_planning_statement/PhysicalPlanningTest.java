/*
 * Robolectric tests that drive the physical planning statement screens from a signed-in e-services
 * tile through the plot form, the attachments, gateway payment, and the rows the stub server
 * stores, plus the record detail reached from My Services or the record-id box. The helpers form
 * one chain: open starts the activity, plot fills the information step, attachments adds both
 * files, upToPayment checks the fee and adds a courier, and pay completes the gateway page. Each
 * step checks the fragment in the planning container through screen, which first runs pending
 * main-looper work. The tests share the stub server's tables and its billing rule, and one test
 * changes the static app language.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.GrantedMapsTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.Json;

/** The physical planning statement from its e-services tile (logged in), paid at the gateway. */
public class PhysicalPlanningTest extends LandTest {

    /**
     * Logs in before the activity starts, so the tile is reached as a signed-in user; each call
     * builds a fresh activity, which lets one test run the flow twice.
     */
    private static PhysicalPlanningActivity open() {
        login("khalid.saeed", "41");
        return start(PhysicalPlanningActivity.class, eService(home(), R.string.physical_planning_action_bar_title));
    }

    /**
     * Idles the main looper before the lookup so that queued fragment transactions are applied;
     * without it, the lookup can return the fragment that was shown before the last click. The
     * container id is a parameter so the My Services screen can use it too.
     */
    static Fragment screen(androidx.fragment.app.FragmentActivity a, int container) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Fixes the container to the planning activity's main container.
     */
    private static Fragment screen(PhysicalPlanningActivity a) {
        return screen(a, R.id.container_main_physical_planning);
    }

    /**
     * Casts the view to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** City, suburb, area and land usage of plot 101, as the English lists show them. */
    private static final String[] GARDEN_DISTRICT = {"Central City", "North Suburb", "Garden District", "Residential"};

    /** Skips the lookup and fills the plot of a conditions request: plot 101 of Garden District. */
    private static void plot(PhysicalPlanningActivity a, String plotArea, String owner, String... place) throws Exception {
        // Skip bypasses the previous-application lookup; the earlier-application test takes the
        // other path, through ib_next.
        a.findViewById(R.id.ib_skip).performClick();
        assertTrue(screen(a) instanceof PhysicalPlanningEnterInformationFragment);
        // place is read at indexes 0 to 3, so callers must pass four names in the order city,
        // suburb, area and land usage. The names must match the list entries in the active
        // language: English here, Arabic in the Arabic test.
        Investor.pick(a, R.id.sp_physical_planning_select_city, place[0]);
        Investor.pick(a, R.id.sp_physical_planning_select_suburb, place[1]);
        Investor.pick(a, R.id.sp_physical_planning_select_area, place[2]);
        Investor.pick(a, R.id.sp_physical_planning_land_usage, place[3]);
        TextView plot = a.findViewById(R.id.tv_physical_planning_government_plot_no);
        // The plot number view gets its click listener only after the selections above have
        // loaded; clicking earlier would start nothing, so the test polls for the listener.
        waitFor(plot::hasOnClickListeners);
        plot.performClick();
        // The peek checks that the plot number picker was started without taking its intent off
        // the started-activity queue.
        assertEquals(PhysicalPlanningPlotNumberActivity.class.getName(), shadowOf(a).peekNextStartedActivity().getComponent().getClassName());
        Investor.choose(a, "101");
        ((EditText) a.findViewById(R.id.et_physical_planning_plot_area)).setText(plotArea);
        ((EditText) a.findViewById(R.id.et_physical_planning_ownership_name)).setText(owner);
        // Next validates the fields. An empty owner name or plot area shows a toast and keeps the
        // form, as formAndAttachmentsRefuseMissingData relies on.
        a.findViewById(R.id.btn_physical_planning_next).performClick();
    }

    /** A conditions request with both attachments, up to the payment step, with a courier. */
    private static void upToPayment(PhysicalPlanningActivity a) throws Exception {
        // A conditions request for a 1200 plot with both attachments shows a total of 510.0 AED; a
        // plot inquiry costs less, as the validation test notes.
        plot(a, "1200", "Khalid Saeed", GARDEN_DISTRICT);
        attachments(a);
        assertEquals("510.0 AED", text(a, R.id.tv_total_fee));

        // The courier step comes after the fee check and before payment.
        GrantedMapsTest.courier(a, CourierInfoActivity.class);
    }

    /** Attaches the site plan and the Emirates ID and goes on to the payment step. */
    private static void attachments(PhysicalPlanningActivity a) throws Exception {
        // The switch to the attachments fragment happens after Next returns, so the test polls for
        // it instead of asserting at once.
        waitFor(() -> screen(a) instanceof PhysicalPlanningAttachmentsFragment);
        ((EditText) a.findViewById(R.id.et_physical_planning_emirates_id_text_field)).setText("784198512345678");
        Investor.attach(a, R.id.btn_physical_planning_add_files_site_plan, "site-plan.png");
        RecyclerView plans = a.findViewById(R.id.rv_physical_planning_site_plan);
        // Each attachment is added asynchronously; waiting for exactly one item in each list keeps
        // the second attach and the Next tap from racing the first.
        waitFor(() -> plans.getAdapter().getItemCount() == 1);
        Investor.attach(a, R.id.btn_physical_planning_add_files_emirates_id, "emirates-id.png");
        RecyclerView ids = a.findViewById(R.id.rv_physical_planning_emirates_id);
        waitFor(() -> ids.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.ib_physical_planning_next).performClick();
        assertTrue(screen(a) instanceof PhysicalPlanningPaymentInformationFragment);
    }

    /**
     * The cast throws if the gateway outcome left any fragment other than the done screen in the
     * container.
     */
    private static PhysicalPlanningDoneFragment pay(PhysicalPlanningActivity a) throws Exception {
        a.findViewById(R.id.ib_pay).performClick();
        payOnGatewayPage(a, WebviewActivity.class);
        return (PhysicalPlanningDoneFragment) screen(a);
    }

    @Test
    public void applyForStatementWithCourierAndPay() throws Exception {
        // A billing rule that answers true for any reference, so the gateway reports the payment
        // as paid.
        server.billing = ref -> true;
        PhysicalPlanningActivity a = open();
        upToPayment(a);
        pay(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        String trxNo = text(a, R.id.tv_transaction_id);
        // The transaction number shown on the success screen is the key that links the screen to
        // the stored request row and to its My Services record.
        JsonObject request = server.store.table("physical_planning_requests").find("TransactionNo", trxNo);
        // The request is stored with RequestType 3 for this conditions-request flow.
        assertEquals("3", Json.str(request, "RequestType"));
        assertEquals("101", Json.str(request, "govNumber"));
        assertEquals("Villa 7, Garden District", Json.str(request, "MailingAddress"));
        assertTrue(Json.str(request, "ReceiptNo").length() > 0);
        // The My Services record points back to the request through RecordID, which must equal the
        // request's Id.
        assertEquals(Json.str(request, "Id"), Json.str(server.store.table("my_services_records").find("trxNo", trxNo), "RecordID"));

        // The same flow runs a second time in this test with billing answering unpaid, so the done
        // screen shows its failure layout and the unsuccessful status text.
        server.billing = Billing.UNPAID;
        PhysicalPlanningActivity unpaid = open();
        upToPayment(unpaid);
        pay(unpaid);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_failure).getVisibility());
        assertEquals(unpaid.getString(R.string.physical_planning_payment_unsuccessful), text(unpaid, R.id.tv_transaction_status));
    }

    @Test
    public void inArabicTheLandUsageIsRecordedInBothLanguages() throws Exception {
        PhysicalPlanningActivity a = open();
        // the app runs in Arabic
        SharkaController.lang = "ar";
        LocaleSinglton.getInstance(a).setLanguage("ar");
        plot(a, "1200", "Khalid Saeed", "المدينة الوسطى", "الضاحية الشمالية", "حي الحدائق", "سكني");
        attachments(a);
        a.findViewById(R.id.ib_pay).performClick();
        // The request row is written when pay is tapped, before the gateway finishes, so waiting
        // for the webview to start is enough.
        waitFor(() -> startedForResult(a, WebviewActivity.class) != null);
        java.util.List<JsonObject> requests = server.store.table("physical_planning_requests").all();
        // The newest row of the table is the one the pay tap just stored.
        JsonObject request = requests.get(requests.size() - 1);
        assertEquals("Residential", Json.str(request, "LandUsageEn"));
        assertEquals("سكني", Json.str(request, "LandUsageAr"));
    }

    @Test
    public void earlierApplicationFillsThePlotAndIsRecordedAsItsType() {
        PhysicalPlanningActivity a = open();
        ((EditText) a.findViewById(R.id.et_previous_application_no)).setText("2040000000000101");
        a.findViewById(R.id.ib_next).performClick();
        waitFor(() -> screen(a) instanceof PhysicalPlanningEnterInformationFragment
                && "100/A".equals(text(a, R.id.tv_physical_planning_government_plot_no)));
        ((EditText) a.findViewById(R.id.et_physical_planning_plot_area)).setText("1500.5");
        a.findViewById(R.id.btn_physical_planning_next).performClick();
        // the attachments are skipped; the request is recorded as the earlier application's type
        waitFor(() -> screen(a) instanceof PhysicalPlanningPaymentInformationFragment);
        a.findViewById(R.id.ib_pay).performClick();
        waitFor(() -> startedForResult(a, WebviewActivity.class) != null);
        java.util.List<JsonObject> requests = server.store.table("physical_planning_requests").all();
        JsonObject request = requests.get(requests.size() - 1);
        // The stored transaction type and application type come from the earlier application
        // rather than from the conditions request.
        assertEquals("204", Json.str(request, "trxTypeId"));
        assertEquals("41", Json.str(request, "appTypeId"));
    }

    @Test
    public void formAndAttachmentsRefuseMissingData() throws Exception {
        PhysicalPlanningActivity a = open();
        // a conditions request needs the owner's name
        plot(a, "1200", "", GARDEN_DISTRICT);
        assertEquals(a.getString(R.string.physical_planning_ownership_name_required), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_physical_planning_plot_area)).setText("");
        ((EditText) a.findViewById(R.id.et_physical_planning_ownership_name)).setText("Khalid Saeed");
        a.findViewById(R.id.btn_physical_planning_next).performClick();
        assertEquals(a.getString(R.string.physical_planning_plot_area_required), ShadowToast.getTextOfLatestToast());
        // a plot inquiry needs no owner and costs less
        ((EditText) a.findViewById(R.id.et_physical_planning_plot_area)).setText("1200");
        // The switch turns the request into a plot inquiry, which needs no owner name, so Next now
        // succeeds with the empty owner.
        a.findViewById(R.id.switch_physical_planning_request_type).performClick();
        a.findViewById(R.id.btn_physical_planning_next).performClick();
        waitFor(() -> screen(a) instanceof PhysicalPlanningAttachmentsFragment);

        // the Emirates ID number has 15 digits, its copy is required, and a map number has 16 digits
        ((EditText) a.findViewById(R.id.et_physical_planning_emirates_id_text_field)).setText("78419851234567");
        a.findViewById(R.id.ib_physical_planning_next).performClick();
        assertEquals(a.getString(R.string.reg_valid_id_number), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_physical_planning_emirates_id_text_field)).setText("784198512345678");
        ((EditText) a.findViewById(R.id.et_physical_planning_map_transaction_no)).setText("2040000000000101");
        a.findViewById(R.id.ib_physical_planning_next).performClick();
        assertEquals(a.getString(R.string.physical_planning_owner_emirates_id_attachment_mandatory), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_physical_planning_map_transaction_no)).setText("204000000000010");
        Investor.attach(a, R.id.btn_physical_planning_add_files_emirates_id, "emirates-id.png");
        RecyclerView ids = a.findViewById(R.id.rv_physical_planning_emirates_id);
        waitFor(() -> ids.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.ib_physical_planning_next).performClick();
        assertEquals(a.getString(R.string.physical_planning_map_transaction_no_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(a) instanceof PhysicalPlanningAttachmentsFragment);
    }

    /** Logs in, opens My Services from its tile and taps the row of the request number. */
    public static MyRequestActivity myServicesRow(String user, String id, String trxNo) {
        // The loop checks only the child views laid out by layOut. Every row whose transaction
        // number matches is clicked; if none matches, nothing is clicked and the list stays shown.
        login(user, id);
        MyRequestActivity services = start(MyRequestActivity.class, eService(home(), R.string.eservice_myservices));
        RecyclerView rows = services.findViewById(R.id.rv_myservices);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        Investor.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (trxNo.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_transaction_no)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        return services;
    }

    /** The user's statement record, opened from My Services, with its receipt. */
    @Test
    public void viewStatementRecordFromMyServices() throws Exception {
        // PP-2024-0035 is a record in the stub server's data, owned by the user with id 41.
        MyRequestActivity services = myServicesRow("khalid.saeed", "41", "PP-2024-0035");
        assertTrue(screen(services, R.id.containerMain) instanceof PhysicalPlanningMyServiceDetail);
        waitFor(() -> services.findViewById(R.id.sv_main).getVisibility() == View.VISIBLE);
        assertEquals("Completed", text(services, R.id.tv_physical_planning_status));
        assertEquals(services.getString(R.string.physical_planning_conditions_request), text(services, R.id.tv_physical_planning_request_type));
        assertEquals("100/A", text(services, R.id.tv_physical_planning_government_plot_no));
        assertEquals("Paid", text(services, R.id.tv_physical_planning_payment_status));
        assertEquals("Residential", text(services, R.id.tv_physical_planning_land_usage));

        // Printing the receipt starts a viewer activity. The test polls started(null) until an
        // intent appears and keeps it in a one-element array, because the lambda cannot assign a
        // local variable.
        services.findViewById(R.id.btn_print_receipt).performClick();
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = started(null)) != null);
        assertEquals("application/pdf", viewer[0].getType());
        // The last file listed in the pictures directory is read as UTF-8 and checked for the
        // receipt text with its transaction number.
        java.io.File[] saved = services.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved[saved.length - 1].toPath()), java.nio.charset.StandardCharsets.UTF_8)
                .contains("PhysicalPlanningReceipt PP-2024-0035"));
    }

    @Test
    public void recordIdBoxOpensARecordWithoutItsStatus() {
        PhysicalPlanningActivity a = open();
        ((EditText) a.findViewById(R.id.et_record_id)).setText("35");
        // The record-id button opens the detail of record 35 directly, without going through My
        // Services.
        a.findViewById(R.id.btn_dummy_sevice_detail).performClick();
        assertTrue(screen(a) instanceof PhysicalPlanningMyServiceDetail);
        waitFor(() -> a.findViewById(R.id.sv_main).getVisibility() == View.VISIBLE);
        assertEquals("100/A", text(a, R.id.tv_physical_planning_government_plot_no));
        // a record that does not exist
        a.onBackPressed();
        assertTrue(screen(a) instanceof PhysicalPlanningTransactionNumberFragment);
        ((EditText) a.findViewById(R.id.et_record_id)).setText("99");
        a.findViewById(R.id.btn_dummy_sevice_detail).performClick();
        assertTrue(screen(a) instanceof PhysicalPlanningMyServiceDetail);
        // Record 99 does not exist: the detail shows its no-detail text and keeps the main scroll
        // view gone.
        waitFor(() -> a.findViewById(R.id.tv_no_detail_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.sv_main).getVisibility());
    }
}
