/*
 * Robolectric tests for the home side menu's rows and for two standalone screens. row() clicks a
 * drawer row by position and returns the intent it starts, which open() from InfoScreensTest turns
 * into a running activity when a screen itself has to be checked. The documents header's
 * visibility depends on a login flag written to preferences before home is built, and
 * forgetRemoteConfig clears the JVM-wide property that InfoScreensTest.home sets.
 */
package com.dalnovo.Sharka.ui;

import static com.dalnovo.Sharka.ui.InfoScreensTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.documents.MyDocumentsActivity;
import com.dalnovo.Sharka.Dev.technical_support.Technical_support;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.GlobalUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The side menu's links; the static fees and land-info map screens. */
public class LinksTest extends AppTest {

    @After
    public void forgetRemoteConfig() {
        // Clears the property InfoScreensTest.home sets, so it does not reach the next test.
        System.clearProperty("sharka.remoteconfig");
    }

    /** Taps a row of the home's side menu; answers the intent it fires. */
    static Intent row(HomeActivityNew home, int position) {
        ((ListView) home.findViewById(R.id.drawer_list_view)).performItemClick(null, position, position);
        // The position is passed as both position and id; the intent is taken from the home
        // activity's shadow and is null if the row started none.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void sideMenuRateWhatsAppSupportAndAccessibility() throws Exception {
        HomeActivityNew home = InfoScreensTest.home(REMOTE_CONFIG);
        // When not logged in, the documents header stays GONE.
        assertEquals(View.GONE, home.findViewById(R.id.view_documents).getVisibility());
        // Row 2 opens the store page for the app's own package through a market: URI.
        Intent rate = row(home, 2);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.dalnovo.Sharka", rate.getDataString());
        // Row 6 opens a chat link and row 8 the system accessibility settings.
        assertEquals("https://wa.me/10000000000", row(home, 6).getDataString());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, row(home, 8).getAction());

        // Row 7 starts the technical support screen, which open() then runs.
        Technical_support support = open(Technical_support.class, row(home, 7));
        assertEquals("Technical support", ((TextView) support.findViewById(R.id.appointment_actionbar_tv_title)).getText().toString());
        TextView phone = support.findViewById(R.id.tv_technicalphonenumberone);
        assertEquals("+971 6 555 0110", phone.getText().toString());
        // The phone text is auto-linked as a phone number, so it can be tapped.
        assertEquals(Linkify.PHONE_NUMBERS, phone.getAutoLinkMask());
        support.findViewById(R.id.tv_technicalemail).performClick();
        // The email text starts a chooser whose wrapped intent is an ACTION_SEND to one address.
        Intent mail = ((Intent) shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"helpdesk@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void myDocumentsHeaderWhenLoggedIn() throws Exception {
        // Written before home is built; with this flag set the documents header is shown.
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "login_flag", "true");
        HomeActivityNew home = InfoScreensTest.home(REMOTE_CONFIG);
        View documents = home.findViewById(R.id.view_documents);
        assertEquals(View.VISIBLE, documents.getVisibility());
        documents.performClick();
        assertEquals(MyDocumentsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feesAndLandInfoMapScreens() {
        ServiceFeesActivity fees = Robolectric.buildActivity(ServiceFeesActivity.class).setup().get();
        assertEquals("Service fees", ((TextView) fees.findViewById(R.id.title_txt)).getText().toString());
        LandInfoMapActivity map = Robolectric.buildActivity(LandInfoMapActivity.class).setup().get();
        // The land-info map screen puts exactly one child into its content container.
        assertEquals(1, ((ViewGroup) map.findViewById(R.id.activity_content)).getChildCount());
    }
}
