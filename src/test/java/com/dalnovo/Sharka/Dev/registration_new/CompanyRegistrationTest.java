/*
 * Robolectric tests of the two company registration flows, consultant and government, each a
 * three-fragment form hosted by one activity. open records the flow's kind and taps its row. view
 * then builds every widget id by putting that kind in place of "*", so one set of helpers serves
 * both flows. organization fills the first fragment, representative the second, and attach adds
 * files on the third, each ending with next, which clears the last toast before clicking. Success
 * is judged by the host finishing and by the user row the stub server stored, including its
 * attachment list.
 */
package com.dalnovo.Sharka.Dev.registration_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.registration.RegisterYourselfActivity;
import com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationAttachmentFragment;
import com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationRepresentativeProfileFragment;
import com.dalnovo.Sharka.Dev.registration_new.goverment_registration.GovernmentRegistrationAttachmentFragment;
import com.dalnovo.Sharka.Dev.registration_new.goverment_registration.GovernmentRegistrationRepresentativeProfileFragment;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SplashActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register a consultant company and a government entity in three steps each. */
public class CompanyRegistrationTest extends AppTest {

    /**
     * These two fields are set by open and used by every helper, so open must run first in each
     * test.
     */
    private RegistrationNewActivity host;
    private String kind;

    @Before
    public void start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private View view(String name) {
        // getIdentifier returns 0 for a name with no matching id. For example,
        // "et_*_registration_email" in the consultant flow becomes
        // et_consultant_registration_email.
        return host.findViewById(host.getResources().getIdentifier(name.replace("*", kind), "id", host.getPackageName()));
    }

    private void type(String field, String text) {
        ((EditText) view("et_*_registration_" + field)).setText(text);
    }

    /** Waits for the spinner's list to load and picks the item after the prompt. */
    private void choose(String spinner) {
        Spinner s = (Spinner) view("sp_*_registration_" + spinner);
        // Item 0 is the prompt, so a count above one means real items have loaded and index 1 is
        // the first real one.
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > 1);
        s.setSelection(1);
        // Idling runs work that the selection posts, such as a dependent list loading, before the
        // next field is touched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        return host.getSupportFragmentManager().findFragmentById(R.id.container_main_registration_new);
    }

    private void next() {
        // Clearing the toast first means the latest toast after this click can only come from this
        // step, or is null if the step raised none.
        ShadowToast.reset();
        view("btn_*_registration_next").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(int row, String kind) {
        this.kind = kind;
        // A fresh host activity is built for each flow, and the chosen row decides which fragments
        // it shows.
        host = Robolectric.buildActivity(RegistrationNewActivity.class).setup().get();
        host.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void organization(String nameField, String activity) {
        // Arabic and English names are both typed, and the English one is what the tests later
        // find stored in the company or organization name field.
        type(nameField + "_arabic", "مكتب الاختبار");
        type(nameField + "_english", "Test Office");
        choose(activity);
        choose("select_emirate");
        choose("select_city");
        type("email", "office@company.example");
        type("mobile_number", "0501234000");
        next();
    }

    /** The representative's step, with the ID type at that place in the list (1 passport, 2 Emirates ID, 3 GCC ID). */
    private void representative(String user, int idTypeRow, String idNumber) {
        choose("occupation");
        choose("gender");
        choose("preferred_language");
        Spinner idType = (Spinner) view("sp_*_registration_id_type");
        // The adapter must hold more than three items before index idTypeRow, at most 3, can be
        // selected.
        waitFor(() -> idType.getAdapter() != null && idType.getAdapter().getCount() > 3);
        idType.setSelection(idTypeRow);
        shadowOf(Looper.getMainLooper()).idle();
        type("username", user);
        // Password and confirmation are typed the same, so a step failure here can only come from
        // the other fields or the server.
        type("password", "r1234567");
        type("confirm_password", "r1234567");
        type("firstname", "Reem");
        type("fathername", "Ali");
        type("familyname", "Hassan");
        type("id_number", idNumber);
        type("mobile_number", "0507654000");
        type("email", "reem@company.example");
        next();
    }

    /** Adds one file through the chooser's file picker; the screen uploads it. */
    private void attach(String button, String list) throws Exception {
        attach(button, list, ".png");
    }

    /** The same, with a file whose name ends in the given suffix. */
    private void attach(String button, String list, String suffix) throws Exception {
        RecyclerView files = (RecyclerView) view("rv_*_registration_" + list);
        // The count is taken before the click, so the wait below ends only when this file is
        // added, whatever the list already held.
        int before = files.getAdapter().getItemCount();
        view("ib_*_registration_add_attachment_" + button).performClick();
        // The add button opens a chooser dialog; its gallery button starts the picker activity
        // whose result is faked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        // The temp file's name ends in the given suffix, so the tests can vary the extension, and
        // its letter case, independently of its bytes.
        File file = File.createTempFile(list, suffix);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        // The next started activity is the picker; answering it with RESULT_OK and the file's URI
        // is what hands the file to the screen.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> files.getAdapter().getItemCount() == before + 1);
    }

    private static List<String> types(JsonObject user) {
        return field(user, "attachmentTypeId");
    }

    private static List<String> field(JsonObject user, String name) {
        List<String> values = new ArrayList<>();
        // The stored list key is spelled "attachementList". Each entry must hold the named field,
        // and values come back in stored order.
        for (JsonElement a : user.getAsJsonArray("attachementList")) {
            values.add(a.getAsJsonObject().get(name).getAsString());
        }
        return values;
    }

    @Test
    public void registerAConsultantCompany() throws Exception {
        open(R.id.ll_consultants, "consultant");
        type("company_license_number", "CN-2041");
        organization("company_name", "select_company_activity");
        waitFor(() -> current() instanceof ConsultantRegistrationRepresentativeProfileFragment);
        representative("reem.consult", 1, "A12345678");
        waitFor(() -> current() instanceof ConsultantRegistrationAttachmentFragment);
        attach("official_letter", "official_letter");
        attach("personal_identity_copy", "personal_identity_copy");
        attach("trade_license", "trade_license", ".JPEG");
        view("tv_consultant_registration_trade_license_expiry").performClick();
        DatePickerDialog expiry = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 0 and day 5 show below as "05-01-", day first,
        // then a two-digit month.
        expiry.updateDate(2031, 0, 5);
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-01-2031", ((TextView) view("tv_consultant_registration_trade_license_expiry")).getText().toString());
        ((CheckBox) view("cb_*_registration_terms_and_conditions")).setChecked(true);
        next();
        // The host finishes only after the account is created, so this wait stands for a
        // successful submit.
        waitFor(host::isFinishing);

        assertEquals("The account reem.consult was created", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store.table("users").find("userName", "reem.consult");
        // The stored company type for a consultant is "2"; the government flow below stores "3".
        assertEquals("2", user.get("companyType").getAsString());
        assertEquals("Test Office", user.get("compNameEn").getAsString());
        assertEquals("CN-2041", user.get("compLicenseNo").getAsString());
        assertEquals("05-01-2031", user.get("tradeLicenseExpDate").getAsString());
        // a passport number of its real length
        assertEquals("1", user.get("identityTypeId").getAsString());
        assertEquals("A12345678", user.get("identityNo").getAsString());
        // The types and mime types come back in stored order, and the upper-case ".JPEG" file is
        // stored as image/jpeg.
        assertEquals(List.of("11", "4", "9"), types(user));
        assertEquals(List.of("image/png", "image/png", "image/jpeg"), field(user, "mimeType"));
    }

    @Test
    public void registerAGovernmentEntity() throws Exception {
        open(R.id.ll_government, "government");
        organization("organization_name", "select_organization_activity");
        waitFor(() -> current() instanceof GovernmentRegistrationRepresentativeProfileFragment);
        representative("reem.gov", 3, "1012345678");
        waitFor(() -> current() instanceof GovernmentRegistrationAttachmentFragment);
        attach("official_letter", "official_letter");
        attach("personal_identity_copy", "personal_identity_copy");
        // a photo named as some cameras name them, in capitals
        attach("organization_logo", "organization_logo", ".JPG");
        ((CheckBox) view("cb_*_registration_terms_and_conditions")).setChecked(true);
        next();
        waitFor(host::isFinishing);

        assertEquals("The account reem.gov was created", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store.table("users").find("userName", "reem.gov");
        assertEquals("3", user.get("companyType").getAsString());
        assertEquals("Test Office", user.get("orgaNameEn").getAsString());
        assertEquals("1012345678", user.get("identityNo").getAsString());
        assertEquals(List.of("11", "4", "19"), types(user));
        // Here the upper-case ".JPG" file is stored as image/jpg, not image/jpeg.
        assertEquals(List.of("image/png", "image/png", "image/jpg"), field(user, "mimeType"));

        RegisterYourselfActivity yourself = Robolectric.buildActivity(RegisterYourselfActivity.class).setup().get();
        // A registration screen built after a completed registration shows its login status view,
        // and its cancel button finishes it.
        assertEquals(View.VISIBLE, yourself.findViewById(R.id.tv_login_status).getVisibility());
        yourself.findViewById(R.id.register_ib_cancel).performClick();
        assertTrue(yourself.isFinishing());
    }

    @Test
    public void anIdTypeBeyondTheKnownFourTakesANumber() {
        open(R.id.ll_government, "government");
        organization("organization_name", "select_organization_activity");
        waitFor(() -> current() instanceof GovernmentRegistrationRepresentativeProfileFragment);
        Spinner idType = (Spinner) view("sp_*_registration_id_type");
        // More than four items means index 4, the fifth entry past the known ID types, exists to
        // be selected.
        waitFor(() -> idType.getAdapter() != null && idType.getAdapter().getCount() > 4);
        idType.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting that entry leaves the ID number field enabled, so such a type still takes a
        // number.
        assertTrue(view("et_*_registration_id_number").isEnabled());
    }

    @Test
    public void stepRules() throws Exception {
        open(R.id.ll_consultants, "consultant");
        organization("company_name", "select_company_activity");
        // organization clicked next without a licence number, so the first step stays put and puts
        // the required-field error on that field.
        assertEquals(host.getString(R.string.validation_field_required),
                ((EditText) view("et_*_registration_company_license_number")).getError().toString());
        type("company_license_number", "CN-2042");
        type("email", "not-an-email");
        next();
        assertEquals(host.getString(R.string.reg_mail_validation), ((EditText) view("et_*_registration_email")).getError().toString());
        type("email", "office@company.example");
        next();
        waitFor(() -> current() instanceof ConsultantRegistrationRepresentativeProfileFragment);
        // This username already exists on the server, so the step answers with a toast and does
        // not move on.
        representative("mariam.saeed", 2, "784198812345679");
        // The wait relies on next having cleared old toasts, so only the server's answer ends it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(host.getString(R.string.user_already_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof ConsultantRegistrationRepresentativeProfileFragment);

        type("username", "reem.rules");
        // The representative's mobile is set equal to the company's, which the step refuses with
        // an error on the mobile field.
        type("mobile_number", "0501234000");
        next();
        assertEquals(host.getString(R.string.registration_mobile_number_different_company),
                ((EditText) view("et_*_registration_mobile_number")).getError().toString());
        type("mobile_number", "0507654000");
        next();
        waitFor(() -> current() instanceof ConsultantRegistrationAttachmentFragment);
        attach("official_letter", "official_letter");
        next();
        // With only the official letter attached, the submit is refused with the ID copy toast,
        // and no user row is created.
        assertEquals(host.getString(R.string.registration_attach_representative_id_copy), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.table("users").find("userName", "reem.rules"));
    }
}
