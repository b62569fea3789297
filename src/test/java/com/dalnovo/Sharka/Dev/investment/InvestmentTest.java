/*
 * Tests for the investment service against the stub server: the lease contract list and its
 * detail, signing a contract, and applying for a new lease. Signing goes first through a signature
 * canvas page, then through a digital identity page inside a dialog. The application moves through
 * info, attachment, payment and done fragments held in container_main_investment. Every test
 * starts signed in with billing set to UNPAID, so a payment fails unless a test replaces
 * server.billing. Web pages are not rendered: the test passes the URL a WebView last loaded
 * through Investor.page and Investor.link, then hands the final URL to that page's WebViewClient.
 * Activities the screen starts are built by hand, and their results are returned with
 * receiveResult.
 */
package com.dalnovo.Sharka.Dev.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;
import stubserver.StubServer;
import stubserver.routes.InvestmentRoutes;

/** Lease contracts (one contract, signing it) and applying for a new lease. */
public class InvestmentTest extends AppTest {

    @Before
    public void logIn() {
        Investor.logIn("0");
        // With UNPAID as the default, a test must set billing itself to get a successful payment.
        server.billing = Billing.UNPAID;
    }

    /** The investor's contracts on the server, new leases included. */
    private static long investorContracts() {
        // New lease requests add contracts for investor1 too, so this count follows the list after
        // an application.
        return server.store.table("lease_contracts").all().stream()
                .filter(c -> c.get("userName").getAsString().equals("investor1")).count();
    }

    private static InvestmentActivity open() {
        // Service tile 16 must open InvestmentActivity for this investor.
        Intent intent = Investor.openService(16);
        assertEquals(InvestmentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InvestmentActivity.class, intent).setup().get();
    }

    private static Fragment screen(InvestmentActivity a) {
        // Idling the main looper first lets pending fragment transactions commit, so
        // findFragmentById returns the screen now showing.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_investment);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView contracts(InvestmentActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_contract_list);
        // The wait passes on any non-empty list; the tests compare the exact count against the
        // server separately.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list is laid out so its rows exist as children.
        Investor.layOut(list);
        return list;
    }

    @Test
    public void viewContractAndSignIt() throws Exception {
        InvestmentActivity a = open();
        RecyclerView list = contracts(a);
        assertEquals(investorContracts(), list.getAdapter().getItemCount());
        assertEquals("Retail kiosk", text(list.getChildAt(0), R.id.tv_contract_title));
        assertEquals("Awaiting signature", text(list.getChildAt(0), R.id.tv_contract_status));
        // 24 months from 01-02-2024
        assertEquals("01-02-2026", text(list.getChildAt(0), R.id.tv_contract_end_date));

        // Tapping a contract replaces the list with its detail fragment.
        list.getChildAt(0).performClick();
        assertTrue(screen(a) instanceof InvestmentContractsDetailFragment);
        // Views are looked up from the content root because the detail fragment's views are not in
        // the list's tree.
        assertEquals("7001", text(a.findViewById(android.R.id.content), R.id.tv_transactionNo));
        assertEquals("01-02-2026", text(a.findViewById(android.R.id.content), R.id.tv_contract_end_date));
        RecyclerView installments = a.findViewById(R.id.rv_contract_installments);
        // The contract's two installments.
        assertEquals(2, installments.getAdapter().getItemCount());
        RecyclerView documents = a.findViewById(R.id.rvDocuments);
        Investor.layOut(documents);
        assertEquals("Lease contract 7001.pdf", text(documents.getChildAt(0), R.id.tvFileName));
        documents.getChildAt(0).findViewById(R.id.imgViewDocument).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The contract document opens as a PDF view.
        assertEquals("application/pdf", shadowOf(a).getNextStartedActivity().getType());

        // signs on the signature canvas
        a.findViewById(R.id.btnSignDocument).performClick();
        Intent canvasIntent = shadowOf(a).getNextStartedActivity();
        CustomSignatureWebView canvas = Robolectric.buildActivity(CustomSignatureWebView.class, canvasIntent).setup().get();
        WebView canvasPage = canvas.findViewById(R.id.signatureWebView);
        // The canvas URL goes through page and link twice to reach the URL the canvas client
        // treats as a finished signature.
        String signed = Investor.link(Investor.page(Investor.link(Investor.page(shadowOf(canvasPage).getLastLoadedUrl()))));
        shadowOf(canvasPage).getWebViewClient().shouldOverrideUrlLoading(canvasPage, signed);
        // Returning the canvas result makes the activity open the digital identity dialog, awaited
        // below.
        shadowOf(a).receiveResult(canvasIntent, shadowOf(canvas).getResultCode(), shadowOf(canvas).getResultIntent());

        // then with the digital identity
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog signing = ShadowAlertDialog.getLatestAlertDialog();
        WebView signer = signing.findViewById(R.id.webView);
        // The identity page needs the same two page-and-link steps as the canvas.
        String finished = Investor.link(Investor.page(Investor.link(Investor.page(shadowOf(signer).getLastLoadedUrl()))));
        shadowOf(signer).getWebViewClient().shouldOverrideUrlLoading(signer, finished);
        // Signing is done once a single row appears in signed_contracts.
        waitFor(() -> server.store.table("signed_contracts").all().size() == 1);

        JsonObject stored = server.store.table("signed_contracts").all().get(0);
        assertEquals("7001", stored.get("trxNo").getAsString());
        // The server marks the contract Signed.
        assertEquals("Signed", server.store.table("lease_contracts").find("trxNo", "7001").get("statusEn").getAsString());
        // The signed contract is then opened as a PDF.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** Fills the new lease information and its Emirates ID copy; answers the payment screen. */
    private static void applyUpToPayment(InvestmentActivity a) throws Exception {
        // The contracts must load before the add button is pressed.
        contracts(a);
        a.getIbActionbarAdd().performClick();
        // If the wrong fragment shows, the failure message names it.
        assertTrue(String.valueOf(screen(a)), screen(a) instanceof InvestmentAddInfoFragment);
        ((EditText) a.findViewById(R.id.et_inverstorName)).setText("Salem Ali");
        ((EditText) a.findViewById(R.id.et_investor_mob)).setText("0501234567");
        Investor.pick(a, R.id.sp_contractType, "Commercial lease");
        ((EditText) a.findViewById(R.id.et_startdate)).setText("01-03-2025");
        ((EditText) a.findViewById(R.id.ed_select_endmonth)).setText("12");
        Investor.pick(a, R.id.sp_leasingType, "New lease");
        Investor.pick(a, R.id.sp_investmentPurpose, "Food and beverages");
        Investor.pick(a, R.id.sp_investmentusages, "Commercial");
        // The city, suburb and area must be picked before the plot list opens.
        TextView plot = pickPlot101(a);
        ((EditText) a.findViewById(R.id.et_areasize)).setText("150");
        ((EditText) a.findViewById(R.id.et_description_investment_add_info)).setText("Coffee kiosk");
        TextView terms = a.findViewById(R.id.cb_investment_add_info);
        // The terms text loads with the form; clicking before it appears could act on an empty
        // checkbox.
        waitFor(() -> terms.getText().toString().equals("I accept the land lease terms and conditions."));
        terms.performClick();
        // Next is pressed only after every field and the terms box are set, so the info screen
        // passes validation.
        a.findViewById(R.id.btn_investment_info_next).performClick();

        assertTrue(screen(a) instanceof InvestmentAttachmentFragment);
        Investor.attach(a, R.id.ib_investment_EmiratesID, "emirates-id.png");
        RecyclerView ids = a.findViewById(R.id.rv_investment_EmiratesID);
        // The Emirates ID copy must be listed before next, or the attachment screen would not
        // advance.
        waitFor(() -> ids.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.ib_investment_attachment_next).performClick();
        // The payment fragment appears after the request round trip, hence a wait instead of
        // screen() at once.
        waitFor(() -> screen(a) instanceof InvestmentPaymentFragment);
    }

    /** Pays on the gateway page the payment screen opened and comes back to the app. */
    private static void pay(InvestmentActivity a) throws Exception {
        // Confirm starts the payment gateway activity, built here by hand.
        a.findViewById(R.id.ib_investment_payment_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent started = shadowOf(a).getNextStartedActivity();
        InvestmentWebviewActivity gateway = Robolectric.buildActivity(InvestmentWebviewActivity.class, started).setup().get();
        WebView web = gateway.findViewById(R.id.wvPage);
        // One page-and-link step from the gateway's first URL gives the return URL that closes the
        // gateway.
        String back = Investor.link(Investor.page(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        waitFor(gateway::isFinishing);
        shadowOf(a).receiveResult(started, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        // Idling lets the activity switch to the done fragment after the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyForNewLeaseAndPay() throws Exception {
        InvestmentActivity a = open();
        applyUpToPayment(a);
        assertEquals("1500.0 AED", text(a.findViewById(android.R.id.content), R.id.tv_investment_fee));
        // The total is 10 more than the fee.
        assertEquals("1510.0 AED", text(a.findViewById(android.R.id.content), R.id.tv_investment_total_fee));
        // Billing now answers paid for any reference, so the request gets a transaction number.
        server.billing = ref -> true;
        pay(a);

        assertTrue(screen(a) instanceof InvestmentDoneFragment);
        JsonObject request = server.store.table("lease_requests").all().get(0);
        // The plot picked, 101, is recorded on the request.
        assertEquals("101", request.get("govNo").getAsString());
        assertEquals("Salem Ali", request.get("lesseName").getAsString());
        String trx = request.get("TransactionNo").getAsString();
        assertEquals(trx, text(a.findViewById(android.R.id.content), R.id.tv_transaction_id));
        // A paid request also adds a lease contract for investor1 under the same transaction
        // number.
        assertEquals("investor1", server.store.table("lease_contracts").find("trxNo", trx).get("userName").getAsString());
    }

    @Test
    public void unpaidLeaseEndsInFailureAndBackStays() throws Exception {
        InvestmentActivity a = open();
        applyUpToPayment(a);
        // Billing is still UNPAID from setup, so the payment fails.
        pay(a);

        assertTrue(screen(a) instanceof InvestmentDoneFragment);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ll_failure).getVisibility());
        java.util.List<JsonObject> requests = server.store.table("lease_requests").all();
        // The failed request is stored without a transaction number.
        assertTrue(!requests.get(requests.size() - 1).has("TransactionNo"));
        // Back on the failure screen keeps the done fragment showing.
        a.onBackPressed();
        assertTrue(screen(a) instanceof InvestmentDoneFragment);
    }

    @Test
    public void newLeaseRulesAndRefusedRecord() throws Exception {
        InvestmentActivity a = open();
        contracts(a);
        a.getIbActionbarAdd().performClick();
        // screen() is called only to idle, so the info fragment is in place before next is
        // pressed.
        screen(a);
        a.findViewById(R.id.btn_investment_info_next).performClick();
        // An empty form is refused with the investor-details toast first.
        assertEquals(a.getString(R.string.Investment_please_fill_investor), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_inverstorName)).setText("Salem Ali");
        ((EditText) a.findViewById(R.id.et_investor_mob)).setText("12345");
        a.findViewById(R.id.btn_investment_info_next).performClick();
        // "12345" is refused as a mobile number.
        assertEquals(a.getString(R.string.reg_mobile_validation), ShadowToast.getTextOfLatestToast());
        // Back leaves the info screen, so applyUpToPayment can press add again from the list.
        a.onBackPressed();

        applyUpToPayment(a);
        // the service is down
        server.api("RecordLeaseInvestmentRequest", r -> {
            // The request route now answers 503, which the app shows as its server error toast.
            throw new StubServer.Fail(503, "Service unavailable");
        });
        a.findViewById(R.id.ib_investment_payment_confirm).performClick();
        waitFor(() -> a.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        // back up, it refuses a plot that left the land guide
        InvestmentRoutes.register(server);
        JsonObject plot = server.store.table("land_plots").find("GovNumber", "101");
        // Plot 101 is renamed so the request no longer finds it; the app shows a refusal toast and
        // stays on payment.
        plot.addProperty("GovNumber", "101-old");
        a.findViewById(R.id.ib_investment_payment_confirm).performClick();
        waitFor(() -> a.getString(R.string.error_appointnment_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(a) instanceof InvestmentPaymentFragment);
        // The plot number is put back.
        plot.addProperty("GovNumber", "101");
    }

    /** Picks Central City, North Suburb, Garden District and its plot 101; returns the plot field. */
    private static TextView pickPlot101(InvestmentActivity a) throws Exception {
        Investor.pick(a, R.id.sp_investment_City, "Central City");
        Investor.pick(a, R.id.sp_investment_Suburb, "North Suburb");
        Investor.pick(a, R.id.sp_investment_Area, "Garden District");
        TextView plot = a.findViewById(R.id.tv_physical_planning_government_plot_no);
        // The plot field takes clicks only after an area is chosen, so the wait ensures the plot
        // list can open.
        waitFor(plot::hasOnClickListeners);
        plot.performClick();
        Investor.choose(a, "101");
        return plot;
    }

    @Test
    public void anotherAreaDropsThePickedPlot() throws Exception {
        InvestmentActivity a = open();
        contracts(a);
        a.getIbActionbarAdd().performClick();
        screen(a);
        TextView plot = pickPlot101(a);
        assertEquals("101", plot.getText().toString());
        // plot 101 is not in the Market District
        Investor.pick(a, R.id.sp_investment_Suburb, "South Suburb");
        Investor.pick(a, R.id.sp_investment_Area, "Market District");
        // Changing suburb and area clears the picked plot back to the field's plot-number label.
        assertEquals(a.getString(R.string.et_land_info_plot_no), plot.getText().toString());
    }

    @Test
    public void surveyorOpensContractsFromTheOneTile() {
        // Signed in as the user the test name calls the surveyor.
        Investor.logIn("2");
        // For this user, tile 0 opens the contracts.
        Intent intent = Investor.openService(0);
        InvestmentActivity a = Robolectric.buildActivity(InvestmentActivity.class, intent).setup().get();
        // The surveyor sees all of investor1's contracts and has no add button.
        assertEquals(investorContracts(), contracts(a).getAdapter().getItemCount());
        assertEquals(android.view.View.INVISIBLE, a.getIbActionbarAdd().getVisibility());
    }
}
