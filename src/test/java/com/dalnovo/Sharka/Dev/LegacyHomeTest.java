/*
 * Drives the legacy home activity in Robolectric across its panels: a Plan with us screen's Home
 * button leads here, carousel taps switch panels, and each test checks what the activity shows,
 * starts or keeps against the server inherited from LandTest. The helpers share one pattern: act
 * on a view, then advance the main looper by a fixed number of milliseconds so posted work has run
 * before anything is asserted. The land query must go in order, city then area then land, because
 * the test only waits for each spinner's list after the choice before it. The last test covers the
 * older launch path through Splash.
 */
package com.dalnovo.Sharka.Dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.plan.PlanWithUsActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.aboutus.AboutusDetails;
import com.dalnovo.maps.LaunchMap;
import com.dalnovo.maps.MapActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The legacy home Dev.MainActivity, reached from an e-service's Home button or from Dev.Splash. */
public class LegacyHomeTest extends LandTest {

    /** Launcher, e-services, Plan with us, then the Home button of its action bar. */
    private static MainActivity fromHomeButton() {
        // Opens Plan with us the way its e-services tile titled by that string would, so the Home
        // button below belongs to a real action bar.
        PlanWithUsActivity plan = start(PlanWithUsActivity.class, eService(home(), R.string.actionbar_title_plan_with_us));
        plan.findViewById(R.id.actionbar_ib_home).performClick();
        // Under Robolectric the Home click only records an intent, so the home activity is built
        // here from the intent that was recorded for it.
        MainActivity main = start(MainActivity.class, started(MainActivity.class));
        // Runs 20 ms of main-looper time so work the activity posts while starting is done before
        // callers check which panel is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return main;
    }

    /** Turns the carousel to a position; the activity's polling task then shows that panel. */
    private static void section(MainActivity main, int position) {
        // The carousel's six images are offset by four from the positions the tests use, and the
        // index wraps. Position 0 taps image 4, position 2 taps image 0, and position 5 taps image
        // (5 + 4) % 6 = 3.
        main.carousel.adapter.getImages()[(position + 4) % 6].performClick();
        // Gives the polling task its 20 ms to notice the new position and swap the visible panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Linear search for the row equal to item. The item must be in the adapter, because the loop
     * has no bound of its own.
     */
    private static void choose(Spinner spinner, String item) {
        int i = 0;
        while (!item.equals(spinner.getAdapter().getItem(i))) {
            i++;
        }
        // As a tap does: the listener hears the choice once (setSelection(i) tells it twice here).
        spinner.setSelection(i, false);
        // 50 ms lets the selection listener and any loading it starts run before the caller waits
        // on the next spinner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Flattens a view tree depth first into the text of every TextView leaf, each followed by "|".
     * Leaves that are not text add nothing, so a row holding three text views gives "a|b|c|".
     * Buttons and EditTexts count, since they are TextViews.
     */
    private static String texts(View view) {
        if (view instanceof ViewGroup) {
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
            return all.toString();
        }
        // Concatenating the CharSequence with "|" turns it into a String, so styled text compares
        // as plain characters.
        return view instanceof TextView ? ((TextView) view).getText() + "|" : "";
    }

    private static void track(MainActivity main, String number) {
        // Clears earlier toasts so the latest toast belongs to this attempt; the unknown-number
        // check waits for it to become non-null again.
        ShadowToast.reset();
        ((EditText) main.findViewById(R.id.entertransactionID_txt)).setText(number);
        // Setting the number and then clicking is all a user does; the lookup and its result are
        // left to the activity.
        main.findViewById(R.id.trackstatus).performClick();
    }

    @Test
    public void homeButtonLeadsHereToTrackATransaction() {
        MainActivity main = fromHomeButton();
        // Arriving from the Home button, the about panel is the one shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.aboutusID).getVisibility());
        section(main, 0);
        // Position 0 brings up the tracking panel and hides about, so only one panel is visible at
        // a time.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tracktransactionID).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.aboutusID).getVisibility());

        track(main, "2024000000001003");
        ListView list = main.findViewById(R.id.list);
        // The result list gets its adapter only once the server's answer arrives.
        waitFor(() -> list.getAdapter() != null);
        // The first row is rendered through getView and flattened, so the expected string lists
        // the row's text views in layout order.
        assertEquals("2024000000001003|Market District|Sara Hassan|1200|2024-02-02|Completed|Renewal of granted map|",
                texts(list.getAdapter().getView(0, null, list)));

        track(main, "");
        // An empty number is refused straight away with no request, so this check needs no
        // waiting.
        assertEquals(main.getString(R.string.pleaseentertransactionnumber), ShadowToast.getTextOfLatestToast());
        track(main, "2024000000009999");
        // A number the server does not know is answered with an error toast. Because track reset
        // the toasts, waiting for any toast waits for this one.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.transactionnumbererror), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void landQueryIsPaidThenShownAndSaved() {
        MainActivity main = fromHomeButton();
        // Position 2 is the land query panel.
        section(main, 2);
        Spinner city = main.findViewById(R.id.selectcity);
        waitFor(() -> city.getAdapter() != null);
        // Before any choice only one city is offered.
        assertEquals(1, city.getAdapter().getCount());
        choose(city, "Central City");
        Spinner area = main.findViewById(R.id.selectareaID);
        // Choosing the city loads the area list. Its three rows are the prompt at index 0 and two
        // areas, so Market District is at index 2.
        waitFor(() -> area.getAdapter() != null && area.getAdapter().getCount() == 3);
        assertEquals("Market District", area.getAdapter().getItem(2));
        choose(area, "Garden District");
        Spinner land = main.findViewById(R.id.landID);
        // The land list starts with the enterlandid prompt, which the expected string below puts
        // first.
        waitFor(() -> land.getAdapter() != null && land.getAdapter().getCount() > 3);
        // Kept so the count can be compared after the query, to show that no rows were added to
        // the list.
        int lands = land.getAdapter().getCount();
        assertEquals(main.getString(R.string.enterlandid) + " 100/A 101 102", String.join(" ",
                land.getAdapter().getItem(0).toString(), land.getAdapter().getItem(1).toString(),
                land.getAdapter().getItem(2).toString(), land.getAdapter().getItem(3).toString()));
        choose(land, "100/A");

        main.findViewById(R.id.pay_btn).performClick();
        // Paying with the name field empty is refused with the enterarabicname toast.
        assertEquals(main.getString(R.string.enterarabicname), ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.login_pass)).setText("Ahmed Ali");
        main.findViewById(R.id.pay_btn).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The server stores a reference row for the entered name. Its Id is the reference the
        // payment page is opened with.
        String ref = server.store.table("tahseel_references").find("NameEn", "Ahmed Ali").get("Id").getAsString();
        // Pay starts a browser-style intent whose data is the server's send path ending in that
        // reference.
        assertEquals(server.url() + "/SDTPS/index.php/api/tahseel/send/en/" + ref, shadowOf(main).getNextStartedActivity().getDataString());

        // the gateway stand-in answers unpaid
        main.findViewById(R.id.landinfo_btn).performClick();
        // Asking for the land before the reference is paid gives the payfirst toast.
        waitFor(() -> main.getString(R.string.payfirst).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // From here the billing check reports this one reference as paid.
        server.billing = paid -> paid.equals(ref);
        main.findViewById(R.id.landinfo_btn).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent map = shadowOf(main).getNextStartedActivity();
        // A paid reference opens LaunchMap with the land's coordinates and its Arabic name as
        // extras.
        assertEquals(LaunchMap.class.getName(), map.getComponent().getClassName());
        assertEquals("25.3463 55.4209 سكني", map.getStringExtra("lat") + " " + map.getStringExtra("lon") + " " + map.getStringExtra("arabicname"));
        assertEquals(main.getString(R.string.paymentdone), ShadowToast.getTextOfLatestToast());
        // The query worked without a login: no userid was stored in the activity's preferences.
        assertTrue(main.preferences.getString("userid", null) == null);

        // Each list keeps its one prompt row; a prompt chosen again leaves no land, so the saved one doesn't open.
        assertEquals(3, area.getAdapter().getCount());
        assertEquals(lands, land.getAdapter().getCount());
        // Choosing the land prompt again clears the chosen land, so the info button has nothing to
        // open.
        choose(land, main.getString(R.string.enterlandid));
        main.findViewById(R.id.landinfo_btn).performClick();
        // Waits until the server has answered anything pending, so the null check below is not
        // passing only because a request is still in flight.
        waitForAnswers();
        assertNull(started(LaunchMap.class));
        choose(land, "100/A");
        // A valid land with the area set back to its prompt is also not enough to open the map.
        choose(area, main.getString(R.string.selectarea));
        main.findViewById(R.id.landinfo_btn).performClick();
        waitForAnswers();
        assertNull(started(LaunchMap.class));

        // the saved lands: the land opens again from the device, with no request
        section(main, 5);
        // Position 5 is the saved lands panel. Its first row shows the land's Arabic name.
        ListView saved = main.findViewById(R.id.landinfolist);
        assertEquals("سكني|", texts(saved.getAdapter().getView(0, null, saved)));
        // With the server stopped, the map can only open from what the device stored after the
        // paid query.
        server.stop();
        saved.getAdapter().getView(0, null, saved).findViewById(R.id.btn1_1).performClick();
        // This start goes through the application context, not the activity, so the application's
        // shadow is the one polled.
        waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent again = started(LaunchMap.class);
        assertEquals("25.3463 55.4209", again.getStringExtra("lat") + " " + again.getStringExtra("lon"));
    }

    @Test
    public void aboutContactDirectoryAndLanguage() {
        MainActivity main = fromHomeButton();
        main.findViewById(R.id.btn1).performClick();
        // The first about button starts AboutusDetails with the directorate string as its title
        // extra.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.directorate), about.getStringExtra("title"));
        AboutusDetails page = start(AboutusDetails.class, about);
        // The details page puts a WebView as the first child of its content view and loads the
        // directorate page from the app's assets.
        assertEquals("file:///android_asset/html/directorate.html", shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        // renewal of granted maps asks a logged-out user to log in first
        main.findViewById(R.id.btn6_6).performClick();
        assertEquals(SingleLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After the login, the renewal button goes straight to the renewal screen.
        login("ahmed.ali", "7");
        main.findViewById(R.id.btn6).performClick();
        assertEquals(RenewalOfGrantedMapsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Position 4 is the contact panel.
        section(main, 4);
        main.findViewById(R.id.tel1).performClick();
        // The phone button starts a dial intent with a tel: URI.
        assertEquals("tel:065000001", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.location2ID).performClick();
        Intent branch = shadowOf(main).getNextStartedActivity();
        // A branch location button opens MapActivity with that branch's coordinates.
        assertEquals(MapActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("25.256457 55.897086", branch.getStringExtra("lat") + " " + branch.getStringExtra("lon"));
        main.findViewById(R.id.mail1).performClick();
        // The mail button starts a chooser, so the mail intent itself is read from EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@townplanning.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Position 3 is the directory of services, a WebView loading another bundled page.
        section(main, 3);
        assertEquals("file:///android_asset/html/directory_of_services.html",
                shadowOf((WebView) main.findViewById(R.id.webviewID)).getLastLoadedUrl());

        main.findViewById(R.id.languageID).performClick();
        // The language button starts a new MainActivity. Building it applies Arabic, which is kept
        // in the static Splash.currentLocale and turns the layout right to left.
        MainActivity arabic = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(new Locale("ar"), Splash.currentLocale);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getResources().getConfiguration().getLayoutDirection());
        arabic.findViewById(R.id.languageID).performClick();
        // Pressing it again in the Arabic activity switches back, so the test ends with the locale
        // set to English.
        Robolectric.buildActivity(MainActivity.class, shadowOf(arabic).getNextStartedActivity()).setup();
        assertEquals(new Locale("en"), Splash.currentLocale);
    }

    @Test
    public void legacySplashOpensThisHome() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash starts the home activity only after a delay, which waitFor waits out.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Once it has started the home activity, Splash finishes itself.
        waitFor(splash::isFinishing);
    }
}
