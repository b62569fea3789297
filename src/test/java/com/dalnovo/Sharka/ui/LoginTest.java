/*
 * Robolectric tests of logging in through a gate and logging out again. login() starts
 * SingleLoginActivity with the gate intent, types the user name and password and taps the button,
 * then returns at once, so callers wait for the activity to finish or for a toast. Session state
 * is checked through the UserManager singleton, shared preferences and SharkaController's static
 * user name, and a restart of the app is simulated by calling SharkaController's onCreate again.
 */
package com.dalnovo.Sharka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.land_maps.MyLandMapActivity;
import com.dalnovo.Sharka.Dev.registration.RegisterYourselfActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.ui.fragments.EServicesFragmentNew;
import com.dalnovo.Sharka.ui.fragments.SideMenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in through a login gate, the session, and log out from the side menu. */
public class LoginTest extends AppTest {

    /**
     * The gate intent becomes the login activity's own intent; the login answer comes later, so
     * nothing about the result is known when this returns.
     */
    public static SingleLoginActivity login(Intent gate, String user, String password) {
        SingleLoginActivity login = Robolectric.buildActivity(SingleLoginActivity.class, gate).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /**
     * Appending "" turns a missing key into the text "null" and any stored type into its string
     * form, so a stored boolean false reads as "false".
     */
    private static String pref(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getAll().get(key) + "";
    }

    @Test
    public void loginFromAGateThenLogoutFromTheSideMenu() {
        // Built directly, without setting a remote-config property.
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        home.findViewById(R.id.menu_eservices).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EServicesFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)).onEServiceItemClick(5);
        // onEServiceItemClick(5) is called on the fragment directly instead of tapping a grid
        // cell; the gate intent it starts is taken from the home's shadow.
        Intent gate = shadowOf(home).getNextStartedActivity();

        SingleLoginActivity login = login(gate, "mariam.saeed", "m1234567");
        // A successful login finishes the login activity, which by then has started the screen
        // behind the gate with selection_value 1.
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RenewalOfGrantedMapsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("selection_value", 0));
        // After login the UserManager singleton holds user id "1" and a profile with the account's
        // email.
        assertTrue(UserManager.getInstance().isUserLoggedIn());
        assertEquals("1", UserManager.getInstance().getUserIDPreference());
        assertEquals("mariam.saeed@mail.example", UserManager.getInstance().getUserProfileJSON().getEmail());
        // Kept as text in the sdtps_preferences file, marking this as not a smart-pass login.
        assertEquals("false", pref("sdtps_preferences", "is_smart_pass_login"));
        // the app started again: the kept session goes on under its user name
        SharkaController.userName = null;
        ((SharkaController) RuntimeEnvironment.getApplication()).onCreate();
        // userName was nulled first, so the label built here shows that onCreate restored it from
        // the kept session rather than reusing the value left from the login.
        RegisterYourselfActivity yourself = Robolectric.buildActivity(RegisterYourselfActivity.class).setup().get();
        assertEquals(yourself.getString(R.string.actionbar_label_login_as) + " mariam.saeed",
                ((TextView) yourself.findViewById(R.id.tv_login_status)).getText().toString());

        HomeActivityNew again = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        SideMenuFragment menu = (SideMenuFragment) again.getSupportFragmentManager().findFragmentById(R.id.side_menu_fragment);
        assertEquals("mariam.saeed", ((TextView) menu.getView().findViewById(R.id.username_txt)).getText().toString());
        ListView rows = menu.getView().findViewById(R.id.drawer_list_view);
        // Row 9 is log out; it opens a confirmation dialog whose yes button ends the session.
        rows.performItemClick(null, 9, 9);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes_logout).performClick();

        // Logging out clears the session: no profile, an empty-string user id preference, a null
        // static user name, and the home screen started again.
        assertFalse(UserManager.getInstance().isUserLoggedIn());
        assertNull(UserManager.getInstance().getUserProfileJSON());
        assertEquals("", UserManager.getInstance().getUserIDPreference());
        assertNull(SharkaController.userName);
        assertEquals(HomeActivityNew.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListedAccountSeesItsSeededRecords() {
        // ahmed.ali, an account the README lists: his land maps (asked by user name) behind the side menu's gate
        SingleLoginActivity login = login(LandTest.sideMenu(home(), 5), "ahmed.ali", "a1234567");
        waitFor(login::isFinishing);
        MyLandMapActivity maps = LandTest.start(MyLandMapActivity.class, shadowOf(login).getNextStartedActivity());
        ListView list = maps.findViewById(R.id.land_list);
        // This account has two land records in the list.
        waitFor(() -> list.getCount() == 2);

        // and his unread notifications (asked by user id) on the home's side menu
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // A new home loads the unread-notification count; the first drawer row's counter shows it.
        waitFor(() -> SharkaNotificationManager.getInstance().getNotificationCount() == 2);
        ListView menu = home.findViewById(R.id.drawer_list_view);
        // getView is called on the adapter directly, with no recycled view, to read the counter
        // without laying out the list.
        assertEquals("2", ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.counter_txt)).getText().toString());
    }

    @Test
    public void loginRefusals() {
        // A plain intent stands in for a gate; the empty user name's toast is checked right after
        // the click, with no wait.
        SingleLoginActivity empty = login(new Intent(), "", "m1234567");
        assertEquals(empty.getString(R.string.login_val_empty_username), ShadowToast.getTextOfLatestToast());

        SingleLoginActivity wrong = login(new Intent(), "mariam.saeed", "wrong-password");
        // The wrong password's toast is awaited, and afterwards the activity stays open and no
        // session begins.
        waitFor(() -> wrong.getString(R.string.Login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertFalse(UserManager.getInstance().isUserLoggedIn());
    }
}
