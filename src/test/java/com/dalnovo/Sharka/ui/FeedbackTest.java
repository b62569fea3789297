/*
 * Covers transaction tracking, reached from the home grid's first tile. A scanned or typed number
 * is checked against the stub server and its status is shown. After a successful lookup, Back
 * leads to the happiness feedback screen, and the chosen face is read back from the server's
 * store. The static string(...) and started(...) helpers are shared with FormsTest. Each test
 * begins in English because the assertions compare literal English text.
 */
package com.dalnovo.Sharka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** Track a transaction, rate the service. */
public class FeedbackTest extends AppTest {

    /**
     * Sixteen digits that the stub server knows with the status "Awaiting payment". In
     * trackingRules, a fifteen-digit entry is refused at once, while an unknown sixteen-digit one
     * is refused only after the server answers.
     */
    private static final String TRX = "2024000000001001";

    @Before
    public void english() {
        // Resets the app language before each test, because trackingRules switches to Arabic
        // partway through.
        LocaleSinglton.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    static String string(int id) {
        // Resolves a resource string through the application context, so expected texts come from
        // the same resources as the screen's.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Home's first e-service tile, as a non-surveyor taps it. */
    private static TrackTransactionActivity openTracking() {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // The e-services grid sits inside the fragment in home_fragment_container, not directly in
        // the activity's layout.
        RecyclerView grid = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)
                .getView().findViewById(R.id.rv_eservice_list);
        // Measuring and laying out the grid by hand makes the RecyclerView bind its view holders.
        // Without this, findViewHolderForAdapterPosition(0) returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlGridItem).performClick();
        Intent started = started(home, TrackTransactionActivity.class);
        // Robolectric records started intents without launching them, so the tracking screen is
        // built from the recorded intent.
        return Robolectric.buildActivity(TrackTransactionActivity.class, started).setup().get();
    }

    /** The next activity of that class the screen started, or null. */
    public static Intent started(Activity screen, Class<?> wanted) {
        // Pops recorded intents one at a time and drops those for other classes. Popped intents
        // are gone, so a later call cannot find them. It returns null once the queue is empty.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            if (i.getComponent() != null && wanted.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static void track(TrackTransactionActivity track, String number) {
        ((EditText) track.findViewById(R.id.track_trans_num_txt)).setText(number);
        // Typing the number and pressing submit is the same sequence as a user entering a number
        // by hand.
        track.findViewById(R.id.track_submit_btn).performClick();
    }

    /** Tracking, then rating at its end: the scanned number's status, Back, the question, a face stored with the number. */
    @Test
    public void scannedNumberShowsItsStatusThenBackRatesTheService() {
        TrackTransactionActivity track = openTracking();
        track.findViewById(R.id.track_barcode_btn).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(track).getNextStartedActivityForResult();
        // The scanner is started for a result. Its content view's first child is a form whose
        // child 0 takes the number and whose child 1 confirms it.
        ScannedBarcodeActivity scanner = Robolectric.buildActivity(ScannedBarcodeActivity.class, scan.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(TRX);
        form.getChildAt(1).performClick();
        // The scanner's result intent has to be delivered back to the tracking screen by hand.
        shadowOf(track).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        track.findViewById(R.id.track_submit_btn).performClick();
        TextView status = track.findViewById(R.id.trak_status_txt);
        // The status arrives asynchronously from the stub server, so the test waits until the text
        // is non-empty.
        waitFor(() -> status.getText().length() > 0);
        assertEquals("Awaiting payment", status.getText().toString());

        // Back after a lookup finishes tracking and starts the feedback screen with the looked-up
        // number as "trans_number".
        track.onBackPressed();
        waitFor(track::isFinishing);
        Intent feedback = started(track, HappinessFeedbackActivity.class);
        assertEquals(TRX, feedback.getStringExtra("trans_number"));
        HappinessFeedbackActivity rate = Robolectric.buildActivity(HappinessFeedbackActivity.class, feedback).setup().get();
        assertEquals("How happy are you with the transaction tracking service?",
                ((TextView) rate.findViewById(R.id.tv_message)).getText().toString());
        rate.findViewById(R.id.ib_hapinness_happy).performClick();
        waitFor(rate::isFinishing);
        // The first stored answer must carry the tracked number, module id 21 and selected option
        // id 163 for the happy button.
        JsonObject answer = server.store.table("happiness_feedback").all().get(0);
        assertEquals(TRX, Json.str(answer, "TranscationNo"));
        assertEquals("21", Json.str(answer, "ModuleID"));
        assertEquals("163", Json.str(answer, "SelectedOptionId"));
    }

    @Test
    public void trackingRules() {
        TrackTransactionActivity track = openTracking();
        // Back with no lookup done only finishes the screen. No feedback screen is started.
        track.onBackPressed();
        assertTrue(track.isFinishing());
        assertNull(started(track, HappinessFeedbackActivity.class));

        track = openTracking();
        // An empty number gets its toast synchronously, with no waiting.
        track(track, "");
        assertEquals(string(R.string.enter_trans_number), ShadowToast.getTextOfLatestToast());
        // Fifteen digits are refused without a wait, unlike the unknown sixteen-digit number
        // below.
        track(track, "202400000000100");
        assertEquals(string(R.string.invalid_transaction_num), ShadowToast.getTextOfLatestToast());
        // The toast is reset so that the wait below sees only the server's answer, not the earlier
        // toast with the same text.
        ShadowToast.reset();
        track(track, "2024000000009999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(string(R.string.invalid_transaction_num), ShadowToast.getTextOfLatestToast());
        // The status text follows the language current at lookup time, so the same number now
        // shows its Arabic status.
        LocaleSinglton.getInstance(track).setLanguage("ar");
        track(track, TRX);
        TextView status = track.findViewById(R.id.trak_status_txt);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("بانتظار الدفع", status.getText().toString());

        // A lookup was sent, but the module's question is switched off: Back only closes.
        JsonObject question = server.store.table("happiness_questions").find("ModuleID", "21");
        // This edits the stub store shared by all tests, so the finally block turns the question
        // back on even if an assertion fails.
        question.addProperty("IsActive", false);
        try {
            track.onBackPressed();
            waitFor(track::isFinishing);
            assertNull(started(track, HappinessFeedbackActivity.class));
        } finally {
            question.addProperty("IsActive", true);
        }
    }

    /** A question the server did not give (Status 1) is an error dialog whose OK leaves. */
    @Test
    public void feedbackWithoutAQuestionLeaves() {
        // The intent is built directly, with a question model whose Status is "1" and an empty
        // transaction number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappinessFeedbackActivity.class)
                .putExtra("trans_number", "")
                .putExtra("question_response_model", new Gson().fromJson("{\"Status\":\"1\",\"IsActive\":false}",
                        HappinessQuestionResponseModel.class));
        HappinessFeedbackActivity rate = Robolectric.buildActivity(HappinessFeedbackActivity.class, intent).setup().get();
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(string(R.string.server_error), shadowOf(error).getMessage().toString());
        // The dialog's negative button is its OK, and it closes the feedback screen.
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's queued work so the finish requested by the dialog takes effect
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rate.isFinishing());
    }
}
