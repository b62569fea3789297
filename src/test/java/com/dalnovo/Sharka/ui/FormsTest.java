/*
 * Fills and submits the chairman/department hotline and the suggestion form, both reached from the
 * side menu's Feedback row, then checks the rows the stub server stores. A hotline attachment is
 * picked from the gallery and uploaded, and the upload's file name becomes the hotline row's
 * attachmentUrl. A suggestion photo comes from a content URI or from the camera and is sent as
 * Base64 in "image". The remaining tests check reset, field validation and a server refusal that
 * stores nothing.
 */
package com.dalnovo.Sharka.ui;

import static com.dalnovo.Sharka.ui.FeedbackTest.started;
import static com.dalnovo.Sharka.ui.FeedbackTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** The chairman / department direct line and suggestions: both from the side menu's Feedback row. */
public class FormsTest extends AppTest {

    /** Opens the side menu's Feedback row and taps one of its entries; answers the screen it starts. */
    static Intent fromFeedbackMenu(int entry, Class<?> screen) {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        ListView menu = home.findViewById(R.id.drawer_list_view);
        // Builds the drawer's second row (position 1, the Feedback row) through the adapter and
        // clicks one entry inside it. The list does not need to be laid out for this.
        menu.getAdapter().getView(1, null, menu).findViewById(entry).performClick();
        return started(home, screen);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 300×300 bitmap encoded as PNG gives real image bytes for the picked file and the
        // content URI to serve.
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static ChairmanHotlineActivity hotline() {
        return Robolectric.buildActivity(ChairmanHotlineActivity.class,
                fromFeedbackMenu(R.id.chairman_txt, ChairmanHotlineActivity.class)).setup().get();
    }

    private static void fillHotline(ChairmanHotlineActivity form, String emiratesId) {
        type(form, R.id.chairman_name_txt, "Mona Saeed");
        type(form, R.id.chairman_mobile_txt, "0521234567");
        type(form, R.id.chairman_email_txt, "mona@example.com");
        type(form, R.id.chairman_subject_txt, "Delayed permit");
        type(form, R.id.chairman_details_txt, "My permit has waited a month.");
        // Fills the hotline's text fields with values the form accepts. Only the Emirates ID is a
        // parameter, so the rules tests can vary it.
        type(form, R.id.et_emirates_id, emiratesId);
    }

    @Test
    public void hotlineUploadsTheAttachmentAndStoresTheForm() throws Exception {
        ChairmanHotlineActivity form = hotline();
        fillHotline(form, "784198012345671");
        type(form, R.id.chairman_transaction_number, "2024000000001002");
        ((Spinner) form.findViewById(R.id.chairman_subject_category)).setSelection(1);
        ((Spinner) form.findViewById(R.id.chairman_department)).setSelection(3);
        ((SwitchCompat) form.findViewById(R.id.response_btn)).setChecked(true);

        // The temporary file holds real PNG bytes, so the file URI handed back from the gallery
        // can be read.
        File photo = File.createTempFile("permit", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        form.findViewById(R.id.ib_chairman_attachment).performClick();
        // The attach button opens a chooser dialog. Its gallery button starts a pick for result,
        // and the test answers that pick by hand.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView attachments = form.findViewById(R.id.rv_chairman_attachment);
        // The attachment joins the list only after work the test must wait for, and the list then
        // holds exactly one item.
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);

        form.findViewById(R.id.submit_btn).performClick();
        waitFor(form::isFinishing);
        assertEquals(string(R.string.message_successful), ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store.table("chairman_hotline").all().get(0);
        String upload = Json.str(server.store.table("uploads").all().get(0), "FileName");
        // The hotline row points at the first upload by its file name, so the upload has to finish
        // before the form is stored.
        assertEquals(upload, Json.str(sent, "attachmentUrl"));
        assertEquals("Complaint", Json.str(sent, "subject_category"));
        assertEquals("Land services", Json.str(sent, "department"));
        assertEquals("mobile", Json.str(sent, "response"));
        assertEquals("2024000000001002", Json.str(sent, "transactionNo"));
        assertEquals("784198012345671", Json.str(sent, "emiratesId"));
        assertEquals("Delayed permit", Json.str(sent, "subject"));
    }

    @Test
    public void hotlineResetEmptiesTheWholeForm() {
        ChairmanHotlineActivity form = hotline();
        fillHotline(form, "784198012345671");
        type(form, R.id.chairman_transaction_number, "2024000000001002");
        // Reset also clears the fields outside fillHotline, such as the transaction number, as
        // well as the ID.
        form.findViewById(R.id.reset_btn).performClick();
        assertEquals("", ((EditText) form.findViewById(R.id.chairman_transaction_number)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.et_emirates_id)).getText().toString());
    }

    @Test
    public void hotlineRules() {
        // The row count is taken first, so the end of the test can prove that the refused
        // submission stored nothing.
        int stored = server.store.table("chairman_hotline").all().size();
        ChairmanHotlineActivity form = hotline();
        // A picked file that cannot be read: nothing is uploaded.
        form.findViewById(R.id.ib_chairman_attachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/no/such/permit.png"))));
        // A picked file that does not exist leaves the attachment list empty.
        assertEquals(0, ((RecyclerView) form.findViewById(R.id.rv_chairman_attachment)).getAdapter().getItemCount());

        View submit = form.findViewById(R.id.submit_btn);
        submit.performClick();
        // An empty form gets one general toast, not per-field errors.
        assertEquals(string(R.string.chairman_form_validation_error), ShadowToast.getTextOfLatestToast());

        fillHotline(form, "784198012345671");
        // With the mobile number "0621234567" the error is set on that field, while "0521234567"
        // in fillHotline is accepted.
        type(form, R.id.chairman_mobile_txt, "0621234567");
        submit.performClick();
        assertEquals(string(R.string.reg_mobile_validation), ((EditText) form.findViewById(R.id.chairman_mobile_txt)).getError());
        // With the mobile field cleared, the next failing check is the e-mail. "mona@" is refused
        // with an error on that field.
        type(form, R.id.chairman_mobile_txt, "");
        type(form, R.id.chairman_email_txt, "mona@");
        submit.performClick();
        assertEquals(string(R.string.reg_mail_validation), ((EditText) form.findViewById(R.id.chairman_email_txt)).getError());
        type(form, R.id.chairman_email_txt, "mona@example.com");
        // Fourteen digits give the ID error on that field, while fifteen digits pass.
        type(form, R.id.et_emirates_id, "78419801234567");
        submit.performClick();
        assertEquals(string(R.string.reg_valid_id_number), ((EditText) form.findViewById(R.id.et_emirates_id)).getError());

        // Fifteen characters pass the form; the server wants fifteen digits and refuses.
        ShadowToast.reset();
        // The dashed ID is fifteen characters long, so only the server refuses it. The screen
        // stays open with a failure toast, and no hotline row is added.
        type(form, R.id.et_emirates_id, "784-1980-123456");
        submit.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(string(R.string.toast_form_submission_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(stored, server.store.table("chairman_hotline").all().size());
    }

    @Test
    public void suggestionIsStoredWithItsPhoto() {
        SuggestionsActivity form = Robolectric.buildActivity(SuggestionsActivity.class,
                fromFeedbackMenu(R.id.suggestins_txt, SuggestionsActivity.class)).setup().get();
        type(form, R.id.suggestions_name_txt, "Omar Khalid");
        type(form, R.id.suggestions_email_txt, "omar@example.com");
        type(form, R.id.suggestions_subject_txt, "Parking");
        type(form, R.id.suggestions_body_txt, "More parking near the service centre.");

        // The shadow content resolver serves PNG bytes for this URI, so the form can read the
        // picked photo.
        Uri photo = Uri.parse("content://com.example.gallery/images/12");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png()));
        // The media store's row of the photo: its file path.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(photo, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                assertEquals(MediaStore.Images.Media.DATA, column);
                return 0;
            }

            @Override
            public String getString(int column) {
                return "/storage/emulated/0/DCIM/parking.png";
            }

            @Override
            public void close() {
            }
        });
        // Browse starts a pick for result, and the URI set up above is returned to it by hand.
        form.findViewById(R.id.suggestions_browse_btn).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals("parking.png", ((EditText) form.findViewById(R.id.suggestions_photo_txt)).getText().toString());

        form.findViewById(R.id.suggestions_submit_btn).performClick();
        waitFor(form::isFinishing);
        assertEquals(string(R.string.suggestion_successful), ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store.table("suggestions_feedback").all().get(0);
        assertEquals("Omar Khalid", Json.str(sent, "name"));
        assertEquals("Parking", Json.str(sent, "subject_category"));
        assertEquals("omar@example.com", Json.str(sent, "email"));
        // The MIME decoder tolerates line breaks inside the Base64 text. Any decoded bytes show
        // that the photo was attached.
        assertTrue(Base64.getMimeDecoder().decode(Json.str(sent, "image")).length > 0);
    }

    @Test
    public void cameraPhotoIsAttachedToTheSuggestion() {
        // The form is built with no intent, because the camera path does not depend on how the
        // screen was reached.
        SuggestionsActivity form = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        form.findViewById(R.id.suggestions_take_photo_btn).performClick();
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Asked with no output file, the camera answers with a small bitmap in the "data" extra.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
        assertFalse(((EditText) form.findViewById(R.id.suggestions_photo_txt)).getText().toString().isEmpty());
    }

    @Test
    public void suggestionNeedsNameAndFeedback() {
        // A name alone, with no feedback text, gets the form_validation_error toast and the screen
        // stays open.
        SuggestionsActivity form = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        type(form, R.id.suggestions_name_txt, "Omar Khalid");
        form.findViewById(R.id.suggestions_submit_btn).performClick();
        assertEquals(string(R.string.form_validation_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
