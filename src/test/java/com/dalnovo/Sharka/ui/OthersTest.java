/*
 * Drives the Others screens end to end under Robolectric against the test server. A host activity
 * carrying OthersFragment opens a list screen, rows() waits for that screen's adapter and reads
 * it, tap() clicks a row and returns the intent it started, and page() waits for the HTML a
 * details screen loads. Rules use type 0 and sections type 1. Section lists also take a parent_id,
 * and details screens take title, id and type extras. Tests that swap a server route restore the
 * standard ones with InfoRoutes.register, so later requests get normal answers.
 */
package com.dalnovo.Sharka.ui;

import static com.dalnovo.Sharka.ui.InfoScreensTest.next;
import static com.dalnovo.Sharka.ui.InfoScreensTest.open;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.manager.OthersManager;
import com.dalnovo.Sharka.models.RuleModel;
import com.dalnovo.Sharka.models.SectionModel;
import com.dalnovo.Sharka.ui.fragments.OthersFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.routes.InfoRoutes;

/** The rules (SOAP, then cached) and the CMS sections tree, from the Others menu to one page. */
public class OthersTest extends AppTest {

    /** The Others menu in a home that hosts it; answers the list screen its row opens. */
    static OthersListActivity menuRow(int row) {
        // A bare FragmentActivity is built and set up so OthersFragment can be attached without
        // the app's own home screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list already exists when the click
        // below runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OthersFragment()).commitNow();
        ((ListView) host.findViewById(R.id.others_list)).performItemClick(null, row, row);
        // Robolectric records started intents rather than launching them, so the intent popped by
        // next() is used to build the list screen itself.
        return open(OthersListActivity.class, next());
    }

    /**
     * Rules show their page title and sections their name, so the cast assumes every adapter item
     * is one of these two models.
     */
    static List<String> rows(OthersListActivity screen) {
        ListView list = screen.findViewById(R.id.others_list);
        // Lists load asynchronously; waiting for either an adapter or an empty view covers both a
        // filled list and an empty one.
        waitFor(() -> list.getAdapter() != null || list.getEmptyView() != null);
        List<String> out = new ArrayList<>();
        // The adapter null check in the loop condition makes a list with only an empty view yield
        // an empty result instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.add(item instanceof RuleModel ? ((RuleModel) item).getPageTitle() : ((SectionModel) item).getName());
        }
        return out;
    }

    /**
     * Opens a list screen from a prepared intent, such as one returned by tap().
     */
    static OthersListActivity list(Intent intent) {
        return open(OthersListActivity.class, intent);
    }

    /** Taps a row of a list screen; answers the intent it starts. */
    static Intent tap(OthersListActivity screen, int row) {
        ((ListView) screen.findViewById(R.id.others_list)).performItemClick(null, row, row);
        return next();
    }

    /** The HTML a details screen shows, once loaded. */
    static String page(OthersDetailsActivity screen) {
        WebView web = screen.findViewById(R.id.details_webview);
        // Only a loadDataWithBaseURL call recorded by the WebView's shadow satisfies this wait.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Builds a details intent without going through a list; the tests pass type 0 for a rule and 1
     * for a section.
     */
    static Intent details(String title, long id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), OthersDetailsActivity.class)
                .putExtra("title", title).putExtra("id", id).putExtra("type", type);
    }

    /**
     * Sets both the controller's static language and the locale singleton, so code reading either
     * one sees Arabic; startInEnglish from AppTest switches back.
     */
    static void arabic() {
        SharkaController.lang = "ar";
        LocaleSinglton.getInstance(RuntimeEnvironment.getApplication()).setLanguage("ar");
    }

    @Test
    public void rulesListThenOneRule() {
        // Row 0 of the Others menu opens the rules list.
        OthersListActivity rules = menuRow(0);
        assertEquals("Rules", ((TextView) rules.findViewById(R.id.title_txt)).getText().toString());
        assertEquals(asList("Town planning law", "Building permits regulation", "Land allocation decision"), rows(rules));

        // Row 1 is the second rule, whose id is 2.
        Intent open = tap(rules, 1);
        assertEquals(2, open.getLongExtra("id", -1));
        AtomicInteger loads = new AtomicInteger();
        // Replaces the getRulesDetails route with one that counts calls and answers the English
        // content of the requested rule from the server's rules table.
        server.soap("getRulesDetails", r -> {
            loads.incrementAndGet();
            return Collections.singletonList(Json.obj("content", Json.str(server.store.table("rules").find("Id", r.str("ruleId")), "ContentEn")));
        });
        // The finally block restores the standard routes even when an assertion fails, so the
        // counting route never leaks into later steps.
        try {
            OthersDetailsActivity rule = open(OthersDetailsActivity.class, open);
            assertEquals("Building permits regulation", ((TextView) rule.findViewById(R.id.title_txt)).getText().toString());
            assertTrue(page(rule).contains("A permit is valid for one year"));
            // The page is asked for once.
            assertEquals(1, loads.get());
        } finally {
            InfoRoutes.register(server);
        }
        // The page is cached for the next visit.
        assertTrue(OthersManager.getCachedRuleDetails(2, "en").getContent().contains("A permit is valid for one year"));
    }

    /** Left while the rules load, the list loads them again on return. */
    @Test
    public void rulesLoadCutOffByLeavingStartsAgainOnReturn() throws Exception {
        // Emptying the cached rules forces the list to ask the server instead of showing a stored
        // copy.
        DatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).clearTable(DatabaseHandler.DatabaseTable.TABLE_RULES);
        CountDownLatch left = new CountDownLatch(1);
        // The handler blocks on the latch for up to 15 seconds and then answers null, holding the
        // first request open while the screen is left.
        server.soap("getRulesList", r -> {
            left.await(15, TimeUnit.SECONDS);
            return null;
        });
        ActivityController<OthersListActivity> rules = Robolectric.buildActivity(OthersListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OthersListActivity.class).putExtra("title", "Rules").putExtra("type", 0)).setup();
        // The screen is paused and stopped while its first request is still held.
        rules.pause().stop();
        // The standard routes are registered before the latch is released, so the reload after
        // return gets the real list.
        InfoRoutes.register(server);
        left.countDown();
        // Lets the held request finish before the screen comes back.
        waitForAnswers();
        // On restart and resume the list must load again, because its first load was cut off.
        rules.restart().resume();
        assertEquals(asList("Town planning law", "Building permits regulation", "Land allocation decision"), rows(rules.get()));
    }

    @Test
    public void sectionsTreeThenOneSection() {
        // Row 1 of the menu opens the top level of the sections tree.
        OthersListActivity top = menuRow(1);
        assertEquals(asList("Planning guides", "Announcements"), rows(top));
        // Tapping a group opens a child list screen titled with that group's name.
        OthersListActivity guides = list(tap(top, 0));
        assertEquals("Planning guides", ((TextView) guides.findViewById(R.id.title_txt)).getText().toString());
        assertEquals(asList("Residential areas guide", "Building regulations"), rows(guides));

        Intent open = tap(guides, 0);
        // The first guide is a page, so the intent carries its section id 11 and type 1.
        assertEquals(11, open.getLongExtra("id", -1));
        assertEquals(1, open.getIntExtra("type", -1));
        assertTrue(page(open(OthersDetailsActivity.class, open)).contains("the built area may not exceed 60%"));
    }

    @Test
    public void rulesAreReadAndCachedInTheAppLanguage() {
        arabic();
        OthersListActivity rules = list(new Intent(RuntimeEnvironment.getApplication(), OthersListActivity.class)
                .putExtra("title", "Rules").putExtra("type", 0));
        // The first row shows the rule title in the app language, compared as escaped text.
        assertEquals("\u0642\u0627\u0646\u0648\u0646 \u0627\u0644\u062a\u062e\u0637\u064a\u0637 \u0627\u0644\u0639\u0645\u0631\u0627\u0646\u064a", rows(rules).get(0));
        OthersDetailsActivity rule = open(OthersDetailsActivity.class, tap(rules, 0));
        assertTrue(page(rule).contains("\u0627\u0644\u0645\u0627\u062f\u0629 1"));
        assertTrue(OthersManager.getCachedRuleDetails(1, "ar").getContent().contains("\u0627\u0644\u0645\u0627\u062f\u0629 1"));
        // The rule is cached only under "ar"; nothing is written under "en".
        assertNull(OthersManager.getCachedRuleDetails(1, "en"));

        // In English the rule comes from the server in English, not from the Arabic copy.
        startInEnglish();
        // With the only cached copy keyed by "ar", opening rule 1 in English has to fetch it from
        // the server.
        OthersDetailsActivity english = open(OthersDetailsActivity.class, details("Town planning law", 1, 0));
        assertTrue(page(english).contains("Article 1: No land may be built on"));
    }

    @Test
    public void leavesGroupsAndEmptyOrUnknownPages() {
        // parent_id 0 lists the top level of the sections tree.
        OthersListActivity top = list(new Intent(RuntimeEnvironment.getApplication(), OthersListActivity.class)
                .putExtra("title", "Other sections").putExtra("type", 1).putExtra("parent_id", 0L));
        // Called only to wait until the list is loaded before tapping.
        rows(top);
        // A page at the top level opens its details.
        Intent announcements = tap(top, 1);
        // The second top-level row is a page with id 2, so tapping it starts a details screen.
        assertEquals(2, announcements.getLongExtra("id", -1));
        assertTrue(page(open(OthersDetailsActivity.class, announcements)).contains("offices close at 12:00"));
        // A group below the top opens one more level.
        OthersListActivity regulations = list(new Intent(RuntimeEnvironment.getApplication(), OthersListActivity.class)
                .putExtra("title", "Planning guides").putExtra("type", 1).putExtra("parent_id", 1L));
        rows(regulations);
        Intent deeper = tap(regulations, 1);
        // The second row under parent 1 is a group, so it starts another list screen instead of
        // details.
        assertEquals(OthersListActivity.class.getName(), deeper.getComponent().getClassName());
        assertEquals(asList("Setbacks and heights"), rows(list(deeper)));

        // A group has no page of its own; an unknown section answers no data.
        OthersDetailsActivity group = open(OthersDetailsActivity.class, details("Building regulations", 12, 1));
        TextView noData = group.findViewById(R.id.tv_no_data_found);
        // The WebView going GONE marks that the group's load has finished.
        waitFor(() -> group.findViewById(R.id.details_webview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // Id 99 is requested both as a section and as a rule.
        OthersDetailsActivity unknown = open(OthersDetailsActivity.class, details("?", 99, 1));
        OthersDetailsActivity unknownRule = open(OthersDetailsActivity.class, details("?", 99, 0));
        // Once no shown dialog is still showing, both requests have ended, and neither WebView has
        // loaded any data.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(shadowOf((WebView) unknown.findViewById(R.id.details_webview)).getLastLoadDataWithBaseURL());
        assertNull(shadowOf((WebView) unknownRule.findViewById(R.id.details_webview)).getLastLoadDataWithBaseURL());
    }
}
