/*
 * Tests the queue screens by stepping through the queue server's pages. Robolectric's WebView only
 * records the URLs it is asked to load, so each page is fetched over HTTP and the next URL is
 * handed to the fragment's WebViewClient, as the WebView would do. The first test takes a ticket
 * for a signed-in user. It checks that the result view replaces the WebView, and that the monitor
 * page lists the new ticket as waiting. The second test checks that without a sign-in the tickets
 * row opens the login screen, and the main fragment stays in place.
 */
package com.dalnovo.Sharka.Dev.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.appointments.AppointmentsTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.SingleLoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Json;

/** The smart queue's monitor and taking a ticket, on the pages the queue server serves. */
public class MyTicketsTest extends AppTest {

    private static MyTicketsActivity open(int row) {
        MyTicketsActivity a = Robolectric.buildActivity(MyTicketsActivity.class).setup().get();
        a.findViewById(row).performClick();
        // Idles 100 ms so the fragment transaction started by the click is committed before the
        // container is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /** Fetches a page as the WebView would; answers its text. */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Asserting 200 makes a failing page stop the test here rather than feed error text to the
        // next pattern.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Follows a link (or a refresh) of the page the WebView shows, through the fragment's client. */
    private static String follow(WebView web, String pattern) throws Exception {
        String current = shadowOf(web).getLastLoadedUrl();
        Matcher m = Pattern.compile(pattern).matcher(get(current));
        assertTrue(m.find());
        // The link is resolved against the current page, so a relative href such as
        // qmsRequest.aspx?service=1 becomes an absolute URL on the same server.
        String next = new URL(new URL(current), m.group(1).replace("&amp;", "&")).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        // Answers the URL the WebView last loaded. If the client did not load the link, this is
        // still the previous page.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void takeATicketThenWatchTheMonitor() throws Exception {
        AppointmentsTest.login("5");
        MyTicketsActivity a = open(R.id.ll_ticket_btn2);
        GetTicketsFragment tickets = (GetTicketsFragment) a.getSupportFragmentManager().findFragmentById(R.id.container_main_request_for_info);
        WebView web = tickets.webView;
        // The query carries the language and the signed-in user's fields, joined by colons.
        assertEquals(server.url() + "/QMS/qmsRequest.aspx?data=en:user5:Ahmed:784199012345671:0501234567",
                shadowOf(web).getLastLoadedUrl());

        // The first step picks the link for service 1. The second follows the refresh URL on the
        // page that comes back.
        follow(web, "href=\"([^\"]+service=1)\"");
        String response = follow(web, "url=([^\"]+)\"");
        get(response);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageFinished is called by hand because nothing drives it. On the response page the
        // fragment swaps the WebView for the result layout showing the ticket.
        client.onPageFinished(web, response);
        String ticket = Json.str(server.store.table("qms_tickets").find("Username", "user5"), "Ticket");
        // The new ticket is A003 because, as the monitor check below shows, A001 and A002 already
        // exist.
        assertEquals("A003", ticket);
        assertEquals(View.VISIBLE, tickets.resultLayout.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(ticket, tickets.ticketNumber.getText().toString());

        tickets.ok.performClick();
        // Idling lets the return to the main fragment settle before the monitor row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ll_ticket_btn1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MonitorTicketFragment monitor = (MonitorTicketFragment) a.getSupportFragmentManager().findFragmentById(R.id.container_main_request_for_info);
        String url = shadowOf(monitor.webView).getLastLoadedUrl();
        assertEquals(server.url() + "/QMS/qmsMonitor.aspx?locale=en", url);
        // A001 is being served; A002 and the new A003 wait.
        assertTrue(get(url).contains("<td>Building permits</td><td>1</td><td>A001</td><td class=\"waiting\">2</td>"));
    }

    @Test
    public void ticketsNeedASignIn() {
        MyTicketsActivity a = open(R.id.ll_ticket_btn2);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries this activity's class as "sender".
        assertEquals(MyTicketsActivity.class, login.getSerializableExtra("sender"));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container_main_request_for_info) instanceof MyTcketsMainFragment);
    }
}
