/*
 * Tests the side menu's survey and poll links and the native survey and poll screens against the
 * test server. Each test registers its own push token through FCMMsg, and that token comes back as
 * the DeviceId stored with answers and votes. A second open with the same token shows the
 * already-submitted message. openSurvey and openPoll wait until either the questions or options
 * appear or the no-active message shows, and answer() fills the three survey questions by fixed
 * view ids. The @After resets the static token so no test inherits another's device.
 */
package com.dalnovo.Sharka.ui;

import static com.dalnovo.Sharka.ui.FeedbackTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.services.FCMMsg;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonObjects;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** The side menu's survey and poll pages; the native survey, and the poll with its results chart. */
public class SurveyPollTest extends AppTest {

    @After
    public void noTokenAgain() {
        // CommonObjects.fcm_token is static and shared across tests, so it is cleared after each
        // one.
        CommonObjects.fcm_token = "";
    }

    /** This device's token, handed to the push service as Firebase Cloud Messaging does. */
    private static void token(String token) {
        // Creating the service and calling handleIntent directly is enough to deliver the token
        // extra.
        Robolectric.buildService(FCMMsg.class).create().get()
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    @Test
    public void menuOpensTheSurveyAndPollPages() {
        // The survey and poll addresses come from the app's preferences; they differ, so each
        // click's page can be told apart.
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "survey_url", "https://www.survey.example/survey");
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "poll_url", "https://survey.example/poll");
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        ListView menu = home.findViewById(R.id.drawer_list_view);
        // getView inflates drawer row 1, which holds both links, so they can be clicked without
        // scrolling the list.
        View feedback = menu.getAdapter().getView(1, null, menu);
        feedback.findViewById(R.id.survey_txt).performClick();
        assertEquals("https://www.survey.example/survey", page(home));
        feedback.findViewById(R.id.poll_txt).performClick();
        assertEquals("https://survey.example/poll", page(home));
    }

    /** The address of the next page the screen opened in a browser. */
    private static String page(HomeActivityNew home) {
        // Drains started intents in order, skipping any that are not ACTION_VIEW, and answers null
        // if the queue empties first.
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i.getDataString();
            }
        }
        return null;
    }

    private static SurveyActivity openSurvey(String device) {
        token(device);
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        LinearLayout questions = survey.findViewById(R.id.survey_layout);
        // Waits for either the three questions or the no-active message, so the helper also serves
        // a device that has already answered.
        waitFor(() -> questions.getChildCount() == 3 || survey.findViewById(R.id.no_active_survey).getVisibility() == View.VISIBLE);
        return survey;
    }

    /**
     * Option 3012 and checkbox 3021 are the ids later found in the stored answers.
     */
    private static void answer(SurveyActivity survey, String improve) {
        ((RadioGroup) survey.findViewById(301).findViewById(R.id.radiogroup)).check(3012);
        ((CheckBox) survey.findViewById(3021)).setChecked(true);
        ((EditText) survey.findViewById(303).findViewById(R.id.edit_text)).setText(improve);
        survey.findViewById(R.id.submitBtn).performClick();
        // Running the main looper lets the work the submit click posts finish before the caller
        // checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void surveyAnswersAreStoredOnce() {
        SurveyActivity survey = openSurvey("-survey1");
        assertEquals("What should we improve?", ((TextView) survey.findViewById(303).findViewById(R.id.question)).getText().toString());
        answer(survey, "Longer opening hours");
        ((EditText) survey.findViewById(R.id.add_suggestions_et_name)).setText("Huda");
        ((EditText) survey.findViewById(R.id.add_suggestions_et_email)).setText("huda@example.com");
        // This second submit sends the contact form; the screen finishes once the server accepts
        // it.
        survey.findViewById(R.id.btn_submit).performClick();
        waitFor(survey::isFinishing);
        assertEquals(string(R.string.error_survey_success_submitted), ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.table("survey_answers").all().get(0);
        assertEquals("Huda", Json.str(stored, "Username"));
        // "3" is the id of the survey the server answered as active.
        assertEquals("3", Json.str(stored, "SurveyId"));
        assertEquals("-survey1", Json.str(stored, "DeviceId"));
        String answers = stored.get("Questions").toString();
        assertTrue(answers, answers.contains("\"3012\"") && answers.contains("\"3021\"") && answers.contains("Longer opening hours"));

        // Opening again with the same device shows the already-submitted text instead of
        // questions.
        TextView none = openSurvey("-survey1").findViewById(R.id.no_active_survey);
        assertEquals(string(R.string.error_survey_already_submitted), none.getText().toString());
    }

    @Test
    public void surveyRules() {
        SurveyActivity survey = openSurvey("-survey2");
        // An empty free-text answer is refused as a missing mandatory field.
        answer(survey, "");
        assertEquals(string(R.string.enter_mandatory_fields), ShadowToast.getTextOfLatestToast());
        answer(survey, "Shade in the car park");
        EditText email = survey.findViewById(R.id.add_suggestions_et_email);
        // An email cut off after "@" is flagged on its field, and the screen stays open.
        email.setText("huda@");
        ((EditText) survey.findViewById(R.id.add_suggestions_et_mobile_no)).setText("0501234567");
        survey.findViewById(R.id.btn_submit).performClick();
        assertEquals(string(R.string.invalidEmail), email.getError());
        assertFalse(survey.isFinishing());
    }

    @Test
    public void turningTheScreenKeepsOneSurvey() {
        token("-survey3");
        ActivityController<SurveyActivity> screen = Robolectric.buildActivity(SurveyActivity.class).setup();
        waitFor(() -> ((LinearLayout) screen.get().findViewById(R.id.survey_layout)).getChildCount() == 3);
        // recreate imitates turning the screen; the container must still hold one survey view, not
        // a second one added on top.
        SurveyActivity survey = screen.recreate().get();
        waitFor(() -> ((LinearLayout) survey.findViewById(R.id.survey_layout)).getChildCount() == 3);
        assertEquals(1, ((ViewGroup) survey.findViewById(R.id.container_main_survey)).getChildCount());
    }

    @Test
    public void leavingTheAppAtTheContactFormBringsItBack() {
        token("-survey4");
        ActivityController<SurveyActivity> screen = Robolectric.buildActivity(SurveyActivity.class).setup();
        waitFor(() -> ((LinearLayout) screen.get().findViewById(R.id.survey_layout)).getChildCount() == 3);
        answer(screen.get(), "Benches by the bus stop");
        // The system parcels the state of a screen left in the background, and restores it from that.
        Bundle state = new Bundle();
        // State is saved after stop, the order in which the system saves a backgrounded screen.
        screen.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Using the activity's class loader lets the app's Parcelable values in the bundle be
        // rebuilt.
        Bundle restored = parcel.readBundle(SurveyActivity.class.getClassLoader());
        parcel.recycle();
        // The restored bundle goes to onCreate; the skip button being shown means the contact form
        // came back.
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup(restored).get();
        assertTrue(survey.findViewById(R.id.btn_skip).isShown());
    }

    private static PollActivity openPoll(String device) {
        token(device);
        PollActivity poll = Robolectric.buildActivity(PollActivity.class).setup().get();
        RadioGroup options = poll.findViewById(R.id.radiogroup);
        // Waits for the seven options or the no-active message.
        waitFor(() -> options.getChildCount() == 7 || poll.findViewById(R.id.no_active_poll).getVisibility() == View.VISIBLE);
        return poll;
    }

    @Test
    public void voteShowsTheResultsOfAllSevenOptions() {
        PollActivity poll = openPoll("-poll1");
        // Submitting with no option checked is refused.
        poll.findViewById(R.id.submitBtn).performClick();
        assertEquals(string(R.string.select_choice), ShadowToast.getTextOfLatestToast());

        ((RadioGroup) poll.findViewById(R.id.radiogroup)).check(47);
        poll.findViewById(R.id.submitBtn).performClick();
        // The results appear after the success toast.
        waitFor(() -> string(R.string.poll_successful).equals(ShadowToast.getTextOfLatestToast()));
        LinearLayout rows = poll.findViewById(R.id.lengend);
        assertEquals(7, rows.getChildCount());
        assertEquals("Signboard permits", ((TextView) rows.getChildAt(6).findViewById(R.id.legend_row_text)).getText().toString());
        // graph_view holds a single child, the results chart.
        assertEquals(1, ((LinearLayout) poll.findViewById(R.id.graph_view)).getChildCount());
        // The stored vote carries the checked option id 47 and the device's token.
        assertEquals("47", Json.str(server.store.table("poll_votes").all().get(0), "SelectedOptionId"));
        assertEquals("-poll1", Json.str(server.store.table("poll_votes").all().get(0), "DeviceId"));

        TextView voted = openPoll("-poll1").findViewById(R.id.no_active_poll);
        assertEquals(string(R.string.error_poll_already_submitted), voted.getText().toString());
    }
}
