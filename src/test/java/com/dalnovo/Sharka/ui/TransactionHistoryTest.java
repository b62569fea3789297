/*
 * Drives TransactionHistoryActivity under Robolectric against the AppTest server and checks the
 * rows it builds in table_content. logIn makes the app see a logged-in user. table() builds the
 * activity and hands back its table once loading has finished. cell finds a row by the transaction
 * number in its first child, then walks a child-index path down to a TextView. transactionsOf
 * counts the server's stored transactions for a user name, so row counts are checked against the
 * data rather than against a fixed number.
 */
package com.dalnovo.Sharka.ui;

import static com.dalnovo.Sharka.ui.FeedbackTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Json;
import stubserver.StubServer;
import stubserver.routes.FeedbackRoutes;
import stubserver.routes.LandRoutes;

/** The logged-in user's transactions with their type and status names. */
public class TransactionHistoryTest extends AppTest {

    /**
     * Runs before each test so that type and status names come out in English, which literal
     * expectations such as "Under review" depend on.
     */
    @Before
    public void english() {
        LocaleSinglton.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    /**
     * Three settings together mark the session as logged in: the cached profile, the stored user
     * id and the login_flag preference set to "true". The gate test sets the same flag to "false"
     * to reach the other branch.
     */
    public static void logIn(String username, String userId) {
        // The username and id are spliced into the JSON text as string values and mapped by Gson
        // onto UserModel; the email and mobile number are the same for every user.
        UserManager.getInstance().cacheUserProfileJSON(new Gson().fromJson("{\"username\":\"" + username + "\",\"userID\":\""
                + userId + "\",\"email\":\"user@example.com\",\"mobileNumber\":\"0501234567\"}", UserModel.class));
        UserManager.getInstance().setUserIDPreference(userId);
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "login_flag", "true");
    }

    /**
     * The footer is forced to GONE right after setup, and the wait ends only when it is VISIBLE
     * again, which relies on the activity showing it once the load completes. Without hiding it
     * first, a footer already visible from the layout would end the wait before any rows had
     * arrived.
     */
    private static LinearLayout table() {
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        View footer = history.findViewById(R.id.table_footer);
        footer.setVisibility(View.GONE);
        waitFor(() -> footer.getVisibility() == View.VISIBLE);
        return history.findViewById(R.id.table_content);
    }

    /** The text at path in the row of the transaction. */
    private static String cell(LinearLayout table, String trxNo, int... path) {
        // v stays null when no row's first child matches trxNo, so the path walk or the final cast
        // then fails with a NullPointerException.
        View v = null;
        // Scans every row instead of stopping at the first match, so with duplicate numbers the
        // last matching row wins.
        for (int i = 0; i < table.getChildCount(); i++) {
            // Assumes each row is a ViewGroup whose child 0 is the TextView holding the
            // transaction number.
            TextView number = (TextView) ((ViewGroup) table.getChildAt(i)).getChildAt(0);
            v = trxNo.equals(number.getText().toString()) ? table.getChildAt(i) : v;
        }
        // Each index picks a child of the current view: path 2, 1 takes the row's third child and
        // then that view's second child, while path 4 takes the row's fifth child, which must
        // itself be a TextView.
        for (int i : path) {
            v = ((ViewGroup) v).getChildAt(i);
        }
        return ((TextView) v).getText().toString();
    }

    /**
     * Filters every row of the server's transactions table by its userName field, so the count
     * follows whatever data the server store holds.
     */
    private static long transactionsOf(String user) {
        return server.store.table("transactions").all().stream().filter(t -> user.equals(Json.str(t, "userName"))).count();
    }

    @Test
    public void tableShowsTheUsersTransactions() {
        logIn("ahmed.ali", "5");
        LinearLayout table = table();
        // An exact match also shows that no rows of other users were added.
        assertEquals(transactionsOf("ahmed.ali"), table.getChildCount());
        assertEquals("Renewal of granted map", cell(table, "2024000000001001", 2, 1));
        assertEquals("Ownership map", cell(table, "2024000000001002", 2, 1));
        assertEquals("Under review", cell(table, "2024000000001002", 4));
        // Awaiting payment (status 3) is a Pay button in place of the status name.
        assertEquals(string(R.string.transaction_history_pay), cell(table, "2024000000001001", 4, 0));
    }

    /** Left while the history loads, the screen loads it again on return. */
    @Test
    public void loadCutOffByLeavingStartsAgainOnReturn() throws Exception {
        logIn("ahmed.ali", "5");
        // The latch holds the getTransactionsList handler on the server side until the screen has
        // been paused and stopped, so the first load is still in flight when the user leaves.
        CountDownLatch left = new CountDownLatch(1);
        server.soap("getTransactionsList", r -> {
            // The handler gives up after 15 seconds if the latch is never counted down, then
            // answers null.
            left.await(15, TimeUnit.SECONDS);
            return null;
        });
        ActivityController<TransactionHistoryActivity> history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup();
        history.pause().stop();
        // LandRoutes is registered again before the latch is released, so the reload on return
        // gets a normal transactions answer instead of the blocking one.
        LandRoutes.register(server);
        left.countDown();
        // Lets the held first answer finish before the screen comes back, so it cannot be mistaken
        // for the reload.
        waitForAnswers();
        View footer = history.get().findViewById(R.id.table_footer);
        // Hidden only after the first answer is done, so the wait below passes only on a load
        // started by restart and resume.
        footer.setVisibility(View.GONE);
        history.restart().resume();
        waitFor(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(transactionsOf("ahmed.ali"), ((LinearLayout) history.get().findViewById(R.id.table_content)).getChildCount());
    }

    /** Logged out, the screen hands over to the login; without the type names the table still shows. */
    @Test
    public void loginGateAndMissingTypeList() {
        // With login_flag "false", setup itself sends the activity to the login screen.
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "login_flag", "false");
        TransactionHistoryActivity gated = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        assertTrue(gated.isFinishing());
        // The login intent carries this activity's class as its "sender" extra.
        assertEquals(TransactionHistoryActivity.class,
                FeedbackTest.started(gated, SingleLoginActivity.class).getSerializableExtra("sender"));

        logIn("sara.hassan", "9");
        // The type list fails after half a second with a 500, while the transactions call still
        // answers normally.
        server.soap("getTrxTypeList", r -> {
            Thread.sleep(500);
            throw new StubServer.Fail(500, "Type list unavailable");
        });
        try {
            LinearLayout table = table();
            assertEquals(transactionsOf("sara.hassan"), table.getChildCount());
            // With no type list, the type cell is empty, yet the status name still shows.
            assertEquals("", cell(table, "2024000000001003", 2, 1));
            assertEquals("Completed", cell(table, "2024000000001003", 4));
        } finally {
            // Runs in finally, even when an assertion fails, so the failing getTrxTypeList handler
            // does not stay on the static, shared server for later tests.
            FeedbackRoutes.register(server);
        }
    }
}
