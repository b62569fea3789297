/*
 * Robolectric tests of the plan-with-us hub and its screens: user registration, new suggestions
 * with a map place and a photo, the user's own suggestions, and voting. Activities are built
 * directly, and a test follows the app from screen to screen with next, which takes the intent
 * started from one activity, checks its class and builds the target from that intent. State is
 * shared through three things: the app's sdtps_preferences file, which holds the plan-with-us id
 * and contact details; the stub server's plan_users, plan_suggestions and plan_votes tables; and
 * the static user location, which is cleared before each test. Lost connectivity is simulated
 * either by clearing the active network info or by stopping the server.
 */
package com.dalnovo.Sharka.Dev.plan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.my_suggestions.MySuggestionsActivity;
import com.dalnovo.Sharka.Dev.my_suggestions.MySuggestionsDetails;
import com.dalnovo.Sharka.Dev.new_suggestions.AddMediaActivity;
import com.dalnovo.Sharka.Dev.new_suggestions.AddSuggestionsActivity;
import com.dalnovo.Sharka.Dev.new_suggestions.NewSuggestionMapActivity;
import com.dalnovo.Sharka.Dev.new_suggestions.NewSuggestionsTabsActivity;
import com.dalnovo.Sharka.Dev.new_suggestions.ServiceSuggestionFragment;
import com.dalnovo.Sharka.Dev.new_suggestions.SuggestionsForEmptyLandFragment;
import com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionActivity;
import com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionDetailActivity;
import com.dalnovo.Sharka.Dev.widget.PullAndLoadListView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** The plan-with-us hub, registration, new suggestions, my suggestions and voting. */
public class PlanWithUsTest extends AppTest {

    /**
     * userLocation is static, so a location set in one test would carry into the next; it is
     * cleared before each test, and the empty-land test sets its own.
     */
    @Before
    public void noLocation() {
        SharkaController.userLocation = null;
    }

    private static SharedPreferences prefs() {
        // This is the preferences file the app reads, so writing plan_with_us_id here makes the
        // app treat the device as a registered plan-with-us user.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once. setup runs create, start and resume on the target.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper after the click so that handlers and posted work run before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Reads the most recent alert dialog, which must exist; if none has been shown, this
        // throws a NullPointerException.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void press(int button) {
        // button is one of the DialogInterface BUTTON_ constants.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void register(String id, String name, String mobile) {
        // Seeds the server user and stores the id in preferences both as the string
        // plan_with_us_id and as the int userId, so id must be numeric or parseInt throws. commit
        // writes synchronously, so an activity built right after sees the values.
        server.store.table("plan_users").add(Json.obj("Id", id, "Name", name, "Email", "x@mail.example", "Mobile", mobile));
        prefs().edit().putString("plan_with_us_id", id).putInt("userId", Integer.parseInt(id)).commit();
    }

    @Test
    public void hubOpensNewMineAndVotingOrAsksForAUser() {
        // The hub is opened from its e-services tile on the home screen, as a user would reach it.
        Intent tile = LandTest.eService(LandTest.home(), R.string.actionbar_title_plan_with_us);
        assertEquals(PlanWithUsActivity.class.getName(), tile.getComponent().getClassName());
        PlanWithUsActivity hub = Robolectric.buildActivity(PlanWithUsActivity.class, tile).setup().get();
        assertEquals("Plan with us", text(hub, R.id.actionbar_tv_title));

        // With no plan-with-us id stored, My Suggestions only shows an alert and starts nothing,
        // voting leads to registration, and new suggestions opens the tabs anyway.
        click(hub, R.id.plan_with_us_tv_my_suggestions);
        assertEquals(hub.getString(R.string.alert_no_suggestion), dialogMessage());
        assertNull(shadowOf(hub).getNextStartedActivity());
        click(hub, R.id.plan_with_us_tv_vote_for_suggestions);
        next(hub, RegisterUserActivity.class);
        click(hub, R.id.plan_with_us_tv_new_suggestions);
        next(hub, NewSuggestionsTabsActivity.class);

        // Once an id is stored, both My Suggestions and voting open directly.
        prefs().edit().putString("plan_with_us_id", "2").commit();
        click(hub, R.id.plan_with_us_tv_my_suggestions);
        next(hub, MySuggestionsActivity.class);
        click(hub, R.id.plan_with_us_tv_vote_for_suggestions);
        next(hub, VoteForSuggestionActivity.class);
    }

    @Test
    public void registeringStoresThePlanIdAndOpensVoting() {
        // The form is built without an intent, as the hub would start it after a vote tap.
        RegisterUserActivity form = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        type(form, R.id.add_suggestions_et_name, "Noura Hamad");
        type(form, R.id.add_suggestions_et_email, "noura@mail.example");
        type(form, R.id.add_suggestions_et_mobile_no, "+971551230001");
        click(form, R.id.add_suggestions_b_submit_suggestion);
        // The form finishes only after the server has answered a valid registration.
        waitFor(form::isFinishing);

        JsonObject user = server.store.table("plan_users").find("Mobile", "+971551230001");
        assertEquals("Noura Hamad", Json.str(user, "Name"));
        // The id the server assigned is what gets stored as plan_with_us_id, together with the
        // email.
        assertEquals(Json.str(user, "Id"), prefs().getString("plan_with_us_id", ""));
        assertEquals("noura@mail.example", prefs().getString("plan_with_us_email", ""));
        // After registering, the form goes on to the voting list.
        next(form, VoteForSuggestionActivity.class);
    }

    @Test
    public void registrationChecksItsFieldsAndReusesAKnownMobile() {
        RegisterUserActivity form = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        type(form, R.id.add_suggestions_et_email, "not-an-email");
        type(form, R.id.add_suggestions_et_mobile_no, "0801234567");
        // The user count is taken before submitting, so the test can show that neither the invalid
        // submit nor the reused mobile adds a row.
        int users = server.store.table("plan_users").all().size();
        click(form, R.id.add_suggestions_b_submit_suggestion);
        // The name is empty; the test checks only that it has some error, while the email and
        // mobile errors are checked by their exact text.
        assertNotNull(((EditText) form.findViewById(R.id.add_suggestions_et_name)).getError());
        assertEquals(form.getString(R.string.invalidEmail), ((EditText) form.findViewById(R.id.add_suggestions_et_email)).getError());
        assertEquals(form.getString(R.string.validation_invalid_input),
                ((EditText) form.findViewById(R.id.add_suggestions_et_mobile_no)).getError());
        assertEquals(users, server.store.table("plan_users").all().size());
        assertFalse(form.isFinishing());

        // A mobile number already registered answers Status 1 with that user's id.
        type(form, R.id.add_suggestions_et_name, "Khalid");
        type(form, R.id.add_suggestions_et_email, "khalid@mail.example");
        // This mobile number already belongs to the user with id 2 in the server data, so that id
        // is stored and no user is added.
        type(form, R.id.add_suggestions_et_mobile_no, "0502220002");
        click(form, R.id.add_suggestions_b_submit_suggestion);
        waitFor(form::isFinishing);
        assertEquals("2", prefs().getString("plan_with_us_id", ""));
        assertEquals(users, server.store.table("plan_users").all().size());
    }

    /** A suggestion of the user's own, in the server's form. */
    private static void suggestion(String user, String description, int status, String reason) {
        // nextId gives each seeded suggestion a fresh id. Category 5 shows as Land use on the
        // detail screen, and status 4 shows as Rejected with its reason.
        server.store.table("plan_suggestions").add(Json.obj("Id", server.store.table("plan_suggestions").nextId(),
                "SuggestionCategoryId", 5, "CreatedBy", user, "SuggestionStatusId", status, "DaysAgo", 0,
                "City", "Central City", "Area", "Harbour", "Address", "Pier road", "NearestLandmark", "Fish market",
                "Description", description, "latitude", 25.3, "longitude", 55.4, "Images", new JsonArray(),
                "Reason", reason));
    }

    /** The text of a row of a list as it is drawn, the header row being position 0. */
    private static String row(ListView list, int position, int id) {
        // getView is called with a null convertView, so a fresh row is inflated from the adapter
        // data, whether or not that row is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void mySuggestionsListsTheUsersOwnAndOpensOne() {
        register("501", "Huda Ali", "0551230501");
        suggestion("501", "Street lights on the pier road", 1, "");
        suggestion("501", "A car wash on the corner plot", 4, "Not allowed in a housing area");

        MySuggestionsActivity list = Robolectric.buildActivity(MySuggestionsActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.my_suggestions_lv);
        // The adapter count includes two extra rows besides the suggestions, a header at position
        // 0 and one more, so two suggestions give a count of 4.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        assertEquals(4, lv.getAdapter().getCount());
        // The list shows newest first: the suggestion added last is at position 1.
        assertEquals("A car wash on the corner plot", row(lv, 1, R.id.my_suggestion_tv_name));
        assertEquals("Street lights on the pier road", row(lv, 2, R.id.my_suggestion_tv_name));

        // Position 1 is the rejected suggestion, so the detail shows its category, status, reason,
        // and area with city.
        lv.performItemClick(null, 1, 0);
        MySuggestionsDetails detail = next(list, MySuggestionsDetails.class);
        assertEquals("Land use", text(detail, R.id.my_suggestions_details_tv_name));
        assertEquals("Status: Rejected", text(detail, R.id.my_suggestions_details_tv_status));
        assertEquals("Not allowed in a housing area", text(detail, R.id.my_suggestions_details_tv_reason));
        assertEquals("Harbour, Central City", text(detail, R.id.my_suggestions_details_tv_area_city));

        // A user with no suggestions sees the banner.
        register("502", "Saif", "0551230502");
        MySuggestionsActivity empty = Robolectric.buildActivity(MySuggestionsActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.general_tv_Banner).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNextPageAskedForOfflineComesOnceOnline() {
        register("503", "Mona", "0551230503");
        // Thirteen suggestions: the first page shows 12 of them (a count of 14 with the two extra
        // rows), and the next page brings the last one (a count of 15).
        for (int i = 1; i <= 13; i++) {
            suggestion("503", "Suggestion " + i, 1, "");
        }
        MySuggestionsActivity list = Robolectric.buildActivity(MySuggestionsActivity.class).setup().get();
        PullAndLoadListView lv = list.findViewById(R.id.my_suggestions_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 14);

        // The end of the list is reached offline, then again once online: the second page shows.
        Runnable end = () -> lv.onScroll(lv, 10, 4, 14);
        // The first end-of-list request happens offline and only shows the connection toast; the
        // same scroll once online loads the page.
        offlineThenOnline(list, end, end);
        waitFor(() -> lv.getAdapter().getCount() == 15);
        pullOfflineThenOnline(list, lv);

        // The same on the suggestions open for voting.
        VoteForSuggestionActivity votes = voteList();
        PullAndLoadListView all = votes.findViewById(R.id.all_suggestions_lv);
        Runnable allEnd = () -> all.onScroll(all, 10, 4, 14);
        offlineThenOnline(votes, allEnd, allEnd);
        waitFor(() -> all.getAdapter().getCount() == 15);
        assertEquals("Speed humps on the beach road", row(all, 13, R.id.all_suggestion_tv_name));

        pullOfflineThenOnline(votes, all);
    }

    /**
     * A refresh pulled offline changes nothing: once online, the end of the list asks for the page
     * after the last one shown (there is none), and a pull starts over at the first page.
     */
    private static void pullOfflineThenOnline(Activity screen, PullAndLoadListView lv) {
        // The pull is made offline and does nothing. The scroll afterwards reaches the end at 11 +
        // 4 = 15 and asks for a page after the last one, which has no rows, so the count stays 15
        // once all answers have arrived.
        offlineThenOnline(screen, () -> pullDown(lv), () -> lv.onScroll(lv, 11, 4, 15));
        waitForAnswers();
        assertEquals(15, lv.getAdapter().getCount());
        // An online pull reloads from the first page, bringing the count back to 14.
        pullDown(lv);
        waitFor(() -> lv.getAdapter().getCount() == 14);
    }

    /** The user does one thing offline and is told there is no connection, then the next once online. */
    private static void offlineThenOnline(Activity screen, Runnable offline, Runnable online) {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so that it can be restored; setting null makes the app
        // see no active connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The toasts are reset so the assertion sees the toast from this offline action, not one
        // from earlier.
        ShadowToast.reset();
        offline.run();
        assertEquals(screen.getString(R.string.internetconnectionerror), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        online.run();
    }

    /** Back at the top of the list, a pull down the whole height of it. */
    private static void pullDown(ListView lv) {
        // Scrolling up by ten heights makes sure the list is at its top. The gesture is then a
        // touch down at y 0 and a touch up at the full height, both with the same timestamp.
        lv.scrollListBy(-10 * lv.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        lv.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        lv.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, lv.getHeight(), 0));
    }

    private static VoteForSuggestionActivity voteList() {
        VoteForSuggestionActivity list = Robolectric.buildActivity(VoteForSuggestionActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.all_suggestions_lv);
        // Waits until the first page is in the adapter; a count above 2 means at least one
        // suggestion besides the two extra rows.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        return list;
    }

    /** The position of the list's row whose description is given. */
    private static int rowOf(ListView lv, String description) {
        // The scan skips position 0 and the last position, which are not suggestion rows, and sees
        // only the pages loaded so far. It throws AssertionError when no row matches.
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            if (description.equals(row(lv, i, R.id.all_suggestion_tv_name))) {
                return i;
            }
        }
        throw new AssertionError("No row " + description);
    }

    /** Opens the detail of the list's row whose description is given. */
    private static VoteForSuggestionDetailActivity open(VoteForSuggestionActivity list, String description) {
        ListView lv = list.findViewById(R.id.all_suggestions_lv);
        lv.performItemClick(null, rowOf(lv, description), 0);
        return next(list, VoteForSuggestionDetailActivity.class);
    }

    private static int votes(String suggestionId) {
        // Only vote rows marked Active are counted, for the suggestion id compared as a string.
        return (int) server.store.table("plan_votes").all().stream()
                .filter(v -> v.get("Active").getAsBoolean() && suggestionId.equals(Json.str(v, "SuggestionId"))).count();
    }

    @Test
    public void votingAndUnvotingChangesTheCount() {
        register("601", "Omar Saleh", "0551230601");
        VoteForSuggestionActivity list = voteList();
        ListView lv = list.findViewById(R.id.all_suggestions_lv);
        // 12 suggestions on the first page plus the two extra rows.
        assertEquals(12 + 2, lv.getAdapter().getCount());
        // Selecting the row before the last brings the list to its end, so the second page loads.
        lv.setSelection(lv.getAdapter().getCount() - 2); // scrolled to the last row
        waitFor(() -> lv.getAdapter().getCount() > 14);
        assertEquals("Speed humps on the beach road", row(lv, 13, R.id.all_suggestion_tv_name));

        VoteForSuggestionDetailActivity detail = open(list, "A cycling track around the lake park");
        // The suggestion starts with one vote. A vote selects the icon, raises the count to 2 and
        // stores an active vote, and the list row shows the new count too.
        assertEquals("1 votes", text(detail, R.id.my_suggestions_detail_tv_vote_count));
        ImageView icon = detail.findViewById(R.id.my_suggestions_detail_iv_vote);
        assertFalse(icon.isSelected());
        click(detail, R.id.suggestion_detail_inner_ll_vote);
        waitFor(icon::isSelected);
        assertEquals("2 votes", text(detail, R.id.my_suggestions_detail_tv_vote_count));
        assertEquals(2, votes("7"));
        assertEquals("2", row(lv, rowOf(lv, "A cycling track around the lake park"), R.id.all_suggestion_tv_vote));

        // Reopened from the list, the detail shows the stored vote as the user's; voting again
        // takes it back, and the count returns to 1.
        detail = open(list, "A cycling track around the lake park");
        ImageView again = detail.findViewById(R.id.my_suggestions_detail_iv_vote);
        assertTrue(again.isSelected());
        click(detail, R.id.suggestion_detail_inner_ll_vote);
        waitFor(() -> !again.isSelected());
        assertEquals("1 votes", text(detail, R.id.my_suggestions_detail_tv_vote_count));
        assertEquals(1, votes("7"));
    }

    @Test
    public void aSignedInUserVotesAsTheUserTheListShowsAndARefusedVoteChangesNothing() {
        register("602", "Laila", "0551230602");
        // Logged in to the app as 7001; the vote is cast as that user, which is why the vote row
        // inserted below with UserId 7001 counts as a vote already given.
        LandTest.login("laila", "7001");
        VoteForSuggestionDetailActivity detail = open(voteList(), "A footbridge over the corniche road");
        click(detail, R.id.suggestion_detail_inner_ll_vote);
        ImageView icon = detail.findViewById(R.id.my_suggestions_detail_iv_vote);
        waitFor(icon::isSelected);
        assertEquals(1, votes("9"));

        // The list, loaded again, shows the vote as the user's.
        VoteForSuggestionActivity list = voteList();
        detail = open(list, "A footbridge over the corniche road");
        assertTrue(((ImageView) detail.findViewById(R.id.my_suggestions_detail_iv_vote)).isSelected());

        // A vote already given elsewhere is refused: the screen keeps its state and says so.
        detail = open(list, "A community centre on the open land");
        // This vote is inserted after the detail opened, so the screen still shows no vote. The
        // server refuses the tap, and the screen keeps an unselected icon and 0 votes; the only
        // vote in the table is the inserted one.
        server.store.table("plan_votes").add(Json.obj("Id", 900, "SuggestionId", 10, "UserId", "7001", "Active", true));
        click(detail, R.id.suggestion_detail_inner_ll_vote);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.toast_unable_to_vote), ShadowToast.getTextOfLatestToast());
        assertFalse(((ImageView) detail.findViewById(R.id.my_suggestions_detail_iv_vote)).isSelected());
        assertEquals("0 votes", text(detail, R.id.my_suggestions_detail_tv_vote_count));
        assertEquals(1, votes("10"));
    }

    /** A photo in the device's storage, as the picker hands it over. */
    private static File photo(String name) throws Exception {
        // Writes a 64 by 64 PNG into the cache directory; its bytes are later compared with the
        // uploaded file on the server.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aNewSuggestionIsStoredWithItsPhotoAndItsPlaceAndTheRatingFollows() throws Exception {
        // The network provider is enabled and given a last known location, so the new-suggestion
        // form has a starting place before the map pick.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(25.35);
        here.setLongitude(55.39);
        ShadowLocationManager locations =
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        PlanWithUsActivity hub = Robolectric.buildActivity(PlanWithUsActivity.class).setup().get();
        click(hub, R.id.plan_with_us_tv_new_suggestions);
        NewSuggestionsTabsActivity tabs = next(hub, NewSuggestionsTabsActivity.class);

        // The services tab lists its categories; the user picks one.
        ListView services = waitForList(tabs);
        // Position 0 is Public transport; picking position 1 makes the suggestion category 2, as
        // the stored row shows.
        assertEquals("Public transport", row(services, 0, R.id.new_suggestions_item_tv_name));
        services.performItemClick(null, 1, 0);
        AddSuggestionsActivity add = next(tabs, AddSuggestionsActivity.class);
        type(add, R.id.add_suggestions_et_city, "Central City");
        type(add, R.id.add_suggestions_et_area, "Harbour");
        type(add, R.id.add_suggestions_et_address, "Pier road 4");
        type(add, R.id.add_suggestions_et_land_mark, "Fish market");
        type(add, R.id.add_suggestions_et_desc, "Benches and shade along the pier");

        // The place: a long press on the map, off its centre.
        click(add, R.id.add_suggestions_ib_edit);
        ShadowActivity.IntentForResult mapRequest = shadowOf(add).getNextStartedActivityForResult();
        // The map activity is built from the request intent that the edit button started for a
        // result.
        NewSuggestionMapActivity map = Robolectric.buildActivity(NewSuggestionMapActivity.class, mapRequest.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View surface = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN held for one second, 100 pixels right of the centre, is a long
        // press. The map finishes with that place, which is why the stored longitude is greater
        // than 55.39 while the latitude stays near 25.35.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                surface.getWidth() / 2f + 100, surface.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(map.isFinishing());
        // Robolectric does not deliver results between separately built activities, so the map's
        // result is handed to the form by hand; the same is done for the media screen below.
        shadowOf(add).receiveResult(mapRequest.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        // A photo from the gallery, uploaded on OK.
        click(add, R.id.add_suggestions_ib_add_media);
        // The dialog's gallery button starts AddMediaActivity, which in turn starts an
        // ACTION_OPEN_DOCUMENT picker; the picker's result carries the file Uri of the photo.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        ShadowActivity.IntentForResult mediaRequest = shadowOf(add).getNextStartedActivityForResult();
        AddMediaActivity media = Robolectric.buildActivity(AddMediaActivity.class, mediaRequest.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(media).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        File photo = photo("pier.png");
        shadowOf(media).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // OK uploads the photo and finishes the media screen only after the upload succeeds.
        click(media, R.id.activity_media_ib_ok);
        waitFor(media::isFinishing);
        shadowOf(add).receiveResult(mediaRequest.intent, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Gallery) add.findViewById(R.id.add_suggestion_gv_images)).getAdapter().getCount());

        // Contact details, then the submission.
        click(add, R.id.add_suggestions_ib_next);
        type(add, R.id.add_suggestions_et_name, "Fatima Rashid");
        type(add, R.id.add_suggestions_et_email, "fatima@mail.example");
        type(add, R.id.add_suggestions_et_mobile_no, "0561230003");
        click(add, R.id.add_suggestions_b_submit_suggestion);
        // The thank-you dialog is shown after the server stores the suggestion, and its message
        // ends with the stored suggestion id.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().startsWith("Thank you"));

        JsonObject stored = server.store.table("plan_suggestions").find("Description", "Benches and shade along the pier");
        assertEquals("2", Json.str(stored, "SuggestionCategoryId"));
        assertEquals("Pier road 4", Json.str(stored, "Address"));
        assertEquals("Fatima Rashid", Json.str(stored.getAsJsonObject("Contact"), "Name"));
        String image = stored.getAsJsonArray("Images").get(0).getAsString();
        // The uploaded bytes equal the file on disk, so the photo reaches the server as it was
        // picked.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.store.files.get(image));
        assertEquals(25.35, stored.get("latitude").getAsDouble(), 1e-3);
        assertTrue(stored.get("longitude").getAsDouble() > 55.39);
        assertEquals(Json.str(stored, "CreatedBy"), prefs().getString("plan_with_us_id", ""));
        assertEquals("Thank you, your suggestion was submitted. Suggestion ID: " + Json.str(stored, "Id"), dialogMessage());

        // The negative button of the thank-you dialog leads to the happiness feedback fragment,
        // which asks about this service.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> add.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof HappinessFeedbackFragment);
        assertEquals("How happy are you with the plan with us service?", text(add, R.id.tv_message));
    }

    @Test
    public void placeFieldsEditedAfterTheMapPickStayWhenTheFormResumes() {
        ActivityController<AddSuggestionsActivity> form = Robolectric.buildActivity(AddSuggestionsActivity.class,
                new Intent().putExtra("suggestion_id", "4")).setup();
        AddSuggestionsActivity add = form.get();
        click(add, R.id.add_suggestions_ib_edit);
        ShadowActivity.IntentForResult mapRequest = shadowOf(add).getNextStartedActivityForResult();
        // The form is paused before the map result arrives and resumed after it, as happens when
        // returning from the map.
        form.pause();
        shadowOf(add).receiveResult(mapRequest.intent, Activity.RESULT_OK, new Intent()
                .putExtra("city", "Central City").putExtra("area", "Harbour").putExtra("address", "Pier road"));
        form.resume();
        assertEquals("Pier road", text(add, R.id.add_suggestions_et_address));

        // A manual edit must survive another pause and resume; this check fails if resuming
        // applies the earlier map result again.
        type(add, R.id.add_suggestions_et_address, "Pier road 6");
        form.pause().resume();
        assertEquals("Pier road 6", text(add, R.id.add_suggestions_et_address));
    }

    private static ListView waitForList(NewSuggestionsTabsActivity tabs) {
        ListView[] list = new ListView[1];
        // The tab fragments and their lists are created asynchronously, so the test polls until
        // the services fragment has a view whose list has an adapter. A one-element array carries
        // the list out of the lambda.
        waitFor(() -> {
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                if (f instanceof ServiceSuggestionFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.suggestions_lv);
                }
            }
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    @Test
    public void theFormsCheckTheirFieldsAndAChangedMobileMakesANewUser() {
        register("701", "Ahmed Nasser", "0551230701");
        // The stored name, email and mobile prefill the contact page of the form.
        prefs().edit().putString("plan_with_us_username", "Ahmed Nasser").putString("plan_with_us_email", "ahmed@mail.example")
                .putString("plan_with_us_mobile", "0551230701").commit();
        AddSuggestionsActivity add = Robolectric.buildActivity(AddSuggestionsActivity.class,
                new Intent().putExtra("suggestion_id", "4")).setup().get();
        type(add, R.id.add_suggestions_et_desc, "A crossing by the clinic");
        // Next with the place fields empty flags the city but not the description and stays on the
        // first page, where the submit button is not in the layout.
        click(add, R.id.add_suggestions_ib_next);
        assertEquals(add.getString(R.string.validation_field_required),
                ((EditText) add.findViewById(R.id.add_suggestions_et_city)).getError());
        assertNull(((EditText) add.findViewById(R.id.add_suggestions_et_desc)).getError());
        assertNull(add.findViewById(R.id.add_suggestions_b_submit_suggestion));

        type(add, R.id.add_suggestions_et_city, "Central City");
        type(add, R.id.add_suggestions_et_area, "East Hills");
        type(add, R.id.add_suggestions_et_address, "Clinic street");
        type(add, R.id.add_suggestions_et_land_mark, "Health centre");
        click(add, R.id.add_suggestions_ib_next);
        // The contact page shows the name and mobile stored in preferences.
        assertEquals("Ahmed Nasser", text(add, R.id.add_suggestions_et_name));
        assertEquals("0551230701", text(add, R.id.add_suggestions_et_mobile_no));

        type(add, R.id.add_suggestions_et_email, "ahmed@");
        click(add, R.id.add_suggestions_b_submit_suggestion);
        assertEquals(add.getString(R.string.invalidEmail), ((EditText) add.findViewById(R.id.add_suggestions_et_email)).getError());

        // Another mobile number: the user chooses to submit as a new plan-with-us user.
        type(add, R.id.add_suggestions_et_email, "ahmed@mail.example");
        // A mobile number different from the stored one brings up a confirmation. Choosing
        // positive submits under a new user created for that mobile and stores that user's id and
        // mobile in preferences.
        type(add, R.id.add_suggestions_et_mobile_no, "0551230799");
        click(add, R.id.add_suggestions_b_submit_suggestion);
        assertEquals(add.getString(R.string.new_suggestion_mobile_number_change), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().startsWith("Thank you"));
        JsonObject stored = server.store.table("plan_suggestions").find("Description", "A crossing by the clinic");
        String newUser = Json.str(server.store.table("plan_users").find("Mobile", "0551230799"), "Id");
        assertEquals(newUser, Json.str(stored, "CreatedBy"));
        assertEquals(newUser, prefs().getString("plan_with_us_id", ""));
        assertEquals("0551230799", prefs().getString("plan_with_us_mobile", ""));
    }

    @Test
    public void aSignedInUsersNewSuggestionIsAmongTheirOwn() {
        // An app user with id 8001 is added to the server and logged in; a signed-in user's
        // suggestion is stored with that id as CreatedBy and is listed first among the user's own.
        server.store.table("users").add(Json.obj("Id", "8001", "userName", "rashed"));
        LandTest.login("rashed", "8001");
        AddSuggestionsActivity add = Robolectric.buildActivity(AddSuggestionsActivity.class,
                new Intent().putExtra("suggestion_id", "4")).setup().get();
        type(add, R.id.add_suggestions_et_city, "Central City");
        type(add, R.id.add_suggestions_et_area, "East Hills");
        type(add, R.id.add_suggestions_et_address, "School street");
        type(add, R.id.add_suggestions_et_land_mark, "Girls school");
        type(add, R.id.add_suggestions_et_desc, "A zebra crossing at the school gate");
        click(add, R.id.add_suggestions_ib_next);
        type(add, R.id.add_suggestions_et_name, "Rashed");
        type(add, R.id.add_suggestions_et_email, "rashed@mail.example");
        type(add, R.id.add_suggestions_et_mobile_no, "0551230801");
        click(add, R.id.add_suggestions_b_submit_suggestion);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && dialogMessage().startsWith(add.getString(R.string.alert_suggestion_submission_msg)));
        assertEquals("8001", Json.str(server.store.table("plan_suggestions").find("Description", "A zebra crossing at the school gate"), "CreatedBy"));

        MySuggestionsActivity mine = Robolectric.buildActivity(MySuggestionsActivity.class).setup().get();
        ListView lv = mine.findViewById(R.id.my_suggestions_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        assertEquals("A zebra crossing at the school gate", row(lv, 1, R.id.my_suggestion_tv_name));
    }

    @Test
    public void aPhotoMustBeAnImageAndAFailedUploadSaysSo() throws Exception {
        AddMediaActivity media = Robolectric.buildActivity(AddMediaActivity.class,
                new Intent().putExtra("type", "gallery")).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(media).getNextStartedActivityForResult();
        // A .txt file is refused with the fileTypeNotSupported alert; its negative button cancels
        // the screen and finishes it.
        shadowOf(media).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("notes.txt"))));
        assertEquals(media.getString(R.string.fileTypeNotSupported), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(media).getResultCode());
        assertTrue(media.isFinishing());

        media = Robolectric.buildActivity(AddMediaActivity.class, new Intent().putExtra("type", "gallery")).setup().get();
        pick = shadowOf(media).getNextStartedActivityForResult();
        shadowOf(media).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("site.jpg"))));
        // The port is read after the last colon of the server URL so the server can restart on the
        // same port. The finally block brings the server back even when the wait fails.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        try {
            click(media, R.id.activity_media_ib_ok);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            server.start(port);
        }
        // A failed upload shows its toast, and the media screen stays open.
        assertEquals(media.getString(R.string.toast_unable_to_add_image), ShadowToast.getTextOfLatestToast());
        assertFalse(media.isFinishing());
    }

    @Test
    public void emptyLandListsItsSixSuggestionsAndOpensOne() {
        // The fragment is given a location, because the step before each test cleared it.
        SharkaController.userLocation = new Location(LocationManager.NETWORK_PROVIDER);
        // Nothing in the app leads here: a plain host shows it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list exists for the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SuggestionsForEmptyLandFragment()).commitNow();
        ListView list = host.findViewById(R.id.suggestions_lv);
        assertEquals(6, list.getAdapter().getCount());
        // The row at position 2 is a TextView in itself, reading Provide Garden. Clicking it
        // starts the suggestion form.
        View garden = list.getAdapter().getView(2, null, list);
        assertEquals("Provide Garden", ((TextView) garden).getText().toString());
        list.performItemClick(garden, 2, 2);
        assertEquals(AddSuggestionsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
