/*
 * Drives the granted-land certificate service end to end against the stub server. The home
 * screen's tile opens a login, and the login hands over to the certificate activity. Each test
 * then fills a step, confirms, and checks both the screen and the tables the server stored. The
 * helpers share the activity under test and the static server, whose billing rule decides whether
 * a gateway payment succeeds; that rule is reset to unpaid after every test. Tests that replace a
 * server route put the normal routes back in a finally block. The older wizard is reached by
 * swapping its first fragment in directly, then walking add-info, attachments and payment in that
 * order.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.ui.LoginTest;
import com.google.gson.JsonObject;
import com.mukesh.OtpView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.Json;
import stubserver.StubServer;
import stubserver.routes.GatewayRoutes;
import stubserver.routes.RequestRoutes;

/** A certificate of granted land from its e-services tile, through the login gate; and the older wizard. */
public class GrantedLandTest extends LandTest {

    /**
     * Runs after every test, so a test that accepts all payments cannot pass that rule on to the
     * next one; the bank test's first certificate depends on starting unpaid.
     */
    @After
    public void unpaid() {
        server.billing = Billing.UNPAID;
    }

    /** The e-services tile asks for a login first, then opens the service. */
    private static CertificateGrantedLandActivity open() {
        // The tile answers with an intent for the login gate rather than for the service itself.
        Intent gate = eService(home(), R.string.issuing_certificate_of_granted_land);
        SingleLoginActivity login = LoginTest.login(gate, "mariam.saeed", "m1234567");
        // Only once the login screen is finishing has it started the certificate activity, whose
        // intent is read next.
        waitFor(login::isFinishing);
        return start(CertificateGrantedLandActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Idling the main looper first lets pending fragment transactions commit, so the fragment read
     * from the container is the current step and not the previous one.
     */
    private static Fragment step(CertificateGrantedLandActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_certificate_granted_land);
    }

    private static String text(CertificateGrantedLandActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the letter receiver; the fee panel it shows. */
    private static void receiver(CertificateGrantedLandActivity a, String name) {
        // The fee panel's visibility is waited for rather than assumed, because it shows only
        // after the work the choice starts has run.
        RequestForInfoTest.pick(a, R.id.sp_li_select_letter_receiver, name);
        waitFor(() -> a.findViewById(R.id.llPaymentScreen).getVisibility() == View.VISIBLE);
    }

    /** Pays on the page the certificate screen opened; back on the done screen. */
    private static void pay(CertificateGrantedLandActivity a) throws Exception {
        // Confirming has opened the payment page in a WebviewActivity. Whether the payment
        // succeeds or fails, the activity must end on its done step, which carries both the
        // success and the failure panel.
        payOnGatewayPage(a, WebviewActivity.class);
        assertTrue(step(a) instanceof CertificateGrantedLandDoneFragment);
    }

    private static CertificateGrantedLandActivity bankCertificate() throws Exception {
        CertificateGrantedLandActivity a = open();
        // The Emirates ID field comes prefilled for the logged-in user.
        assertEquals("784198012345671", text(a, R.id.et_granted_land_emirates_id_text_field));
        receiver(a, "Commercial Bank");
        // The fee is 200 and the total is 10 above it, 210, which is also the amount the gateway
        // is later asked for.
        assertEquals("200 AED", text(a, R.id.tv_fee_amount));
        assertEquals("210 AED", text(a, R.id.tv_total_fee));
        a.findViewById(R.id.ib_confirm).performClick();
        pay(a);
        return a;
    }

    @Test
    public void certificateForABankPaidAndRated() throws Exception {
        CertificateGrantedLandActivity unpaid = bankCertificate();
        // With billing still unpaid, the flow still ends on the done step, but with the failure
        // panel and the unsuccessful-payment message.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_failure).getVisibility());
        assertEquals(unpaid.getString(R.string.physical_planning_payment_unsuccessful), text(unpaid, R.id.tv_failure));

        // From here the stub accepts every payment reference, so a second run of the same flow
        // reaches the success panel.
        server.billing = ref -> true;
        CertificateGrantedLandActivity a = bankCertificate();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        // The stored request is found by the transaction number the success panel shows. It keeps
        // the receiver as code 3, not as its label, and the gateway record for its reference holds
        // the full 210.
        JsonObject request = server.store.table("certificate_requests").find("TransactionNo", text(a, R.id.tv_transaction_id));
        assertEquals("3", Json.str(request, "LetterReceiver"));
        assertEquals("210", Json.str(GatewayRoutes.payment(server, Json.str(request, "ReferenceNo")), "Amount"));
        assertEquals("Mariam Saeed Rashid", Json.str(request, "BenificiaryName"));

        // the done screen asks how happy the user is with this service
        a.findViewById(R.id.ib_ok).performClick();
        // OK on the done step swaps in the happiness feedback step, which receives the service's
        // module id 3 through its arguments.
        waitFor(() -> step(a) instanceof HappinessFeedbackFragment);
        assertEquals("3", step(a).getArguments().getString("happiness_module_id"));
    }

    @Test
    public void anotherHoldersIdNeedsTheCodeSentToTheirMobile() throws Exception {
        CertificateGrantedLandActivity a = open();
        receiver(a, "Civil Court");
        a.findViewById(R.id.ib_confirm).performClick();
        // A court receiver needs a letter number, so confirming without one stops at a toast.
        assertEquals(a.getString(R.string.validation_court_letter_number), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_court_letter_no)).setText("CL-1203");
        ((EditText) a.findViewById(R.id.et_court_legacy_no)).setText("LG-77");
        a.findViewById(R.id.et_court_letter_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is the fifth month; the request later stores
        // this letter date month first, as 05/12.
        date.updateDate(2024, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText id = a.findViewById(R.id.et_granted_land_emirates_id_text_field);
        // Fourteen digits, one short of the fifteen in an Emirates ID, fail the local check and
        // set an error on the field without asking the server.
        id.setText("78419751234567");
        a.findViewById(R.id.ib_confirm).performClick();
        assertEquals(a.getString(R.string.reg_valid_id_number), id.getError().toString());
        // nobody holds this ID
        id.setText("784199912345679");
        // A well-formed ID for which the server knows no holder comes back as an alert carrying
        // the invalid-ID message.
        a.findViewById(R.id.ib_confirm).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(a.getString(R.string.invalid_emirates_id), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // the holder's mobile is shown masked; a code is sent to it
        id.setText("784197512345672");
        // For a known holder, the alert masks the mobile down to its last three digits, 321, which
        // match the number the message is sent to below.
        a.findViewById(R.id.ib_confirm).performClick();
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("*******321"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the alert opens a second dialog; the wait is for its OTP view, since the
        // latest dialog changes underneath.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.otp_view) != null);
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        List<JsonObject> sms = server.store.table("sent_messages").all();
        // The last stored message is the one just sent, and stripping every non-digit from its
        // text leaves only the code.
        JsonObject sent = sms.get(sms.size() - 1);
        assertEquals("0557654321", Json.str(sent, "To"));
        String code = Json.str(sent, "Text").replaceAll("\\D", "");
        ((OtpView) otp.findViewById(R.id.otp_view)).setText(code.equals("1234") ? "4321" : "1234");
        // The code just entered is whichever of 1234 and 4321 differs from the real one, so it is
        // always wrong; a real code of 1234, for example, gets 4321. After the wrong code no
        // request is stored for the holder.
        assertEquals("Entered OTP is not correct", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.table("certificate_requests").find("EmiratesIdNumber", "784197512345672"));
        ((OtpView) otp.findViewById(R.id.otp_view)).setText(code);
        // The right code submits the request and opens the payment page for a result. The request
        // then exists, with the holder's name as beneficiary and the chosen letter date.
        waitFor(() -> startedForResult(a, WebviewActivity.class) != null);
        JsonObject request = server.store.table("certificate_requests").find("EmiratesIdNumber", "784197512345672");
        assertEquals("Omar Khalid Hamad", Json.str(request, "BenificiaryName"));
        assertEquals("05/12/2024", Json.str(request, "CourtLetterDate"));
    }

    /** Fills the older wizard's beneficiary, born 5 January 1988, and taps Next. */
    private static void beneficiaryAndNext(CertificateGrantedLandActivity a) {
        ((EditText) a.findViewById(R.id.et_beneficiary_name)).setText("Salem Ali");
        ((EditText) a.findViewById(R.id.et_emirates_id)).setText("784198812345674");
        ((EditText) a.findViewById(R.id.et_email)).setText("salem@mail.example");
        // These spinners are picked by the text of their rows, not by position.
        RequestForInfoTest.pick(a, R.id.sp_li_select_gender, "Male");
        RequestForInfoTest.pick(a, R.id.sp_li_select_nationality, a.getString(R.string.uae));
        a.findViewById(R.id.tv_dob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is the first month, because DatePicker months count from 0; the request later
        // stores this birth date month first.
        date.updateDate(1988, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_next_cgl_add_info).performClick();
        // Advancing the main looper by 300 ms runs the work Next posted with a delay up to that
        // point, so the caller can check which step is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Opens the older wizard for a bank's certificate, up to its attachments step with the copies attached. */
    private static CertificateGrantedLandActivity olderWizardAttached() throws Exception {
        CertificateGrantedLandActivity a = open();
        // The older wizard's first step is swapped into the container directly, replacing the step
        // the tile opened.
        a.switchScreen(new CertificateGrantedLandAddInfoFragment(), R.id.container_main_certificate_granted_land);
        assertTrue(step(a) instanceof CertificateGrantedLandAddInfoFragment);
        // These are picked branch first: the receiver and town lists only follow once the branch
        // list has answered.
        RequestForInfoTest.pick(a, R.id.sp_li_select_branch, "Main Branch");
        RequestForInfoTest.pick(a, R.id.sp_li_select_letter_receiver, "Commercial Bank");
        RequestForInfoTest.pick(a, R.id.sp_li_select_town, "Town 12");
        beneficiaryAndNext(a);
        assertTrue(step(a) instanceof CertificateGrantedLandAttachmentFragment);

        a.findViewById(R.id.ib_next_attachment_cgl).performClick();
        // Next with no attachment is refused with the passport-copy toast.
        assertEquals(a.getString(R.string.validation_passport_copy), ShadowToast.getTextOfLatestToast());
        Investor.attach(a, R.id.btn_cgl_passport_copy, "passport.png");
        // Settling after each file lets the work that file started finish before the next attach
        // reads the latest dialog and the started-activity queue.
        settle();
        Investor.attach(a, R.id.btn_cgl_al_khaed_copy, "al-kaed.jpg");
        settle();
        Investor.attach(a, R.id.btn_cgl_emirates_id, "emirates-id.png");
        settle();
        return a;
    }

    @Test
    public void olderWizardFromItsOwnScreen() throws Exception {
        server.billing = ref -> true;
        CertificateGrantedLandActivity a = olderWizardAttached();
        a.findViewById(R.id.ib_next_attachment_cgl).performClick();
        // The payment step follows Next only after its work has run, so it is waited for.
        waitFor(() -> step(a) instanceof CertificateGrantedLandMakePaymentFragment);
        assertEquals("210 AED", text(a, R.id.tv_total_fee));
        a.findViewById(R.id.ib_confirm).performClick();
        pay(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        JsonObject request = server.store.table("certificate_requests").find("TransactionNo", text(a, R.id.tv_transaction_id));
        assertEquals("01/05/1988", Json.str(request, "DateOfBirth"));
        // Attachment fields hold server paths under Uploads/, not local file names.
        assertTrue(Json.str(request, "EmiratesIdCopyAttachments").startsWith("Uploads/"));
        // the gateway was told who pays
        assertEquals("Salem Ali", Json.str(GatewayRoutes.payment(server, Json.str(request, "ReferenceNo")), "Name"));
    }

    @Test
    public void olderWizardCountsAFeeItCannotReadAsNone() throws Exception {
        CertificateGrantedLandActivity a = olderWizardAttached();
        // the fee service answers without a usable amount
        server.api("GetCalculateFeeForLocatingInterlock", r -> Json.obj("Status", "0", "Message", "Success", "Amount", "", "serviceFee", "10"));
        // The replaced route is restored in finally, so even a failed wait leaves the server with
        // its normal routes for later tests.
        try {
            a.findViewById(R.id.ib_next_attachment_cgl).performClick();
            waitFor(() -> step(a) instanceof CertificateGrantedLandMakePaymentFragment);
        } finally {
            RequestRoutes.register(server);
        }
        // With the amount empty, the total shows 0 rather than the service fee of 10, and with
        // nothing to pay the confirm button reads submit.
        assertEquals("0 AED", text(a, R.id.tv_total_fee));
        assertEquals(a.getString(R.string.suggestions_submit), text(a, R.id.ib_confirm));
    }

    @Test
    public void olderWizardStopsWhenTheBranchesDidNotLoad() {
        CertificateGrantedLandActivity a = open();
        // the branch list fails, so the receivers and towns after it are not asked either
        server.api("getbrancheslist", r -> {
            // Throwing Fail makes the stub answer the branch request with status 503.
            throw new StubServer.Fail(503, "Service unavailable");
        });
        try {
            a.switchScreen(new CertificateGrantedLandAddInfoFragment(), R.id.container_main_certificate_granted_land);
            assertTrue(step(a) instanceof CertificateGrantedLandAddInfoFragment);
            // Waits for the step's requests to be answered, the failed branch list among them,
            // before the normal routes come back, so the failure is what the step saw.
            waitForAnswers();
        } finally {
            RequestRoutes.register(server);
        }
        beneficiaryAndNext(a);
        // With no branch loaded none could be chosen, so Next is refused with the branch toast and
        // the add-info step stays shown.
        assertEquals(a.getString(R.string.validation_branch), ShadowToast.getTextOfLatestToast());
        assertTrue(step(a) instanceof CertificateGrantedLandAddInfoFragment);
    }
}
