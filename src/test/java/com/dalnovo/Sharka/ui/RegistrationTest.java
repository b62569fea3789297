/*
 * Walks an individual's registration through three screens, each built from the intent the
 * previous one started. Registration1 takes the account fields, and Registration2 takes the
 * personal and identity data plus an attached image. Registration3 takes the mobile number and an
 * SMS code read back from the server's verification_codes table. step1 and step2 reset toasts
 * before pressing Next, so each assertion reads that step's own toast. registerThenLogIn checks
 * what the server stored and then logs in, while the other tests check the messages each step's
 * rules produce.
 */
package com.dalnovo.Sharka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.registration_new.RegistrationNewActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.ui.fragments.EServicesFragmentNew;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register an individual in three steps with a verification code, then log in. */
public class RegistrationTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens a SOAP list by its row and picks the item at the position. */
    private static void pick(Activity a, int row, int position) {
        // Recorded dialogs are cleared so the wait below sees the dialog this click opens, not one
        // left from an earlier pick.
        ShadowDialog.reset();
        a.findViewById(row).performClick();
        // A one-element array lets the lambda hand back the list it found, since a lambda cannot
        // assign a local variable.
        ListView[] list = new ListView[1];
        // The dialog can exist before its list is found, so the wait requires both.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.identity_type_list)) != null);
        // Positions are zero-based. For example, in registerThenLogIn position 1 of the ID types
        // is stored as identityType "2", and position 2 of the countries as country "3".
        list[0].performItemClick(null, position, position);
    }

    /** The next screen started, past the permission requests the home screen makes. */
    private static Intent next(Activity a) {
        // Intents without a component are consumed and skipped; the wait ends only when the next
        // queued intent names an activity.
        waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) {
                shadowOf(a).getNextStartedActivity();
            }
            return i != null && i.getComponent() != null;
        });
        // Pops that activity intent off the queue.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The same password goes into both password fields and the email is fixed, so only the
     * username and password rules can fail.
     */
    private static Registration1 step1(Intent intent, String user, String password) {
        Registration1 r1 = Robolectric.buildActivity(Registration1.class, intent).setup().get();
        type(r1, R.id.reg_username_txt, user);
        type(r1, R.id.reg_pass_txt, password);
        type(r1, R.id.reg_confirm_pass_txt, password);
        type(r1, R.id.reg_email_txt, "sara.nasser@mail.example");
        // Clears earlier toasts so a message from a previous step is not read as this step's
        // result.
        ShadowToast.reset();
        r1.findViewById(R.id.reg_next_1_btn).performClick();
        return r1;
    }

    private static Registration2 step2(Intent intent, String idNumber, boolean attachIdCopy) throws Exception {
        Registration2 r2 = Robolectric.buildActivity(Registration2.class, intent).setup().get();
        type(r2, R.id.reg_name_txt, "Sara");
        type(r2, R.id.reg_fathername_txt, "Nasser");
        type(r2, R.id.reg_grandfathername_txt, "Salem");
        pick(r2, R.id.reg_id_type_layout, 1);
        type(r2, R.id.reg_id_number, idNumber);
        pick(r2, R.id.gender_type_layout, 1);
        pick(r2, R.id.countries_layout, 2);
        pick(r2, R.id.citizen_classification_layout, 2);
        if (attachIdCopy) {
            // Clicking the attachment row starts a picker, which is answered with RESULT_OK and a
            // small temporary .png file, as if an image had been chosen.
            r2.findViewById(R.id.reg_attached_id_layout).performClick();
            File image = File.createTempFile("id_card", ".png");
            Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            shadowOf(r2).receiveResult(shadowOf(r2).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }
        // Without an attachment, the Next click meets the missing-data rule.
        ShadowToast.reset();
        r2.findViewById(R.id.reg_next_2_btn).performClick();
        return r2;
    }

    /**
     * Scans every stored code and keeps the last one for the user, so the newest request wins. If
     * the user has none, last stays null and the method throws.
     */
    private static String code(String user) {
        JsonObject last = null;
        for (JsonObject c : server.store.table("verification_codes").all()) {
            last = user.equals(c.get("Username").getAsString()) ? c : last;
        }
        return last.get("Code").getAsString();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        home.findViewById(R.id.menu_eservices).performClick();
        // Idling the main looper lets the tab's fragment transaction complete, so findFragmentById
        // finds EServicesFragmentNew.
        shadowOf(Looper.getMainLooper()).idle();
        ((EServicesFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)).onEServiceItemClick(2);
        RegistrationNewActivity choice = Robolectric.buildActivity(RegistrationNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Clicking ll_local starts Registration1, whose intent next(choice) pops.
        choice.findViewById(R.id.ll_local).performClick();

        Registration2 r2 = step2(next(step1(next(choice), "sara.nasser", "s1234567")), "784199912345678", true);
        // Position 1 of the gender list shows Female and is stored as "F".
        assertEquals("Female", ((TextView) r2.findViewById(R.id.gender_type_value)).getText().toString());
        Registration3 r3 = Robolectric.buildActivity(Registration3.class, next(r2)).setup().get();
        pick(r3, R.id.notification_layout, 0);
        type(r3, R.id.reg_mobilenum_txt, "0509998877");
        r3.findViewById(R.id.reg_get_verify_code_btn).performClick();
        // Once the success toast appears, the server has stored the code and the sent message.
        waitFor(() -> r3.getString(R.string.code_message_successful).equals(ShadowToast.getTextOfLatestToast()));
        // The SMS to the mobile number carries the same code stored for the user.
        assertEquals("Verification Code: " + code("sara.nasser"),
                server.store.table("sent_messages").find("To", "0509998877").get("Text").getAsString());
        type(r3, R.id.reg_smsverification_txt, code("sara.nasser"));
        r3.findViewById(R.id.reg_verify_btn).performClick();
        // Verification ends by finishing the screen and starting the home screen.
        waitFor(() -> r3.isFinishing());

        assertEquals(r3.getString(R.string.create_user_success), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivityNew.class.getName(), shadowOf(r3).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.store.table("users").find("userName", "sara.nasser");
        assertEquals("784199912345678", user.get("identityNumber").getAsString());
        assertEquals("2", user.get("identityType").getAsString());
        assertEquals("F", user.get("gender").getAsString());
        assertEquals("3", user.get("country").getAsString());
        assertEquals("0509998877", user.get("mobileNumber").getAsString());
        // The ID image is stored as attachment type 4.
        assertEquals("4", user.getAsJsonArray("attachments").get(0).getAsJsonObject().get("attachmentTypeId").getAsString());
        // Logs in with the new credentials through LoginTest's helper.
        SingleLoginActivity login = LoginTest.login(new Intent(), "sara.nasser", "s1234567");
        waitFor(() -> login.isFinishing());
        assertTrue(UserManager.getInstance().isUserLoggedIn());
        assertEquals("sara.nasser", UserManager.getInstance().getUsername());
    }

    @Test
    public void anIdTypeBeyondTheFourKnownOnesCountsFifteenCharacters() {
        // Built without an intent, since only this screen's ID fields are checked.
        Registration2 r2 = Robolectric.buildActivity(Registration2.class).setup().get();
        pick(r2, R.id.reg_id_type_layout, 3);
        assertEquals("Diplomatic ID", ((TextView) r2.findViewById(R.id.reg_id_type_value)).getText().toString());
        type(r2, R.id.reg_id_number, "7841999");
        // With fifteen characters allowed for this type, typing seven leaves 15 - 7 = 8.
        assertEquals("8", ((TextView) r2.findViewById(R.id.tv_reg_id_remaining)).getText().toString());
    }

    @Test
    public void stepRules() throws Exception {
        // "sara" and a name starting with a digit both fail the username rule.
        Registration1 shortName = step1(new Intent(), "sara", "s1234567");
        assertEquals(shortName.getString(R.string.reg_username_validation), ShadowToast.getTextOfLatestToast());
        Registration1 digitFirst = step1(new Intent(), "1sara.nasser", "s1234567");
        assertEquals(digitFirst.getString(R.string.reg_username_validation), ShadowToast.getTextOfLatestToast());
        // A password with no digit fails the password rule.
        Registration1 noDigit = step1(new Intent(), "layla.nasser", "sabcdefgh");
        assertEquals(noDigit.getString(R.string.reg_password_validation), ShadowToast.getTextOfLatestToast());
        // The taken name is checked against the server, hence the wait for a toast, and no next
        // screen starts.
        Registration1 taken = step1(new Intent(), "mariam.saeed", "s1234567");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(taken.getString(R.string.user_already_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(taken).getNextStartedActivity());

        // An 11-digit ID number is rejected where the 15-digit one passes.
        Registration2 shortId = step2(next(step1(new Intent(), "layla.nasser", "s1234567")), "78419991234", true);
        assertEquals(shortId.getString(R.string.reg_valid_id_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shortId).getNextStartedActivity());
        Registration2 noIdCopy = step2(next(step1(new Intent(), "layla.nasser", "s1234567")), "784199912345678", false);
        assertEquals(noIdCopy.getString(R.string.reg_missing_data), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noIdCopy).getNextStartedActivity());

        // The same username is reused because none of the earlier attempts created a user.
        Registration3 r3 = Robolectric.buildActivity(Registration3.class, next(step2(next(step1(new Intent(), "layla.nasser", "s1234567")),
                "784199912345678", true))).setup().get();
        // A number beginning 04 is rejected, and one beginning 05 is accepted below.
        type(r3, R.id.reg_mobilenum_txt, "0401112233");
        r3.findViewById(R.id.reg_get_verify_code_btn).performClick();
        assertEquals(r3.getString(R.string.reg_mobile_validation), ShadowToast.getTextOfLatestToast());
        type(r3, R.id.reg_mobilenum_txt, "0501112233");
        r3.findViewById(R.id.reg_get_verify_code_btn).performClick();
        waitFor(() -> r3.getString(R.string.code_message_successful).equals(ShadowToast.getTextOfLatestToast()));
        // Chooses a code sure to differ from the real one.
        String wrong = code("layla.nasser").equals("1111") ? "2222" : "1111";
        type(r3, R.id.reg_smsverification_txt, wrong);
        r3.findViewById(R.id.reg_verify_btn).performClick();
        waitFor(() -> r3.getString(R.string.verify_code_message_error).equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code no user exists on the server.
        assertNull(server.store.table("users").find("userName", "layla.nasser"));
    }
}
