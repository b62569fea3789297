/*
 * Robolectric tests of the logged-in locating interlock application, run against the stub server.
 * plotInformation fills the applicant and plot step and triggers its validation toasts in order
 * (land usage, then the responsible person's mobile), and stops on a given owner ID. upToPayment
 * attaches the files and reaches the fee screen, and pay completes the gateway and lands on the
 * done step. step idles the main looper before it reads the current fragment. One test checks
 * unpaid and paid outcomes and the stored request. The other checks the owner ID length and which
 * attachments are required.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoTest;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.Json;
import stubserver.routes.GatewayRoutes;

/** A locating interlock application from its e-services tile (logged in): plot, attachments, fee, payment, done. */
public class LocatingInterlockTest extends LandTest {

    /**
     * Puts billing back to unpaid after each test, undoing the ref -> true that the payment test
     * installs.
     */
    @After
    public void unpaid() {
        server.billing = Billing.UNPAID;
    }

    private static Fragment step(LocationInterlockActivity a) {
        // Runs pending main-looper work so that a fragment transaction is committed before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_location_interlock);
    }

    private static String text(LocationInterlockActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(LocationInterlockActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The applicant and plot information of a commercial plot, up to the attachments. */
    private static LocationInterlockActivity plotInformation(String ownerId) throws Exception {
        login("mariam.saeed", "1");
        LocationInterlockActivity a = start(LocationInterlockActivity.class, eService(home(), R.string.heading_locating_interlock));
        // The mobile number is prefilled from the logged-in user's profile.
        assertEquals("0501234567", text(a, R.id.et_applicant_mobile_no_li));
        type(a, R.id.et_applicant_designation_li, "Site engineer");
        RequestForInfoTest.pick(a, R.id.sp_li_select_city, "Central City");
        RequestForInfoTest.pick(a, R.id.sp_li_select_area, "Garden District");
        // Waits until the plot field shows the plot-number placeholder, the point at which a plot
        // can be picked.
        waitFor(() -> text(a, R.id.et_li_area_of_plot).equals(a.getString(R.string.et_land_info_plot_no)));
        a.findViewById(R.id.et_li_area_of_plot).performClick();
        Investor.choose(a, "101");
        type(a, R.id.et_li_plot_area_add_info, "450");
        a.findViewById(R.id.btn_next_li_add_info).performClick();
        // The first Next has no land usage chosen, so validation stops there before it checks the
        // other fields.
        assertEquals(a.getString(R.string.property_number_select_landusage_valid), ShadowToast.getTextOfLatestToast());
        RequestForInfoTest.pick(a, R.id.sp_li_land_usage, "Commercial");
        type(a, R.id.et_li_owner_name_add_info, "Khalid Saeed");
        // A 6-digit mobile is refused next.
        type(a, R.id.et_li_owner_number_of_responsible_person, "050123");
        a.findViewById(R.id.btn_next_li_add_info).performClick();
        assertEquals(a.getString(R.string.reg_mobile_validation), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_li_owner_number_of_responsible_person, "0557654321");
        // The caller's ID decides whether this Next moves to the attachments step or leaves an
        // error on the field.
        type(a, R.id.et_li_owner_emirates_id, ownerId);
        a.findViewById(R.id.btn_next_li_add_info).performClick();
        return a;
    }

    /** Attaches the site plan (a PDF, as the picker offers) and the owner's Emirates ID; the payment step. */
    private static LocationInterlockActivity upToPayment() throws Exception {
        LocationInterlockActivity a = plotInformation("784197512345672");
        assertTrue(step(a) instanceof LocatingInterlockAttachmentFragment);
        // Each attach is settled before the next, so the first file is registered before the
        // second picker result arrives.
        Investor.attach(a, R.id.btn_ld_add_files_site_plan, "site-plan.pdf");
        settle();
        Investor.attach(a, R.id.btn_ld_add_files_emirates_id, "owner-id.png");
        settle();
        a.findViewById(R.id.ib_next_attachment_ld).performClick();
        waitFor(() -> step(a) instanceof LocatingInterlockMakePaymentFragment);
        // The fee of 500 and the total of 510 differ by 10, and the total is the amount sent to
        // the gateway.
        assertEquals("500 AED", text(a, R.id.tv_fee_amount));
        assertEquals("510 AED", text(a, R.id.tv_total_fee));
        return a;
    }

    private static void pay(LocationInterlockActivity a) throws Exception {
        a.findViewById(R.id.ib_confirm).performClick();
        payOnGatewayPage(a, WebviewActivity.class);
        // The done step is reached whether or not the payment succeeded.
        assertTrue(step(a) instanceof LocatingInterlockDoneFragment);
    }

    @Test
    public void applyForACommercialPlotAndPay() throws Exception {
        LocationInterlockActivity unpaid = upToPayment();
        pay(unpaid);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_failure).getVisibility());
        assertEquals(unpaid.getString(R.string.physical_planning_payment_unsuccessful), text(unpaid, R.id.tv_failure));

        server.billing = ref -> true;
        LocationInterlockActivity a = upToPayment();
        pay(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        JsonObject request = server.store.table("interlock_requests").find("TransactionNo", text(a, R.id.tv_transaction_id));
        assertEquals("101", Json.str(request, "GovNum"));
        // The Commercial land usage is stored as id 15.
        assertEquals("15", Json.str(request, "LandUsageId"));
        // The gateway payment for the request's reference is the 510 total.
        assertEquals("510", Json.str(GatewayRoutes.payment(server, Json.str(request, "ReferenceNo")), "Amount"));
        assertTrue(Json.str(request, "SitePlanAttachments").endsWith(".pdf"));
    }

    @Test
    public void ownerIdAndTheRequiredAttachments() throws Exception {
        // A 14-digit ID leaves an error on the field and the step does not advance.
        LocationInterlockActivity shortId = plotInformation("78419751234567");
        assertEquals(shortId.getString(R.string.reg_valid_id_number), ((EditText) shortId.findViewById(R.id.et_li_owner_emirates_id)).getError().toString());

        LocationInterlockActivity a = plotInformation("784197512345672");
        assertTrue(step(a) instanceof LocatingInterlockAttachmentFragment);
        a.findViewById(R.id.ib_next_attachment_ld).performClick();
        // With nothing attached, the site plan is asked for first.
        assertEquals(a.getString(R.string.pad_please_attach_site_plan), ShadowToast.getTextOfLatestToast());
        // A JPEG site plan passes, since the next complaint is about the ID copy.
        Investor.attach(a, R.id.btn_ld_add_files_site_plan, "site-plan.jpg");
        settle();
        a.findViewById(R.id.ib_next_attachment_ld).performClick();
        assertEquals(a.getString(R.string.registration_attach_personal_id_copy), ShadowToast.getTextOfLatestToast());
        assertTrue(step(a) instanceof LocatingInterlockAttachmentFragment);
    }
}
