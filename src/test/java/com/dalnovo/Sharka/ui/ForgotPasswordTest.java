/*
 * Requests a new password from ForgotPasswordActivity, by user name or by e-mail, against the stub
 * server. It reads the replacement password and the sent message back from the server's store. The
 * first test starts from the login screen's button and proves the old password no longer logs in.
 * The second covers e-mail requests, empty fields and unknown names or addresses.
 */
package com.dalnovo.Sharka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A new password by user name or by e-mail, from the login screen. */
public class ForgotPasswordTest extends AppTest {

    /**
     * Fills both fields and clears old toasts before pressing send. A following waitFor can then
     * only match this request's toast.
     */
    private static ForgotPasswordActivity send(Intent intent, String user, String email) {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ((EditText) forgot.findViewById(R.id.pass_username)).setText(user);
        ((EditText) forgot.findViewById(R.id.pass_email)).setText(email);
        ShadowToast.reset();
        forgot.findViewById(R.id.send_password_btn).performClick();
        return forgot;
    }

    private static String password(String user) {
        // Reads a user's current password straight from the stub "users" table, so a reset can be
        // seen as a changed value.
        return server.store.table("users").find("userName", user).get("password").getAsString();
    }

    @Test
    public void newPasswordByUserNameReplacesTheOldOne() {
        SingleLoginActivity login = Robolectric.buildActivity(SingleLoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_password_btn).performClick();
        // The intent recorded for the forgot-password button is replayed to build the screen.
        ForgotPasswordActivity forgot = send(shadowOf(login).getNextStartedActivity(), "mariam.saeed", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(forgot.getString(R.string.send_successfully), ShadowToast.getTextOfLatestToast());

        String fresh = password("mariam.saeed");
        assertNotEquals("m1234567", fresh);
        JsonObject mail = server.store.table("sent_messages").find("To", "mariam.saeed@mail.example");
        // The stored message must quote the new stored password, which ties the sent mail to the
        // replaced password.
        assertEquals("Your new password: " + fresh, mail.get("Text").getAsString());
        // Logging in with the previous password must now end in the Login_failed toast, with
        // nobody logged in.
        SingleLoginActivity old = LoginTest.login(new Intent(), "mariam.saeed", "m1234567");
        waitFor(() -> old.getString(R.string.Login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void byEmailAndRefusals() {
        ForgotPasswordActivity byMail = send(new Intent(), "", "omar.khalid@mail.example");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(byMail.getString(R.string.send_successfully), ShadowToast.getTextOfLatestToast());
        assertNotEquals("o7654321", password("omar.khalid"));

        // Both fields empty: the forgot_val_empty toast appears at once, with no server round
        // trip.
        ForgotPasswordActivity empty = send(new Intent(), "", "");
        assertEquals(empty.getString(R.string.forgot_val_empty), ShadowToast.getTextOfLatestToast());

        // An unknown user name and an unknown e-mail each get their own toast after the server
        // answers.
        ForgotPasswordActivity unknownUser = send(new Intent(), "nobody.here", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(unknownUser.getString(R.string.username_error), ShadowToast.getTextOfLatestToast());

        ForgotPasswordActivity unknownMail = send(new Intent(), "", "nobody@mail.example");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(unknownMail.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
    }
}
