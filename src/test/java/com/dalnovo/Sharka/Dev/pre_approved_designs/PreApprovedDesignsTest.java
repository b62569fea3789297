/*
 * Robolectric tests that drive the pre-approved designs activity against a stub server, as
 * investor "0", covering search, design details, sharing, rotation, filter rules and buying
 * designs through to a success or failure screen. Each test opens the activity through service 17,
 * and the screen helper reads whichever fragment sits in the main container. The buying tests
 * chain buyUpToPayment, the confirm tap and pay in that order, because pay consumes the gateway
 * activity that the confirm tap starts. The server's billing answer is shared state: it is reset
 * to UNPAID before each test and replaced only where a payment must succeed.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui.PadNewDesignDetailsFragmentNew;
import com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui.PadNewDesignMainFragmentCardView;
import com.dalnovo.Sharka.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Billing;

/** Browse, search and view pre-approved designs, and buy designs. */
public class PreApprovedDesignsTest extends AppTest {

    /**
     * Runs before every test, so each one starts logged in with billing set to UNPAID. A payment
     * therefore fails unless the test replaces server.billing, as buyDesignsPayAndFinish does.
     */
    @Before
    public void logIn() {
        Investor.logIn("0");
        server.billing = Billing.UNPAID;
    }

    /**
     * Checks that service 17 routes to PADesignsActivity before building it. setup() takes the
     * activity through create, start and resume, so its views exist when the activity is returned.
     */
    private static PADesignsActivity open() {
        Intent intent = Investor.openService(17);
        assertEquals(PADesignsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PADesignsActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper first so that pending fragment transactions commit. Without that, a
     * call right after a click could still find the previous screen in the container.
     */
    private static Fragment screen(PADesignsActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_pad);
    }

    /** Searches the designs for a plot of area in Garden District; answers the results list. */
    private static RecyclerView search(PADesignsActivity a, String area) {
        Investor.pick(a, R.id.sp_pad_select_suburb, "North Suburb");
        Investor.pick(a, R.id.sp_pad_select_area, "Garden District");
        ((EditText) a.findViewById(R.id.et_pad_area_size)).setText(area);
        a.findViewById(R.id.bt_pad_search).performClick();
        RecyclerView list = a.findViewById(R.id.gv_pad_design_list);
        // The results come back asynchronously, so this polls until the adapter exists and holds
        // at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the filter panel folds away
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Callers read rows through getChildAt, which only returns views the RecyclerView has
        // attached, so the list is laid out before it is returned.
        Investor.layOut(list);
        return list;
    }

    /**
     * Searching an 800 m2 plot gives two designs in a fixed order. Viewing the first opens the new
     * details screen with two template items and two related documents, and sharing sends
     * ACTION_SEND text that starts with the design name.
     */
    @Test
    public void browseSearchAndViewDesign() {
        PADesignsActivity a = open();
        assertTrue(screen(a) instanceof PadNewDesignMainFragmentCardView);
        RecyclerView list = search(a, "800");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Courtyard villa", ((TextView) list.getChildAt(0).findViewById(R.id.templateName)).getText().toString());
        assertEquals("Compact villa", ((TextView) list.getChildAt(1).findViewById(R.id.templateName)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ib_pad_view).performClick();
        assertTrue(screen(a) instanceof PadNewDesignDetailsFragmentNew);
        RecyclerView items = a.findViewById(R.id.rv_template_items);
        // The details screen fills its items list after loading, so the adapter is awaited before
        // it is counted.
        waitFor(() -> items.getAdapter() != null);
        assertEquals("Courtyard villa", ((TextView) a.findViewById(R.id.tv_pad_design_title)).getText().toString());
        assertEquals(2, items.getAdapter().getItemCount());

        a.findViewById(R.id.ib_pad_related_documents).performClick();
        // The related documents open in a dialog, so the list is looked up in the latest dialog
        // instead of the activity.
        RecyclerView docs = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_pad_related_documents);
        assertEquals(2, docs.getAdapter().getItemCount());

        a.findViewById(R.id.ib_pad_share).performClick();
        // getNextStartedActivity removes the intent it returns, so each share tap is read once.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Courtyard villa"));
    }

    /** The design's image goes to the other app as a content URI it is allowed to read. */
    @Test
    public void shareAttachesTheDesignImage() throws Exception {
        PADesignsActivity a = open();
        search(a, "800").getChildAt(0).findViewById(R.id.ib_pad_view).performClick();
        assertTrue(screen(a) instanceof PadNewDesignDetailsFragmentNew);
        // The title changes to the design name once the design has loaded, and share is tapped
        // only after that.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_pad_design_title)).getText().toString().equals("Courtyard villa"));
        assertSharesImage(a);
    }

    /** The older details screen shares the design's thumbnail the same way. */
    @Test
    public void olderDetailsShareAttachesTheThumbnail() throws Exception {
        PADesignsActivity a = open();
        search(a, "800");
        // Takes the first design from the main screen's own list, so the arguments below describe
        // a real search result.
        com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.Design design =
                ((PadNewDesignMainFragmentCardView) screen(a)).getDesignArrayList().get(0);
        android.os.Bundle args = new android.os.Bundle();
        // The older fragment gets the template id, the thumbnail URL and the whole design under
        // the keys id, url and object.
        args.putString("id", design.getTemplateId());
        args.putString("url", design.getDesignThumbnailUrl());
        args.putSerializable("object", design);
        PadNewDesignDetailsFragment details = new PadNewDesignDetailsFragment();
        details.setArguments(args);
        // Swaps into the same container that screen() reads, so the following instanceof check
        // sees the new fragment.
        a.switchScreen(details, R.id.container_main_pad);
        assertTrue(screen(a) instanceof PadNewDesignDetailsFragment);
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_pad_design_title)).getText().toString().equals("Courtyard villa"));
        assertSharesImage(a);
    }

    /** Taps share; the image goes as a content URI that the other app may read. */
    private static void assertSharesImage(PADesignsActivity a) throws Exception {
        // Besides the scheme and the read grant, the URI is opened through the activity's resolver
        // and decoded. A null bitmap means the URI gave no readable image data.
        a.findViewById(R.id.ib_pad_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        android.net.Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = a.getContentResolver().openInputStream(image)) {
            assertTrue(android.graphics.BitmapFactory.decodeStream(in) != null);
        }
    }

    /** Turning the device rebuilds the activity from its saved state; the search comes back. */
    @Test
    public void rotationShowsTheSearchAgain() {
        // recreate() destroys the activity after setup and builds it again from its saved state.
        // The main card screen must be back in the container afterwards.
        PADesignsActivity a = Robolectric.buildActivity(PADesignsActivity.class, Investor.openService(17)).setup().recreate().get();
        assertTrue(screen(a) instanceof PadNewDesignMainFragmentCardView);
    }

    /**
     * After a search the user opens the filters again and picks Coastal City, which has no
     * suburbs, and Harbour District; the form then offers that district's plots.
     */
    @Test
    public void buyForCityWithoutSuburbs() throws Exception {
        PADesignsActivity a = open();
        RecyclerView list = search(a, "800");
        // The search folded the filter panel away, so this button opens it again before the city
        // is changed.
        a.findViewById(R.id.pad_rlFilterBtn).performClick();
        Investor.pick(a, R.id.sp_pad_select_city, "Coastal City");
        Investor.pick(a, R.id.sp_pad_select_area, "Harbour District");
        // Ticks the first result and presses add, which moves to the buy form for the newly chosen
        // district.
        list.getChildAt(0).findViewById(R.id.selectDesign).performClick();
        a.getAddButton().performClick();
        assertTrue(screen(a) instanceof PADBuyDesignFormFragment);
        // the terms load once the plot numbers have come
        waitFor(() -> ((TextView) a.findViewById(R.id.cb_pad_buy_design)).getText().toString().equals("I accept the terms of buying pre-approved designs."));
        TextView plot = a.findViewById(R.id.et_pad_gov_number);
        plot.performClick();
        // Picks plot 7 from the chooser that the plot field opened, and the field must then show
        // that value.
        Investor.choose(a, "7");
        assertEquals("7", plot.getText().toString());
    }

    /** After a search the user opens the filters and resets them; searching again first asks for a city. */
    @Test
    public void resetClearsTheFilters() {
        PADesignsActivity a = open();
        search(a, "800");
        a.findViewById(R.id.pad_rlFilterBtn).performClick();
        a.findViewById(R.id.bt_pad_reset).performClick();
        Investor.settle();
        // All five spinners must be back at position 0, and the plot size must be empty.
        for (int id : new int[] {R.id.sp_pad_design_owner, R.id.sp_pad_design_type, R.id.sp_pad_select_city, R.id.sp_pad_select_suburb, R.id.sp_pad_select_area}) {
            assertEquals(0, ((android.widget.Spinner) a.findViewById(id)).getSelectedItemPosition());
        }
        assertEquals("", ((EditText) a.findViewById(R.id.et_pad_area_size)).getText().toString());
        // With no city chosen, search is refused with the city error toast instead of running.
        a.findViewById(R.id.bt_pad_search).performClick();
        assertEquals(a.getString(R.string.Investment_please_contract_appinfo_contractcity_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // picking a city offers its suburbs again
        Investor.pick(a, R.id.sp_pad_select_city, "Central City");
        // Choosing a city enables the suburb spinner again.
        assertTrue(a.findViewById(R.id.sp_pad_select_suburb).isEnabled());
    }

    /** Ticks two designs, buys them for plot 101 with both attachments; answers the payment screen. */
    private static PadPaymentInformationFragment buyUpToPayment(PADesignsActivity a) throws Exception {
        // Searches for 800 m2 so that two designs are allowed, then ticks both results.
        RecyclerView list = search(a, "800");
        list.getChildAt(0).findViewById(R.id.selectDesign).performClick();
        list.getChildAt(1).findViewById(R.id.selectDesign).performClick();
        a.getAddButton().performClick();
        assertTrue(screen(a) instanceof PADBuyDesignFormFragment);
        TextView plot = a.findViewById(R.id.et_pad_gov_number);
        // The click listener on the plot field and the terms text both arrive from the server.
        // Tapping the plot field before its listener is set would open nothing.
        waitFor(() -> plot.hasOnClickListeners() && ((TextView) a.findViewById(R.id.cb_pad_buy_design)).getText().toString().equals("I accept the terms of buying pre-approved designs."));
        ((EditText) a.findViewById(R.id.et_pad_owner_name)).setText("Salem Ali");
        ((EditText) a.findViewById(R.id.et_pad_owner_emirates_id)).setText("784198012345671");
        plot.performClick();
        Investor.choose(a, "101");
        a.findViewById(R.id.cb_pad_buy_design).performClick();
        a.findViewById(R.id.ib_pad_next).performClick();

        assertTrue(screen(a) instanceof PADAttachmentFragment);
        // Each attachment is awaited until its list shows one item before the next one is added,
        // so the two uploads don't overlap.
        Investor.attach(a, R.id.ib_pad_site_plan, "site-plan.png");
        RecyclerView sitePlans = a.findViewById(R.id.rv_pad_site_plan);
        waitFor(() -> sitePlans.getAdapter().getItemCount() == 1);
        Investor.attach(a, R.id.ib_pad_physical_plan_statement, "statement.png");
        RecyclerView statements = a.findViewById(R.id.rv_pad_physical_plan_statement);
        waitFor(() -> statements.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.ib_next).performClick();
        waitFor(() -> screen(a) instanceof com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui.PADMarkLocationFragment);

        // one numbered marker a design, over the site plan
        android.widget.ImageView sitePlan = a.findViewById(R.id.sitemap);
        waitFor(() -> sitePlan.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.widget.RelativeLayout frame = a.findViewById(R.id.movingFrame);
        // Three children are expected for the two ticked designs, and child 1 holds the first
        // marker, labelled "1- Courtyard villa".
        waitFor(() -> frame.getChildCount() == 3);
        assertEquals("1- Courtyard villa", ((TextView) frame.getChildAt(1).findViewById(R.id.markCount)).getText().toString());
        // Saving with the markers left in place brings up an alert. Its positive button carries on
        // to the payment screen.
        a.findViewById(R.id.saveImage).performClick();
        android.app.AlertDialog notMoved = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        notMoved.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen(a) instanceof PadPaymentInformationFragment);
        return (PadPaymentInformationFragment) screen(a);
    }

    /** Pays on the gateway page that the payment screen opened; answers the done screen. */
    private static PadDoneFragment pay(PADesignsActivity a) throws Exception {
        // The payment screen started WebviewActivity. The test builds that activity from the
        // started intent, derives the return link from the last page it loaded, and feeds the link
        // to the WebViewClient as if the gateway had redirected.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        WebviewActivity gateway = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        android.webkit.WebView web = gateway.findViewById(R.id.wvPage);
        String back = Investor.link(Investor.page(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        // The gateway finishes itself after handling the return link, and only then are its result
        // code and intent final.
        waitFor(gateway::isFinishing);
        // Hands the gateway's result back to the design activity as an activity result, which then
        // shows the done screen.
        shadowOf(a).receiveResult(started, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        return (PadDoneFragment) screen(a);
    }

    @Test
    public void buyDesignsPayAndFinish() throws Exception {
        PADesignsActivity a = open();
        buyUpToPayment(a);
        // two designs (800 + 600) and 800 m2 at 0.5, plus the 10 AED service fee
        assertEquals("1800.0 AED", ((TextView) a.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("1810.0 AED", ((TextView) a.findViewById(R.id.tv_total_fee)).getText().toString());
        // Replaces billing with a check that accepts any reference, so this payment counts as
        // paid.
        server.billing = ref -> true;
        a.findViewById(R.id.ib_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PadDoneFragment done = pay(a);

        // The last stored request must carry plot 101 and the ids 301 and 302 of the two ticked
        // designs. Its transaction number must match the one shown on the success panel.
        java.util.List<com.google.gson.JsonObject> requests = server.store.table("design_requests").all();
        com.google.gson.JsonObject request = requests.get(requests.size() - 1);
        assertEquals("101", request.get("govNo").getAsString());
        assertEquals("[301,302]", request.get("templateIdList").toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        assertEquals(request.get("TransactionNo").getAsString(), ((TextView) a.findViewById(R.id.tv_transaction_id)).getText().toString());
    }

    private static String dialogMessage() {
        // Reads the message of the most recent alert dialog, which the add button raises for each
        // refused choice.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void searchAndAddRulesRefuseWrongChoices() throws Exception {
        PADesignsActivity a = open();
        RecyclerView list = search(a, "600");
        // Pressing add with nothing ticked is refused before any form opens.
        a.getAddButton().performClick();
        assertEquals("Please select atleast 1 template to proceed!", dialogMessage());
        // 600 m2 takes one design (one per 350 m2)
        list.getChildAt(0).findViewById(R.id.selectDesign).performClick();
        list.getChildAt(1).findViewById(R.id.selectDesign).performClick();
        a.getAddButton().performClick();
        assertEquals("You are not allowed to select more than 1 templates", dialogMessage());
        // Tapping the second design again unticks it, which leaves one design so add can go on.
        list.getChildAt(1).findViewById(R.id.selectDesign).performClick();
        a.getAddButton().performClick();
        assertTrue(screen(a) instanceof PADBuyDesignFormFragment);

        // the owner's Emirates ID has 15 digits
        waitFor(() -> a.findViewById(R.id.et_pad_gov_number).hasOnClickListeners());
        ((EditText) a.findViewById(R.id.et_pad_owner_name)).setText("Salem Ali");
        ((EditText) a.findViewById(R.id.et_pad_owner_emirates_id)).setText("78419801234567");
        // The Emirates ID here has 14 digits, so next puts the ID error on the field and the form
        // stays open.
        a.findViewById(R.id.ib_pad_next).performClick();
        assertEquals(a.getString(R.string.reg_valid_id_number), ((EditText) a.findViewById(R.id.et_pad_owner_emirates_id)).getError());
        assertTrue(screen(a) instanceof PADBuyDesignFormFragment);
    }

    @Test
    public void unpaidDesignsEndInFailure() throws Exception {
        PADesignsActivity a = open();
        buyUpToPayment(a);
        // Billing is still UNPAID from logIn, so the gateway round trip completes but the payment
        // is not confirmed.
        a.findViewById(R.id.ib_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        pay(a);

        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_failure).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_success).getVisibility());
        java.util.List<com.google.gson.JsonObject> requests = server.store.table("design_requests").all();
        // A failed payment must leave the last stored request without a TransactionNo.
        assertTrue(!requests.get(requests.size() - 1).has("TransactionNo"));
    }
}
