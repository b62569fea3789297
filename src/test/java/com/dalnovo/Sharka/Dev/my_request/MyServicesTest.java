/*
 * Robolectric tests of the logged-in My services screen, run against the stub server. open logs in
 * and waits for the first 6 rows. searchByStatus applies the quick status filter, and openRow lays
 * the list out and taps a row by transaction number to get the screen it opens. The tests pay an
 * awaiting request, download a completed one's final product, reapply for a demarcation and
 * resubmit a returned map request. They also fail the list service to check paging retries, and
 * check that the date and advanced filters keep the choices made.
 */
package com.dalnovo.Sharka.Dev.my_request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Json;
import stubserver.StubServer;

/** My services from its e-services tile (logged in): filter and list my requests, open one, pay, download, resubmit. */
public class MyServicesTest extends LandTest {

    private static MyRequestActivity open() {
        login("ahmed.ali", "5");
        MyRequestActivity services = start(MyRequestActivity.class, eService(home(), R.string.eservice_myservices));
        // Six rows are this user's first page; later steps rely on that starting count.
        waitFor(() -> rows(services).getAdapter().getItemCount() == 6);
        return services;
    }

    private static RecyclerView rows(MyRequestActivity services) {
        return services.findViewById(R.id.rv_myservices);
    }

    private static Fragment current(MyRequestActivity services) {
        return services.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    /** Searches by the quick filter's status spinner and waits for the rows. */
    private static void searchByStatus(MyRequestActivity services, int position, int rows) {
        ((Spinner) services.findViewById(R.id.myrequest_trxStatus)).setSelection(position);
        // Lets the spinner's selection listener run before the search reads the filter.
        settle();
        services.findViewById(R.id.myrequest_btSearch).performClick();
        waitFor(() -> rows(services).getAdapter().getItemCount() == rows);
    }

    /** Taps the row showing the transaction number; the screen it opens. */
    private static Fragment openRow(MyRequestActivity services, String trxNo) {
        RecyclerView list = rows(services);
        // Lays the list out on a tall 1080 by 20000 area so its rows exist as child views that can
        // be searched; without a layout pass there are no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (trxNo.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_transaction_no)).getText())) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return current(services);
            }
        }
        // Fails the test when no laid-out row carries the number.
        throw new AssertionError("No row " + trxNo);
    }

    private static MyRequestDoneFragment pay(MyRequestActivity services) throws Exception {
        // Status position 3 leaves the single awaiting-payment request.
        searchByStatus(services, 3, 1);
        MyRequestConfirmPaymentFragment request = (MyRequestConfirmPaymentFragment) openRow(services, "2024000000001001");
        assertEquals("Awaiting payment", request.tvTrxStatus.getText().toString());
        assertEquals("500.0", request.tvfees.getText().toString());
        request.ibPay.performClick();
        // The gateway result returns to the activity, which then shows the done fragment read
        // below.
        payOnGatewayPage(services, WebviewActivity.class);
        return (MyRequestDoneFragment) current(services);
    }

    @Test
    public void findMyRequestAndPayItsFee() throws Exception {
        // Billing defaults to unpaid, so the done screen reports failure.
        MyRequestDoneFragment unpaid = pay(open());
        assertEquals(unpaid.getString(R.string.done_label_payment_unsucces), unpaid.tvPaymentStatus.getText().toString());

        server.billing = ref -> true;
        MyRequestActivity services = open();
        MyRequestDoneFragment done = pay(services);
        // After a successful payment the label is anything but the failure text.
        assertFalse(services.getString(R.string.done_label_payment_unsucces).contentEquals(done.tvPaymentStatus.getText()));
        JsonObject trx = server.store.table("transactions").find("trxNo", "2024000000001001");
        // The paid transaction moves to status 2 and gains a receipt number.
        assertEquals("2", Json.str(trx, "statusId"));
        assertTrue(Json.str(trx, "receiptNo").length() > 0);
        done.ibOK.performClick();
        waitFor(() -> current(services) instanceof HappinessFeedbackFragment);
        // The rating fragment gets the transaction number as its argument.
        assertEquals("2024000000001001", current(services).getArguments().getString("trans_number"));
    }

    @Test
    public void openRequestsDownloadDetailsAndResubmit() throws Exception {
        // A completed request: its final product is downloaded and handed to a PDF viewer.
        MyRequestActivity services = open();
        MyRequestConfirmPaymentFragment completed = (MyRequestConfirmPaymentFragment) openRow(services, "2024000000001004");
        assertEquals(View.GONE, completed.ibPay.getVisibility());
        completed.ibFinalProduct.performClick();
        // A one-slot array lets the lambda store the intent it finds, since locals a lambda
        // captures must be effectively final.
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = started(null)) != null);
        assertEquals("application/pdf", viewer[0].getType());
        // The download lands in the app's external Pictures folder, and exactly one file is
        // expected.
        File[] saved = services.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).contains("Ownership map 2024000000001004"));

        // A land demarcation request shows its visit and can be applied for again.
        services.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        MyServicesLandDemarcationFragment demarcation = (MyServicesLandDemarcationFragment) openRow(services, "2024000000001005");
        waitFor(() -> "Visited".contentEquals(demarcation.visit_details_status.getText()));
        assertEquals("Boundary stones missing on the north side", demarcation.visit_details_notes.getText().toString());
        assertEquals("Paid", demarcation.payment_details_status.getText().toString());
        demarcation.btnReApply.performClick();
        Intent reApply = started(LandDemarcationCustomerActivity.class);
        assertTrue(reApply.getBooleanExtra("isReApply", false));
        assertEquals("2024000000001005", reApply.getStringExtra("transactionNo"));

        // A returned map request is resubmitted through the renewal service.
        MyRequestConfirmPaymentFragment returned = (MyRequestConfirmPaymentFragment) openRow(open(), "2024000000001006");
        assertEquals(View.VISIBLE, returned.resubmitBtn.getVisibility());
        returned.resubmitBtn.performClick();
        Intent resubmit = started(RenewalOfGrantedMapsActivity.class);
        assertTrue(resubmit.getBooleanExtra("reSubmission", false));
        assertEquals("2024000000001006", resubmit.getStringExtra("transactionNo"));
        // The resubmission carries a fee difference of 50.
        assertEquals(50, resubmit.getIntExtra("feeDiff", 0));
    }

    @Test
    public void aFailingPageIsAskedForOnceMoreAndAgainOnTheNextPull() {
        MyRequestActivity services = open();
        // Keeps the normal handler so the finally block can restore it whatever happens.
        StubServer.Handler list = server.handler("/WebAPI/api/Service/getMyServicesListProd");
        // The handler runs on the server's thread while the test reads the list, hence a
        // thread-safe list.
        List<String> pages = new CopyOnWriteArrayList<>();
        // the service is down
        server.api("getMyServicesListProd", r -> {
            pages.add(r.str("currentPage"));
            // Every list request now fails with 503.
            throw new StubServer.Fail(503, "Service unavailable");
        });
        SwipyRefreshLayout pull = services.findViewById(R.id.srl_myservices);
        // The private listener is read by reflection so a pull can be triggered without a touch
        // gesture.
        SwipyRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(pull, "mListener");
        try {
            // a pull at the bottom: the next page is resent once, then the pull ends
            pull.setRefreshing(true);
            listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            waitFor(() -> pages.size() >= 2);
            settle();
            // Page 2 is the next page after the loaded first one; it is requested once and retried
            // once, and then the pull ends.
            assertEquals(Arrays.asList("2", "2"), pages);
            assertFalse(pull.isRefreshing());
            // the next pull asks for the same page
            listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            waitFor(() -> pages.size() >= 4);
            settle();
            // The failed page is not counted as loaded, so the next pull asks for page 2 again,
            // twice more.
            assertEquals(Arrays.asList("2", "2", "2", "2"), pages);
        } finally {
            server.api("getMyServicesListProd", list);
        }
        // The failures left the existing 6 rows untouched.
        assertEquals(6, rows(services).getAdapter().getItemCount());
    }

    private static void pickDate(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based here, so the tests' month 2 is March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersKeepWhatWasChosen() {
        MyRequestActivity services = open();
        // A range picked to end before it starts is refused.
        pickDate(services.findViewById(R.id.myrequest_etByDateFrom), 2024, 2, 10);
        // March 10 to March 1 ends before it starts.
        pickDate(services.findViewById(R.id.myrequest_etByDateTo), 2024, 2, 1);
        services.findViewById(R.id.myrequest_btSearch).performClick();
        assertEquals(services.getString(R.string.please_select_appropriate_date_range), ShadowToast.getTextOfLatestToast());

        // The advanced filter's choices are the ones searched for: my ownership map requests.
        services.findViewById(R.id.myrequest_btAdvance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyServicesFullFilterPopupFragment filter = (MyServicesFullFilterPopupFragment) current(services);
        // Transaction type position 2 is the ownership map type, as the comment above says.
        filter.sp_transaction_type.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        filter.btSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup hands off to the filtered list fragment, which shows the 2 matching rows.
        waitFor(() -> current(services) instanceof MyServicesFullFilterListFragment && rows(services).getAdapter().getItemCount() == 2);
        // Once the list's lookups are in, a new search from the list keeps that type.
        waitForAnswers();
        services.findViewById(R.id.myrequest_btSearch).performClick();
        waitForAnswers();
        // A search from the list still returns the 2 rows, so the type chosen in the popup was
        // kept.
        assertEquals(2, rows(services).getAdapter().getItemCount());
    }
}
