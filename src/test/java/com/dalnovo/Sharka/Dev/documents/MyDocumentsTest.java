/*
 * Tests for the investor's documents: the list, and the form used to view, add and edit one, all
 * checked against the stub server's user_documents table. stored() filters that table by the
 * investor's ID number, and documents() waits until the list shows exactly that many rows. Each
 * form is built by hand from the intent the list screen started. After a save, the form's result
 * is returned with receiveResult so the list reloads. form() waits for the chosen type's dynamic
 * field count before the test reads or fills fields. The second test checks that a type the user
 * already has opens read-only with a preview, and that a new type missing mandatory values and a
 * file stores nothing.
 */
package com.dalnovo.Sharka.Dev.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My documents, viewing one, adding one and editing one. */
public class MyDocumentsTest extends AppTest {

    @Before
    public void logIn() {
        // Each test starts signed in through the shared Investor helper.
        Investor.logIn("0");
    }

    private static MyDocumentsActivity open() {
        // Service tile 20 must resolve to MyDocumentsActivity; the assertion catches a different
        // target before the activity is built.
        Intent intent = Investor.openService(20);
        assertEquals(MyDocumentsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyDocumentsActivity.class, intent).setup().get();
    }

    /** The user's documents on the server. */
    private static long stored() {
        // Only rows with the signed-in investor's ID number are counted, so other users' rows on
        // the server do not change the number the list must reach.
        return server.store.table("user_documents").all().stream()
                .filter(d -> d.get("IdNumber").getAsString().equals(Investor.ID_NUMBER)).count();
    }

    /** The documents listed, once the list shows each of the user's documents. */
    private static RecyclerView documents(MyDocumentsActivity a) {
        RecyclerView list = a.findViewById(R.id.rvDocuments);
        // Matching the server count rather than any count makes this wait, after an add, until the
        // reloaded list includes the new row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == stored());
        // The list is laid out so that its rows exist as children for getChildAt.
        Investor.layOut(list);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The form that host started, once the chosen type's fields are built. */
    private static MyDocumentFormActivity form(Activity host, Intent started, int fields) {
        MyDocumentFormActivity form = Robolectric.buildActivity(MyDocumentFormActivity.class, started).setup().get();
        LinearLayout fieldList = form.findViewById(R.id.llDynamicForm);
        // The form builds its fields for the document type, so the wait passes only once that
        // type's exact field count is present.
        waitFor(() -> fieldList.getChildCount() == fields);
        return form;
    }

    /** The form's field at index: a text field or a date. */
    private static TextView field(MyDocumentFormActivity form, int index) {
        // Each child of llDynamicForm is a LinearLayout whose first child is the input, either a
        // text field or a date.
        return (TextView) ((LinearLayout) ((LinearLayout) form.findViewById(R.id.llDynamicForm)).getChildAt(index)).getChildAt(0);
    }

    private static JsonObject passport() {
        // The investor's first document with TypeId "2", the type this test adds as a passport;
        // null until one exists.
        return server.store.table("user_documents").all().stream().filter(d -> d.get("IdNumber").getAsString()
                .equals(Investor.ID_NUMBER) && d.get("TypeId").getAsString().equals("2")).findFirst().orElse(null);
    }

    @Test
    public void listViewAddAndEditDocuments() throws Exception {
        MyDocumentsActivity a = open();
        assertEquals("Salem Ali", ((TextView) a.findViewById(R.id.username)).getText().toString());
        RecyclerView list = documents(a);
        // Before any add, the investor has one document, the Emirates ID.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(a.getString(R.string.document_type) + ": Emirates ID", text(list.getChildAt(0), R.id.docType));

        // view it
        list.getChildAt(0).findViewById(R.id.llItem).performClick();
        // Tapping a row opens the form in view mode; the Emirates ID type has two fields.
        MyDocumentFormActivity view = form(a, shadowOf(a).getNextStartedActivity(), 2);
        assertEquals("784-1979-1234567-6", field(view, 0).getText().toString());
        // In view mode there is no save button.
        assertEquals(View.GONE, view.findViewById(R.id.btnSaveDocument).getVisibility());
        view.findViewById(R.id.imgPreview).performClick();
        waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(view).getNextStartedActivity().getAction());

        // add a passport
        a.findViewById(R.id.btn_add_doc).performClick();
        Intent addIntent = shadowOf(a).getNextStartedActivity();
        // The add form is built without form() because no type is chosen yet, so there is no field
        // count to wait for.
        MyDocumentFormActivity add = Robolectric.buildActivity(MyDocumentFormActivity.class, addIntent).setup().get();
        add.findViewById(R.id.tvDocumentType).performClick();
        Investor.choose(add, "Passport");
        LinearLayout fields = add.findViewById(R.id.llDynamicForm);
        // The passport type has four fields: number, issuer, issue date and expiry date.
        waitFor(() -> fields.getChildCount() == 4);
        field(add, 0).setText("P1234567");
        field(add, 1).setText("Sharka Residency");
        field(add, 2).setText("10-5-2020");
        // Dates are entered day-month-year; assertion 204 shows 10-5-2030 stored as
        // 2030-05-10T00:00:00.
        field(add, 3).setText("10-5-2030");
        Investor.attach(add, R.id.btn_add_attachments, "passport.png");
        RecyclerView files = add.findViewById(R.id.rv_attachments);
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        add.findViewById(R.id.btnSaveDocument).performClick();
        waitFor(add::isFinishing);
        // The result of a hand-built activity is not delivered on its own, so it is handed to the
        // list screen, which then reloads.
        shadowOf(a).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        list = documents(a);
        assertEquals("Sharka Residency", passport().get("IssuedBy").getAsString());
        assertEquals("2030-05-10T00:00:00", passport().get("ExpiryDate").getAsString());
        // The new passport is the second row, after the Emirates ID.
        assertEquals(a.getString(R.string.document_id_) + ": P1234567", text(list.getChildAt(1), R.id.docNo));

        // edit its number
        list.getChildAt(1).findViewById(R.id.llEditDocument).performClick();
        Intent editIntent = shadowOf(a).getNextStartedActivity();
        MyDocumentFormActivity edit = form(a, editIntent, 4);
        assertEquals("P1234567", field(edit, 0).getText().toString());
        field(edit, 0).setText("P7654321");
        edit.findViewById(R.id.btnSaveDocument).performClick();
        waitFor(edit::isFinishing);
        shadowOf(a).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // documents() runs inside the wait, so each check lays out the reloaded list afresh until
        // row 1 shows the new number.
        waitFor(() -> text(documents(a).getChildAt(1), R.id.docNo).endsWith("P7654321"));
        // The server records the signed-in user name as the editor.
        assertEquals("investor1", passport().get("ModifiedBy").getAsString());
    }

    @Test
    public void formRefusesMissingValuesAndPreviewsOwnedTypes() throws Exception {
        MyDocumentsActivity a = open();
        documents(a);
        // The count before the attempts, compared at the end to prove nothing was stored.
        long before = stored();
        // a type the user has opens read-only
        a.findViewById(R.id.btn_add_doc).performClick();
        MyDocumentFormActivity owned = Robolectric.buildActivity(MyDocumentFormActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        owned.findViewById(R.id.tvDocumentType).performClick();
        // The investor already has an Emirates ID, so choosing that type shows it read-only
        // instead of a new form.
        Investor.choose(owned, "Emirates ID");
        waitFor(() -> ((LinearLayout) owned.findViewById(R.id.llDynamicForm)).getChildCount() == 2);
        assertEquals(View.GONE, owned.findViewById(R.id.btnSaveDocument).getVisibility());
        owned.findViewById(R.id.imgPreview).performClick();
        waitFor(() -> shadowOf(owned).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(owned).getNextStartedActivity().getAction());

        // a new type needs its mandatory values and a file
        a.findViewById(R.id.btn_add_doc).performClick();
        MyDocumentFormActivity add = Robolectric.buildActivity(MyDocumentFormActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.tvDocumentType).performClick();
        Investor.choose(add, "Family book");
        // The Family book type has three fields.
        waitFor(() -> ((LinearLayout) add.findViewById(R.id.llDynamicForm)).getChildCount() == 3);
        add.findViewById(R.id.btnSaveDocument).performClick();
        // One save press gives both refusals: the mandatory error on the first field and the
        // attachment toast.
        assertEquals(add.getString(R.string.mandatory), field(add, 0).getError());
        assertEquals(add.getString(R.string.validation_attachment), ShadowToast.getTextOfLatestToast());
        // The form stays open and the server count is unchanged.
        assertTrue(!add.isFinishing());
        assertEquals(before, stored());
    }
}
