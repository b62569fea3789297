/*
 * Runs the application fee payment flow in Robolectric. The activity's containerMain moves from
 * the application list to a confirm step, then to a done screen, then to a rating fragment. Each
 * test chooses an outcome through the LandTest server, either by changing its billing predicate or
 * by adding rows to its transactions table. The helpers read the current fragment from the
 * container each time they need it, because the flow replaces it at every step.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.my_request.WebviewBrowsingActivity;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;
import stubserver.routes.GatewayRoutes;

/** Pay an application fee from its e-services tile: pick the application, confirm, pay, done. */
public class ApplicationPaymentTest extends LandTest {

    private static ApplicationPaymentActivity open() {
        // Opens the activity the way its e-services tile would.
        return start(ApplicationPaymentActivity.class, eService(home(), R.string.actionbar_title_application_payment));
    }

    private static ListView applications(ApplicationPaymentActivity pay, int count) {
        ListView list = pay.findViewById(R.id.select_application_lv_applications);
        // Waits until the list holds exactly count rows, so an answer with extra rows would not
        // satisfy it.
        waitFor(() -> list.getCount() == count);
        return list;
    }

    private static Fragment current(ApplicationPaymentActivity pay) {
        // Whatever fragment sits in containerMain is the current step of the flow.
        return pay.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    /** Picks the first application, confirms and pays on the gateway page; the done screen. */
    private static DoneFragment payFirst(ApplicationPaymentActivity pay) throws Exception {
        // Tapping row 0 replaces the list with the confirm step. The fee is shown as a double, so
        // 500 appears as "500.0".
        clickRow(applications(pay, 1), 0);
        ConfirmPaymentFragment confirm = (ConfirmPaymentFragment) current(pay);
        assertEquals("2024000000001001", confirm.tvTrxNo.getText().toString());
        assertEquals("500.0", confirm.tvfees.getText().toString());
        confirm.ibPay.performClick();
        // Pay opens WebviewActivity, and the gateway page is completed there. What the done screen
        // says depends on the server's billing answer.
        payOnGatewayPage(pay, WebviewActivity.class);
        return (DoneFragment) current(pay);
    }

    @Test
    public void payTheFeeOfMyApplication() throws Exception {
        login("ahmed.ali", "5");
        DoneFragment unpaid = payFirst(open());
        // With the server's default billing answer the payment counts as unpaid, and the
        // transaction stays at status "3".
        assertEquals(unpaid.getString(R.string.done_label_payment_unsucces), unpaid.tvPaymentStatus.getText().toString());
        JsonObject trx = server.store.table("transactions").find("trxNo", "2024000000001001");
        assertEquals("3", Json.str(trx, "statusId"));

        // From here every reference counts as paid.
        server.billing = ref -> true;
        ApplicationPaymentActivity pay = open();
        DoneFragment done = payFirst(pay);
        // This reads the same row object looked up before this payment, so it sees the server's
        // change to status "2".
        assertEquals("2", Json.str(trx, "statusId"));
        String receiptNo = Json.str(trx, "receiptNo");
        // The receipt number stored on the transaction equals the one on the gateway's payment
        // record.
        assertEquals(receiptNo, Json.str(GatewayRoutes.payment(server, "ORD1001"), "ReceiptNo"));
        assertEquals("2024000000001001", done.tvTransactionId.getText().toString());
        assertEquals(View.VISIBLE, done.ibPaymentReceipt.getVisibility());

        done.ibPaymentReceipt.performClick();
        String viewer = started(WebviewBrowsingActivity.class).getStringExtra("url");
        // The receipt opens in WebviewBrowsingActivity through the server's gview path, which
        // carries the real document address after "url=".
        assertTrue(viewer.startsWith(server.url() + "/gview?"));
        // The document address starts just past "url=", which is 4 characters long, and it is
        // fetched directly.
        try (InputStream in = new URL(viewer.substring(viewer.indexOf("url=") + 4)).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the receipt number can be found even
            // inside binary document bytes.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains(receiptNo));
        }
        // OK leads to the rating.
        done.ibOK.performClick();
        waitFor(() -> current(pay) instanceof HappinessFeedbackFragment);
    }

    @Test
    public void pullFromTheTopReloadsTheList() {
        login("omar.saeed", "26");
        ApplicationPaymentActivity pay = open();
        waitForAnswers();
        // deepCopy leaves the original row alone. The copy becomes a new unpaid transaction of
        // this user, added only after the first load.
        JsonObject trx = server.store.table("transactions").find("trxNo", "2024000000001001").deepCopy();
        trx.addProperty("trxNo", "2024000000001026");
        trx.addProperty("userName", "omar.saeed");
        trx.addProperty("statusId", "3");
        server.store.table("transactions").add(trx);
        SelectApplicationFragment select = (SelectApplicationFragment) current(pay);
        // A pull from the top asks for the list again, and the added row is then listed.
        select.onRefresh(SwipyRefreshLayoutDirection.TOP);
        applications(pay, 1);
        // The refresh indicator must stop once the reload is done.
        assertFalse(select.mSwipyRefreshLayout.isRefreshing());
    }

    @Test
    public void anApplicationSentWithAnEmptyLandUsageIsListed() {
        JsonObject trx = server.store.table("transactions").find("trxNo", "2024000000001007").deepCopy();
        trx.addProperty("trxNo", "2024000000001028");
        trx.addProperty("userName", "laila.hassan");
        // The copied row is kept apart from the original by its empty landUsageId, and it must
        // still appear in this user's list.
        trx.addProperty("landUsageId", "");
        server.store.table("transactions").add(trx);
        login("laila.hassan", "28");
        applications(open(), 1);
    }

    @Test
    public void searchByNumberAndPayWhileOffline() {
        // Without a login only a search by number lists anything.
        ApplicationPaymentActivity pay = open();
        ((EditText) pay.findViewById(R.id.select_application_et_search_transaction_no)).setText("2024000000001007");
        // With the number entered and no login, this button starts the search that lists the one
        // match.
        pay.findViewById(R.id.select_application_ib_cancel).performClick();
        ListView list = applications(pay, 1);

        // Losing the connection as the confirm step opens: Pay shows the unsuccessful done screen.
        list.performItemClick(null, 0, 0);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device looks offline to the Pay step.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Lets the confirm fragment finish appearing before Pay is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmPaymentFragment) current(pay)).ibPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DoneFragment done = (DoneFragment) current(pay);
        assertEquals(pay.getString(R.string.done_label_payment_unsucces), done.tvPaymentStatus.getText().toString());
        // The unsuccessful done screen hides the transaction number.
        assertEquals(View.GONE, done.tvTransactionId.getVisibility());
    }

    @Test
    public void aPaymentWithNoModelIsStillPosted() {
        // A one-element array lets the lambda hand the answer back to the test.
        JSONObject[] answer = new JSONObject[1];
        SubmitRecordPaymentRequest request = new SubmitRecordPaymentRequest();
        request.setResponseListener((serviceType, e, json) -> answer[0] = json);
        // No payment model was set before posting. The request still reaches the server, which
        // answers that it does not know the reference.
        request.postsaveApplicationPayment();
        waitFor(() -> answer[0] != null);
        assertEquals("Unknown reference number", answer[0].optString("Message"));
    }
}
