/*
 * Drives provider sign-in end to end on Robolectric and checks the accounts and session state it
 * leaves behind. The first test runs the whole path. It registers a browser so AppAuth can launch,
 * and posts the provider's sign-in form over HttpURLConnection. It then feeds the redirect through
 * AppAuth's receiver and management activities and delivers the completion intent back to the
 * login screen. Results between activities built separately are handed over by hand with
 * receiveResult. The outcome is read from the server's users table, UserManager and the shared
 * preferences. The other tests cover linking the provider identity to an existing account,
 * refusing a second account for one ID number, rejecting ID tokens that are expired or signed with
 * another key, the WebView portal sign-in and parsing the bundled certificate.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.SmartPassOpenIdConnectResponse;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.ui.fragments.SideMenuFragment;
import com.dalnovo.Sharka.util.DataHelper;
import com.dalnovo.Sharka.util.SmartPassUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** UAE PASS sign-in through the stand-in provider, and linking or creating the account. */
public class SmartPassTest extends AppTest {

    /**
     * User info JSON passed as the "user_info" extra. Tests derive other identities with
     * String.replace on the uuid and idn substrings, so each of those values must occur only once
     * in the literal.
     */
    private static final String HUDA = "{\"uuid\":\"sp-1001\",\"userType\":\"SOP3\",\"idn\":\"784199012345673\","
            + "\"firstnameEN\":\"Huda\",\"lastnameEN\":\"Salem\",\"gender\":\"Female\",\"mobile\":\"971509876543\"}";

    private static String read(HttpURLConnection c) throws Exception {
        // The error stream is used for status 400 and above because
        // HttpURLConnection.getInputStream throws on error codes. This way the body of a rejected
        // request can still be read and searched.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the browser does on a sign-in page: fills its form, posts it and follows the page it gets back. */
    private static String signIn(String page, String user, String password) throws Exception {
        // A first GET fetches the form so its hidden fields can be posted back alongside the
        // credentials.
        String form = read((HttpURLConnection) new URL(page).openConnection());
        StringBuilder body = new StringBuilder("username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + password);
        // Captures every name="…" value="…" pair in page order. A value such as a&amp;b is
        // unescaped to a&b and then URL-encoded, so it posts as a%26b, which is what a browser
        // would send.
        Matcher hidden = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form);
        while (hidden.find()) {
            body.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2).replace("&amp;", "&"), "UTF-8"));
        }
        // A second connection to the same URL. Setting setDoOutput(true) makes HttpURLConnection
        // send the form as a POST.
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The page returned after sign-in names its next location as url=… ending at a double
        // quote. A null return means no such redirect was found, which is how a rejected password
        // shows up in smartPassPortalSignIn.
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(read(post));
        return back.find() ? back.group(1).replace("&amp;", "&") : null;
    }

    /** A browser the sign-in library can open, as the device would have. */
    private static void installBrowser() {
        // Robolectric's package manager starts with no browser. AppAuth looks for an installed
        // package with signatures that also resolves a VIEW/BROWSABLE intent, so both the package
        // and a matching resolve entry are registered here.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.signatures = new Signature[]{new Signature("01020304")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chrome);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Main";
        browser.filter = new IntentFilter(Intent.ACTION_VIEW);
        browser.filter.addCategory(Intent.CATEGORY_BROWSABLE);
        browser.filter.addDataScheme("http");
        browser.filter.addDataScheme("https");
        // The resolve entry is keyed to a browsable http intent, which is the kind of query used
        // to find browsers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)), browser);
    }

    /** Runs posted and delayed work (the token check waits a second) until the condition holds. */
    private static void runUntil(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances the main looper 100 ms, so work delayed by one second runs after
            // about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void uaePassSignInCreatesTheAccountThenLogsOutThroughUaePass() throws Exception {
        installBrowser();
        // The flag is written before the activity is built, so it is already in the preferences
        // when the screen sets up.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dalnovo.Sharka", Context.MODE_PRIVATE).edit()
                .putBoolean("enable_uaepass", true).commit();
        ActivityController<SingleLoginActivity> screen = Robolectric.buildActivity(SingleLoginActivity.class).setup();
        SingleLoginActivity login = screen.get();
        login.findViewById(R.id.uaepass_btn).performClick();

        // The login screen started AppAuth's management activity. Building that activity from the
        // captured intent makes it launch the browser, and the browser intent's data is the
        // authorization URL.
        ActivityController<AuthorizationManagementActivity> auth = Robolectric.buildActivity(AuthorizationManagementActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        String page = shadowOf(auth.get()).getNextStartedActivity().getDataString();
        assertTrue(page, page.startsWith(server.url() + "/secure/oauth2/authorize?"));
        // The returned value is the redirect URI the provider sends the browser to after a
        // successful post.
        String back = signIn(page, "huda.salem@mail.example", "Huda2024");
        RedirectUriReceiverActivity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup().get();
        // The redirect receiver forwards to the management activity. Pausing it and then
        // delivering that intent with newIntent and resuming mimics returning from the browser,
        // after which it starts the app's completion intent.
        auth.pause().newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        Intent callback = shadowOf(auth.get()).getNextStartedActivity();
        assertEquals(SmartPassUtil.CUSTOM_CHROME_TAB_CALLBACK_ACTION, callback.getAction());

        // The completion intent is delivered to the existing login screen. runUntil is needed
        // because the token check that follows is delayed.
        screen.newIntent(callback);
        runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent ask = shadowOf(login).getNextStartedActivity();
        assertEquals(SmartPassLinkActivity.class.getName(), ask.getComponent().getClassName());
        SmartPassLinkActivity link = Robolectric.buildActivity(SmartPassLinkActivity.class, ask).setup().get();
        // Answering no means there is no existing account to link, so a new one is created.
        link.findViewById(R.id.no).performClick();
        waitFor(link::isFinishing);
        // Robolectric does not route results between activities built separately, so the link
        // screen's result is handed to the login screen here.
        shadowOf(login).receiveResult(ask, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        waitFor(login::isFinishing);

        // The created account takes the ID number from the user info as its userName, and the same
        // value becomes the signed-in user.
        JsonObject account = server.store.table("users").find("uuid", "sp-1001");
        assertEquals("784199012345673", account.get("userName").getAsString());
        assertEquals("784199012345673", UserManager.getInstance().getUsername());
        assertTrue(UserManager.getInstance().isUserLoggedIn());
        assertTrue(login.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE).getBoolean("is_smart_pass_login", false));

        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        SideMenuFragment menu = (SideMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.side_menu_fragment);
        ((ListView) menu.getView().findViewById(R.id.drawer_list_view)).performItemClick(null, 9, 9);
        // Confirming logout shows an alert holding a WebView. The URL it loaded is fetched
        // directly, and the redirect in that page is passed to the WebView's client. Returning
        // true means the app handles that URL itself, which is where the session and the
        // provider-login flag are cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_logout).performClick();
        WebView web = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.webView);
        String out = read((HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection());
        Matcher done = Pattern.compile("url=([^\"]+)\"").matcher(out);
        assertTrue(done.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, done.group(1)));
        assertFalse(UserManager.getInstance().isUserLoggedIn());
        assertFalse(login.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE).getBoolean("is_smart_pass_login", true));
    }

    @Test
    public void linkToAnExistingAccount() {
        // A uuid different from the first test's is used, so this account cannot collide with one
        // created there.
        Intent ask = new Intent().putExtra("user_info", HUDA.replace("sp-1001", "sp-2001"));
        SmartPassLinkActivity link = Robolectric.buildActivity(SmartPassLinkActivity.class, ask).setup().get();
        link.findViewById(R.id.yes).performClick();
        Intent toLogin = shadowOf(link).getNextStartedActivity();
        SmartPassLinkLoginActivity linkLogin = Robolectric.buildActivity(SmartPassLinkLoginActivity.class, toLogin).setup().get();
        ((EditText) linkLogin.findViewById(R.id.username)).setText("mariam.saeed");
        ((EditText) linkLogin.findViewById(R.id.password)).setText("wrong-password");
        // The wrong password must produce the Login_failed toast and leave no user with this uuid,
        // which shows that a failed login links nothing.
        linkLogin.findViewById(R.id.link_account).performClick();
        waitFor(() -> linkLogin.getString(R.string.Login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.table("users").find("uuid", "sp-2001"));

        ((EditText) linkLogin.findViewById(R.id.password)).setText("m1234567");
        linkLogin.findViewById(R.id.link_account).performClick();
        waitFor(linkLogin::isFinishing);
        // The link-login result is forwarded by hand. The link screen then finishes with RESULT_OK
        // and passes on the linked user name.
        shadowOf(link).receiveResult(toLogin, shadowOf(linkLogin).getResultCode(), shadowOf(linkLogin).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        assertEquals("mariam.saeed", shadowOf(link).getResultIntent().getStringExtra("login_username"));
        assertEquals("mariam.saeed", server.store.table("users").find("uuid", "sp-2001").get("userName").getAsString());
    }

    @Test
    public void noSecondAccountForTheSameIdNumber() {
        // The same identity is submitted twice. The first attempt creates the account and finishes
        // the screen, and the second must show an alert instead of finishing.
        for (int attempt = 0; attempt < 2; attempt++) {
            // The dialog record is reset on each pass, so the alert checked after the loop can
            // only come from the second attempt.
            ShadowAlertDialog.reset();
            SmartPassLinkActivity link = Robolectric.buildActivity(SmartPassLinkActivity.class, new Intent().putExtra("user_info",
                    HUDA.replace("sp-1001", "sp-2002").replace("784199012345673", "784199912340002"))).setup().get();
            link.findViewById(R.id.no).performClick();
            waitFor(() -> link.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(attempt == 0, link.isFinishing());
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_already_exist_smartpass),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Exactly one stored user carries the uuid, so the second attempt added nothing.
        assertEquals(1, server.store.table("users").all().stream().filter(u -> u.get("uuid").getAsString().equals("sp-2002")).count());
    }

    @Test
    public void idTokensThatFailTheCheckAreRefused() throws Exception {
        JsonObject provider = server.store.load("smartpass.json").getAsJsonObject();
        // The provider's signing key is stored as base64 PKCS#8 and is decoded into an RSA private
        // key. The freshly generated key is unrelated to it.
        RSAPrivateKey standIn = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(provider.get("signingKey").getAsString())));
        RSAPrivateKey other = (RSAPrivateKey) KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        long now = System.currentTimeMillis();
        // The two tokens differ in one way each. The first is correctly signed but expired 60 s
        // ago. The second is valid for another 60 s but signed with the other key.
        String expired = token(provider, standIn, new Date(now - 60000));
        String forged = token(provider, other, new Date(now + 60000));

        Activity screen = Robolectric.buildActivity(SingleLoginActivity.class).setup().get();
        for (String idToken : new String[]{expired, forged}) {
            ShadowAlertDialog.reset();
            // A one-element array holds the counter because the anonymous listener can only
            // capture effectively final locals.
            final int[] calls = {0};
            SmartPassUtil util = new SmartPassUtil(screen, new SmartPassUtil.SmartPassResponseListener() {
                public void openConnectSuccess(int code, String response) {
                    calls[0]++;
                }

                public void openConnectFailure(int code, Exception e, String response) {
                    calls[0]++;
                }
            });
            util.JWTTokenVerify(new Gson().fromJson("{\"access_token\":\"t\",\"id_token\":\"" + idToken + "\"}",
                    SmartPassOpenIdConnectResponse.class));
            // Advances one second so the delayed verification runs before the dialog is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(screen.getString(R.string.smartpass_claims_error_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            // Neither listener callback may fire for a refused token. The session check after the
            // loop confirms that no provider session was stored either.
            assertEquals(0, calls[0]);
        }
        assertNull(screen.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE).getString("smartpass_session", null));
    }

    private static String token(JsonObject provider, RSAPrivateKey key, Date expires) {
        // The claims are the same for every token, so only the expiry and the signing key decide
        // whether a check fails. RSA256 with a null public key is enough for signing.
        return JWT.create().withIssuer(provider.get("issuer").getAsString()).withAudience("YOUR_CLIENT_ID")
                .withClaim("azp", "YOUR_CLIENT_ID").withClaim("acr", "usernamepassword_chain").withSubject("sp-1001")
                .withExpiresAt(expires).sign(Algorithm.RSA256(null, key));
    }

    @Test
    public void smartPassPortalSignIn() throws Exception {
        // The portal activity loads its login page into the WebView on setup, and only the URL it
        // loaded is read here.
        SmartPassActivity portal = Robolectric.buildActivity(SmartPassActivity.class).setup().get();
        WebView web = portal.findViewById(R.id.wvPage);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.url() + "/smartpass.app/Account/Login.aspx?lang="));
        assertNull(signIn(page, "omar.khalid@mail.example", "wrong"));
        String back = signIn(page, "omar.khalid@mail.example", "Omar2024");
        // Handing the redirect to the client makes the activity finish with RESULT_OK and the
        // portal user's data, and it sets the provider-login flag.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);

        assertTrue(portal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(portal).getResultCode());
        assertTrue(shadowOf(portal).getResultIntent().getStringExtra("smart_pass_data").contains("\"cmsLoginId\":\"sp-1002\""));
        assertTrue(portal.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE).getBoolean("is_smart_pass_login", false));
    }

    @Test
    public void theProductionCertificateParses() throws Exception {
        // The certificate constant is PEM text, so its ASCII bytes are enough for the X.509
        // factory, which throws if the text does not parse.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(DataHelper.SmartpassProductionCertificate.getBytes(StandardCharsets.US_ASCII)));
        assertTrue(certificate.getSubjectX500Principal().getName().contains("SmartPass-Assertions-Production"));
    }
}
