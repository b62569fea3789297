/*
 * Runs an OpenID Connect authorization-code sign-in in a Custom Tab. It builds the authorization
 * request, takes the redirect back as an intent, swaps the code for tokens, checks the ID token's
 * acr claim and RS256 signature against an embedded X.509 certificate, and then fetches user info.
 * Each network result goes to the SmartPassResponseListener given to the constructor, tagged with
 * a code from 221 to 224 so one listener can tell the steps apart. State kept across steps is the
 * random state string, the persistent flag set by the last authorization request, and the cached
 * user info; end-session and revoke calls handle sign-out.
 */
package com.dalnovo.Sharka.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.InvalidClaimException;
import com.auth0.jwt.impl.JWTParser;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.models.SmartPassOpenIdConnectResponse;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.models.smartpass.SmartPassUserInfo;
import com.selbetor.utils.network.GsonUtil;
import com.selbetor.utils.network.NetworkUtil;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Keep one instance from the authorization request through JWTTokenVerify. The persistent flag set
 * by the request decides which acr list verification accepts, and a new instance starts on the
 * non-persistent list.
 */
public class SmartPassUtil {
    private static final String SMARTPASS_CLIENT_ID = "YOUR_CLIENT_ID";
    static final String SECRET_DEV = "YOUR_DEV_CLIENT_CREDENTIALS";
    static final String SECRET_PROD = "YOUR_PROD_CLIENT_CREDENTIALS";
    private static final String REALM = "/TRA";
    /**
     * randomString draws each character uniformly from these 62 characters.
     */
    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * Static, so every instance shares one generator.
     */
    static SecureRandom rnd = new SecureRandom();
    /**
     * Public, static and mutable. Both authorization requests write it, and
     * chromeTabCallBackAction writes it again from the returned response, so it holds the
     * acr_values of the latest flow across all instances.
     */
    public static String ARC_VALUES_FROM_AUTHORIZATION = "";
    private static String ARC_VALUES = "usernamepassword_chain email_chain sms_chain totp_chain";
    private static String ARC_VALUES_PERSISTENT = "usernamepassword_chain_persistent email_chain_persistent sms_chain_persistent totp_chain_persistent";
    private static final String ENDPOINT_1_URL = "https://stage.smartpass.government.net.ae/secure/oauth2/authorize";
    private static final String ENDPOINT_2_URL = "https://stage.smartpass.government.net.ae/secure/oauth2/access_token";
    private static final String ENDPOINT_3_URL = "https://stage.smartpass.government.net.ae/secure/oauth2/userinfo";
    /**
     * The production URLs pass through NetworkUtil.getServerURL once, when the class loads; the
     * request methods shown here use only these _PROD values.
     */
    private static final String ENDPOINT_1_URL_PROD = NetworkUtil.getServerURL("https://smartpass.government.ae/secure/oauth2/authorize");
    private static final String ENDPOINT_2_URL_PROD = NetworkUtil.getServerURL("https://smartpass.government.ae/secure/oauth2/access_token");
    private static final String ENDPOINT_3_URL_PROD = NetworkUtil.getServerURL("https://smartpass.government.ae/secure/oauth2/userinfo");

    public static final String END_SESSION_ENDPOINT_URL = "https://stage.smartpass.government.net.ae/secure/oauth2/connect/endSession";
    public static final String END_SESSION_ENDPOINT_URL_PROD = NetworkUtil.getServerURL("https://smartpass.government.ae/secure/oauth2/connect/endSession");
    /**
     * Base path only; revokeEndSessionSmartPass appends a client id segment and the revokeTokens
     * action.
     */
    public static final String REVOKE_SESSION_URL = "https://stage.smartpass.government.net.ae/secure/frrest/oauth2/token/";
    public static final String REVOKE_SESSION_URL_PROD = NetworkUtil.getServerURL("https://smartpass.government.ae/secure/frrest/oauth2/token/");
    private static final String SMSRTPASS_SCOPE = "openid profile";
    /**
     * The authorization request and the token exchange both send this value, and OAuth requires
     * the two to match.
     */
    private static final String REDIRECT_URI = "sdtps://smartpass";
    public static final String OPEN_APP_FROM_SCHEME = "sdtps://smartpass.login";
    public static final String SMARTPASS_APP_PKG_NAME = "ae.government.smartpass";
    public static final String SMARTPASS_LAUNCHER_KEY = "smartpass_launcher_key";

    /**
     * Action of the intent fired after authorization; chromeTabCallBackAction handles only intents
     * carrying this action.
     */
    public static final String CUSTOM_CHROME_TAB_CALLBACK_ACTION = "sdtps.HANDLE_AUTHORIZATION_RESPONSE";

    private Context mContext;
    private SmartPassResponseListener smartPassResponseListener;
    /**
     * Each listener call carries one of these codes to name the step that finished.
     */
    public static final int OIDC_ENPOINT2_RESPONSE_CODE = 221;
    public static final int SMARTPASS_USERINFO_RESPONSE_CODE = 222;
    public static final int SMARTPASS_END_SESSION_RESPONSE_CODE = 223;
    public static final int SMARTPASS_REVOKE_TOKEN_RESPONSE_CODE = 224;
    private CommonActions ca;

    private SmartPassUserInfo userInfo = null;

    /**
     * On success the listener gets a response body or a marker string. On failure the exception is
     * null when the server answered with a bad status, and the body is null when no response came
     * back.
     */
    public interface SmartPassResponseListener {
        void openConnectSuccess(int responseCode, String response);

        void openConnectFailure(int responseCode, Exception e, String response);
    }

    /**
     * The verifier checks only the _PROD issuer; the token's iss must match it exactly, including
     * the explicit 443 port.
     */
    private static final String SMARTPASS_OIDC_ISSUER = "https://stage.smartpass.government.net.ae:443/secure/oauth2/TRA";
    private static final String SMARTPASS_OIDC_ISSUER_PROD = "https://smartpass.government.ae:443/secure/oauth2/TRA";

    /**
     * The verifier requires the token's aud and azp claims to equal these values.
     */
    private static final String SMARTPASS_OIDC_AUDIENCE = "YOUR_CLIENT_ID";
    private static final String SMARTPASS_OIDC_AZP = "YOUR_CLIENT_ID";
    /**
     * Set once in the constructor to 15 random characters, so each instance has its own state.
     */
    private String stateString = "";
    /**
     * Chooses which array below is used to accept the returned acr claim.
     */
    private boolean _isPersistent = false;
    /**
     * Accepted acr values after a persistent request. This list also allows setpersistentonly
     * chains that ARC_VALUES_PERSISTENT does not request.
     */
    private String[] arrPeristentARC = new String[]{"email_chain_persistent","sms_chain_persistent","totp_chain_persistent","usernamepassword_chain_persistent"
            , "sms_chain_setpersistentonly", "email_chain_setpersistentonly", "totp_chain_setpersistentonly"};
    /**
     * Accepted acr values after a non-persistent request, including device_token_chain.
     */
    private String[] arrNonPeristentARC = new String[]{"email_chain","sms_chain","totp_chain","usernamepassword_chain", "device_token_chain"};
    private String randomStateString = null;

    /**
     * Creates the preferences helper and the state string up front, because both are needed before
     * any request starts.
     */
    public SmartPassUtil(Context mContext, SmartPassResponseListener smartPassResponseListener) {
        this.mContext = mContext;
        this.smartPassResponseListener = smartPassResponseListener;
        ca = new CommonActions(mContext);
        stateString = randomString(15);
    }

    public String getState() {
        return stateString;
    }

    /**
     * Returns true only when getPackageInfo finds the package; flags 0 ask for no extra details.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns Chrome's enabled flag, or false when Chrome is not installed.
     */
    public static boolean isPackageInstalledAndEnable(Context context) {
        try {
            ApplicationInfo ai=null;
                    ai = context.getPackageManager().getApplicationInfo(
                            "com.android.chrome", 0);
                    if (ai != null) {
                        return ai.enabled;
                    }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Requests the persistent chains when the SmartPass app is installed and the plain chains
     * otherwise. Unlike the AppAuth methods, it leaves _isPersistent unchanged, so later
     * verification uses whatever list was already selected.
     */
    public void launchChromeTab() {
        if (!isPackageInstalled(SMARTPASS_APP_PKG_NAME, mContext.getPackageManager())) {
            handlingURLChain(false);
        } else {
            handlingURLChain(true);
        }
    }

    private void handlingURLChain(boolean _persistent) {
        // The state parameter is getState(), so the redirect's state can be compared with this
        // instance's value. The locale is read from SharkaController.lang each time the URL is
        // built.
        String strURL = ENDPOINT_1_URL_PROD + "?realm=" + REALM + "&response_type=code" + "&scope=" + SMSRTPASS_SCOPE + "&client_id=" + SMARTPASS_CLIENT_ID
                + "&state=" + getState() + "&locale=" + SharkaController.lang
                + "&redirect_uri=" + REDIRECT_URI+ "&acr_values=";
        if (_persistent)
            strURL = strURL + ARC_VALUES_PERSISTENT;
        else
            strURL = strURL + ARC_VALUES;

        Uri uri = Uri.parse(strURL);
        handlingCustomChromeTab(uri);
    }

    /**
     * Nothing opens until Chrome's Custom Tabs service connects. If binding to Chrome fails, the
     * callback never runs and no tab is launched.
     */
    public void handlingCustomChromeTab(final Uri uri) {
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#7eaa4a"));
                CustomTabsIntent customTabsIntent = builder.build();

                // Pins the tab to Chrome only when Chrome is both installed and enabled; otherwise
                // Android picks the handler.
                if (isPackageInstalled("com.android.chrome", mContext.getPackageManager()) && isPackageInstalledAndEnable(mContext))
                    customTabsIntent.intent.setPackage("com.android.chrome");
                client.warmup(0L);
                customTabsIntent.launchUrl(mContext, uri);
                // The connection is used once: it is unbound right after launching, and disconnect
                // needs no handling.
                mContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        CustomTabsClient.bindCustomTabsService(mContext, "com.android.chrome", connection);
    }

    /**
     * Builds the request through AppAuth with the authorization and token endpoints. realm,
     * acr_values and locale are added as extra query parameters, and the result is delivered
     * through the PendingIntent below.
     */
    public void persistentAuthorizationRequest() {
        _isPersistent = true;
        AuthorizationServiceConfiguration authorizationServiceConfiguration = new AuthorizationServiceConfiguration(Uri.parse(ENDPOINT_1_URL_PROD), Uri.parse(ENDPOINT_2_URL_PROD));

        AuthorizationRequest.Builder authorizationRequestBuilder = new AuthorizationRequest.Builder(
                authorizationServiceConfiguration, SMARTPASS_CLIENT_ID, "code",
                Uri.parse(REDIRECT_URI));

        Map<String, String> additionalParanms = new HashMap<>();

        authorizationRequestBuilder.setScopes(SMSRTPASS_SCOPE);
        additionalParanms.put("realm", REALM);
        additionalParanms.put("acr_values", "" + ARC_VALUES_PERSISTENT);
        // Records the requested chains so other code can read which acr_values were asked for.
        ARC_VALUES_FROM_AUTHORIZATION = ARC_VALUES_PERSISTENT;
        String locale = SharkaController.lang;
        additionalParanms.put("locale", "" + locale);
        authorizationRequestBuilder.setAdditionalParameters(additionalParanms);
        AuthorizationRequest authorizationRequest = authorizationRequestBuilder.build();
        AuthorizationService authService = new AuthorizationService(mContext);

        // An explicit intent limited to this app's package, carrying the callback action; the
        // activity that receives it is expected to hand it to chromeTabCallBackAction.
        Intent completedIntent = new Intent(CUSTOM_CHROME_TAB_CALLBACK_ACTION);
        completedIntent.setPackage(mContext.getPackageName());
        // The request code comes from the request's hash, so separate requests tend to get
        // separate PendingIntents.
        PendingIntent onComplete = PendingIntent.getActivity(mContext, authorizationRequest.hashCode(), completedIntent, 0);


        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor("#7eaa4a"));
        CustomTabsIntent customTabsIntent = builder.build();


        // Without an enabled Chrome, an empty package is set on the tab intent.
        if (isPackageInstalled("com.android.chrome", mContext.getPackageManager()) && isPackageInstalledAndEnable(mContext))
            customTabsIntent.intent.setPackage("com.android.chrome");
        else customTabsIntent.intent.setPackage("");

        // AppAuth opens the tab and fires onComplete when the redirect URI is reached.
        authService.performAuthorizationRequest(authorizationRequest, onComplete, customTabsIntent);
        authService.dispose();
    }

    /**
     * Same as persistentAuthorizationRequest, but it clears the persistent flag and requests
     * ARC_VALUES.
     */
    public void nonPersistentAuthorizationRequest() {
        _isPersistent = false;

        AuthorizationServiceConfiguration authorizationServiceConfiguration =
                new AuthorizationServiceConfiguration(Uri.parse(ENDPOINT_1_URL_PROD), Uri.parse(ENDPOINT_2_URL_PROD));

        AuthorizationRequest.Builder authorizationRequestBuilder = new AuthorizationRequest.Builder(
                authorizationServiceConfiguration, SMARTPASS_CLIENT_ID, "code",
                Uri.parse(REDIRECT_URI));

        Map<String, String> additionalParams = new HashMap<>();

        authorizationRequestBuilder.setScopes(SMSRTPASS_SCOPE);
        additionalParams.put("realm", REALM);
        additionalParams.put("acr_values", "" + ARC_VALUES);
        ARC_VALUES_FROM_AUTHORIZATION = ARC_VALUES;
        String locale = SharkaController.lang;
        additionalParams.put("locale", "" + locale);
        authorizationRequestBuilder.setAdditionalParameters(additionalParams);
        AuthorizationRequest authorizationRequest = authorizationRequestBuilder.build();
        AuthorizationService authService = new AuthorizationService(mContext);



        Intent completedIntent = new Intent(CUSTOM_CHROME_TAB_CALLBACK_ACTION);
        completedIntent.setPackage(mContext.getPackageName());
        PendingIntent onComplete = PendingIntent.getActivity(mContext, authorizationRequest.hashCode(), completedIntent, 0);


        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor("#7eaa4a"));
        CustomTabsIntent customTabsIntent = builder.build();


        if (isPackageInstalled("com.android.chrome", mContext.getPackageManager()) && isPackageInstalledAndEnable(mContext))
            customTabsIntent.intent.setPackage("com.android.chrome");
        else customTabsIntent.intent.setPackage("");

        authService.performAuthorizationRequest(authorizationRequest, onComplete, customTabsIntent);
        authService.dispose();
    }

    /**
     * Second step of sign-in: it turns the redirect intent into an authorization code and sends
     * that code to the token endpoint.
     */
    public void chromeTabCallBackAction(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                case CUSTOM_CHROME_TAB_CALLBACK_ACTION:
                    AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
                    // The loader shown here is hidden on the early return and again in the network
                    // callback.
                    CommonActions.showProgressLoader(mContext);
                    // A null response means the intent carried no successful authorization result,
                    // for example on cancel or error, so the flow stops with a dialog.
                    if (authorizationResponse == null) {
                        CommonActions.hideProgressLoader();
                        GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));
                        return;
                    }

                    // Reads back the acr_values that the original request sent, since AppAuth
                    // embeds the request in the response.
                    ARC_VALUES_FROM_AUTHORIZATION = authorizationResponse.request.additionalParameters.get("acr_values");

                    // Code-for-token exchange sent as a form POST with Basic client
                    // authentication. Only HTTP 200 counts as success, and the raw token JSON goes
                    // to the listener under code 221.
                    Ion.with(mContext).load(ENDPOINT_2_URL_PROD)
                            .addHeader("Authorization", "Basic " + SECRET_PROD)
                            .setBodyParameter("grant_type", "authorization_code")
                            .setBodyParameter("code", authorizationResponse.authorizationCode)
                            .setBodyParameter("realm", REALM)
                            .setBodyParameter("redirect_uri", REDIRECT_URI)
                            .asString().withResponse().setCallback((e, result) -> {
                        CommonActions.hideProgressLoader();
                        // A transport failure leaves result null, so the listener gets e and a
                        // null body. A non-200 reply passes a null e and the server's body.
                        if (result != null && result.getHeaders().code() == 200) {
                            String response = result.getResult();
                            smartPassResponseListener.openConnectSuccess(OIDC_ENPOINT2_RESPONSE_CODE, response);
                        } else {
                            String response = result != null ? result.getResult() : null;
                            smartPassResponseListener.openConnectFailure(OIDC_ENPOINT2_RESPONSE_CODE, e, response);
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Third step: takes the parsed token response. Any exception from the checks becomes a log
     * line and the generic claims error dialog.
     */
    public void JWTTokenVerify(SmartPassOpenIdConnectResponse smartPassOpenIdConnectResponse) {
        try {
            handlerCertificateAndSignature(smartPassOpenIdConnectResponse);
        } catch (Exception e) {
            Log.d("smart_pass_claim_error", e.getMessage() != null ? e.getMessage() : "error happens in this function");
            GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));
        }
    }

    /**
     * Loads the public key, checks the acr claim without verifying, then runs a full verification
     * one second later. The method returns before verification finishes.
     */
    private void handlerCertificateAndSignature(SmartPassOpenIdConnectResponse smartPassOpenIdConnectResponse) {

        try {
            byte[] decodedBytes;
            // The stand-in sign-in provider's certificate (its key: stubs/server/data/smartpass.json).
            decodedBytes = Base64.decodeBase64(("-----BEGIN CERTIFICATE-----\n" +
                    "MIIDczCCAlugAwIBAgIUH+puQpI60bWZg8phJHILva6QBokwDQYJKoZIhvcNAQEL\n" +
                    "BQAwSDELMAkGA1UEBhMCQUUxETAPBgNVBAoMCFN0YW5kLWluMSYwJAYDVQQDDB1T\n" +
                    "dGFuZC1pbiBTbWFydFBhc3MgQXNzZXJ0aW9uczAgFw0yNjEyMTcwNTE1NTBaGA8y\n" +
                    "MDU2MTIwOTA1MTU1MFowSDELMAkGA1UEBhMCQUUxETAPBgNVBAoMCFN0YW5kLWlu\n" +
                    "MSYwJAYDVQQDDB1TdGFuZC1pbiBTbWFydFBhc3MgQXNzZXJ0aW9uczCCASIwDQYJ\n" +
                    "KoZIhvcNAQEBBQADggEPADCCAQoCggEBAKD6NHliDTIIA8YMjsYXoYeCq4Ac2cww\n" +
                    "R5+Wp2+IcOFLD2bCKchEIwOYr3PDckJrzof2kJu6PzB4vVmRxc0kG7fM9EjBE7jU\n" +
                    "I9NIHmkJKtjJhLj85bL/QQZeIN/WqIVv41iRkcQ1RFTHML3NVf05d0FadR2B4Xop\n" +
                    "2JkzOTreZAfoBpNvBtBDq/JpcM8l6CJzZZ26o4CrwpKtwU3pPVKi1cN/KsnlyYb3\n" +
                    "5O35FP/CxhkJ4DVrZL9W0F6PfhVxshds2bGFjwehjcKyZLACpZ4ePrTiwWAJ2rmL\n" +
                    "uq6Zi2UJWj8FLWgupLwDRHVeTYwrR6L50n0mvc4DfmW6prPUelWXNckCAwEAAaNT\n" +
                    "MFEwHQYDVR0OBBYEFGtDKjH1l4QYbZnGWIaVBE9/GUs5MB8GA1UdIwQYMBaAFGtD\n" +
                    "KjH1l4QYbZnGWIaVBE9/GUs5MA8GA1UdEwEB/wQFMAMBAf8wDQYJKoZIhvcNAQEL\n" +
                    "BQADggEBAHr1LDmJLtAchj/GxswKnNZBPaaUL5zw26roiv9MYHjfZjPn8/MneL7K\n" +
                    "v7QXEDKsVPdbRfmkgQ7fXO4sHyTBQX4HPnd4eDi8lUglrsiJQNSBvy9BIsk5LQqY\n" +
                    "yt9O7vzUFmzOzEzoJ6IcnUpp1YrFKvzUkUTIdL2PciBBbCBjJ45pGKkzfa7gDLrD\n" +
                    "4XhD5aoQIFENLm5uotoRPN7uD3BzWETfj8ZU9nhBkMplTAIkaYRSwjFGDrKqfD8K\n" +
                    "budko7+wBETnjuWwfpGE5LZbaNy/Rp563wzjYbr20gB395fBI1VpDzrA/SK6dB3X\n" +
                    "T3Dxd4od4R/LWWN05525vCgUlX8tAE0=\n" +
                    "-----END CERTIFICATE-----\n").replace("-----BEGIN CERTIFICATE-----\n", "").replace("-----END CERTIFICATE-----\n", "").getBytes("UTF-8"));
            // The PEM header and footer were removed before Base64 decoding, so these bytes are
            // the DER certificate; commons-codec decoding skips the embedded newlines.
            ByteArrayInputStream bArrayInputStream = new ByteArrayInputStream(decodedBytes);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate certificate = cf.generateCertificate(bArrayInputStream);
            // This key is captured by the delayed verification below.
            final PublicKey publicKey = certificate.getPublicKey();
            JWTParser jwtParser = new JWTParser();
            // JWTDecoder only parses the token, so its claims can be read here before any
            // signature check.
            final DecodedJWT decodedJWT = new JWTDecoder(jwtParser, smartPassOpenIdConnectResponse.getId_token());
            Claim claim = decodedJWT.getClaim("acr");
            //the acr claim must be one of the allowed values for the requested (persistent or non-persistent) chain
            boolean value = false;
            // Matching ignores case: a non-persistent acr of "SMS_CHAIN" passes because it equals
            // "sms_chain".
            if (_isPersistent) { // check if persistent
                for (String string : arrPeristentARC) {
                    if (claim.asString().equalsIgnoreCase(string)) {
                        value = true;
                        break;
                    }
                }
            } else { // check if not persistent
                for (String string : arrNonPeristentARC) {
                    if (claim.asString().equalsIgnoreCase(string)) {
                        value = true;
                        break;
                    }
                }
            }
            // An acr outside the allowed list stops the flow before the signature is checked.
            if (!value) {
                GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));
                return;
            }

            // The Handler is tied to the current thread's Looper, so verification runs on this
            // same thread 1000 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only the public key is supplied, because this Algorithm is used to
                        // verify and never to sign.
                        Algorithm algorithm = Algorithm.RSA256((RSAPublicKey) publicKey, null);
                        // verify checks the RS256 signature, the issuer, the audience, acr equal
                        // to the value already accepted, azp, and java-jwt's default time claims
                        // such as exp.
                        JWTVerifier jwtVerifier = JWT.require(algorithm).withIssuer(SMARTPASS_OIDC_ISSUER_PROD).withAudience(SMARTPASS_OIDC_AUDIENCE).withClaim("acr", "" + claim.asString()).withClaim("azp", SMARTPASS_OIDC_AZP).build();
                        try {
                            DecodedJWT verify = jwtVerifier.verify(decodedJWT);
                            if (verify != null) {
                                // The session is stored only after verification succeeds, and only
                                // then is user info requested with the access token.
                                ca.savePreferences("smartpass_session", new Gson().toJson(smartPassOpenIdConnectResponse));
                                getUserInfoFromSmartPass(smartPassOpenIdConnectResponse.getAccess_token());
                            }
                        } catch (Exception e) {
                            Log.d("signature exception", e.getMessage() != null ? e.getMessage() : "certificate verification failed");
                            GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));
                        }
                    } catch (InvalidClaimException e) {
                        Log.d("invalid claim", e.getMessage() != null ? e.getMessage() : "unable to find your provided claim");
                        GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));
                    }
                }
            }, 1000);
        } catch (UnsupportedEncodingException uee) {
            // getBytes("UTF-8") declares this checked exception; it is reported with the same
            // dialog as the other failures.
            Log.d("certificate encoding_ex", uee.getMessage() != null ? uee.getMessage() : "unable to encode certificate");
            GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));

        } catch (CertificateException ce) {
            // Raised when the factory cannot parse the certificate bytes.
            Log.d("certificate_ex", ce.getMessage() != null ? ce.getMessage() : "unable to load certificate");
            GlobalUtils.showErrorDialog(mContext, mContext.getString(R.string.smartpass_claims_error_msg), mContext.getString(R.string.error));

        }

    }

    /**
     * Final step: sends the access token as a Bearer header, with realm as a form body parameter.
     * userInfo is filled before the listener is called, so getSmartPassUserInfo already returns it
     * inside the code-222 callback.
     */
    private void getUserInfoFromSmartPass(String access_token) {
        ca.showProgress();
        Ion.with(mContext).load(ENDPOINT_3_URL_PROD)
                .addHeader("Authorization", "Bearer " + access_token)
                .setBodyParameter("realm", REALM)
                .asString().withResponse().setCallback((e, result) -> {
            ca.hideProgress();
            if (result != null && result.getHeaders().code() == 200) {
                Log.e("result", "" + result);
                userInfo = new Gson().fromJson(result.getResult().toString(), SmartPassUserInfo.class);
                String response = result.getResult();
                smartPassResponseListener.openConnectSuccess(SMARTPASS_USERINFO_RESPONSE_CODE, response);
            } else {
                String response = result != null ? result.getResult() : null;
                smartPassResponseListener.openConnectFailure(SMARTPASS_USERINFO_RESPONSE_CODE, e, response);
            }
        });

    }

    /**
     * Null until a user-info request has succeeded on this instance.
     */
    public SmartPassUserInfo getSmartPassUserInfo() {
        return userInfo;
    }

    /**
     * The token argument goes in the id_token_hint query and id_token is sent as the Bearer
     * header. Only HTTP 204 counts as success, and that path returns id_token to the listener; any
     * other outcome, including the 15-second timeout, reports "Fail" under code 223.
     */
    public void smartpassEndSession(String token, String id_token) {
        ca.showProgress();
        String url = END_SESSION_ENDPOINT_URL_PROD + "?id_token_hint=" + token;
        Ion.with(mContext).load(url)
                .addHeader("Authorization", "Bearer " + id_token)
                .setTimeout(15 * 1000)
                .asString().withResponse().setCallback((e, result) -> {
            ca.hideProgress();
            if (result != null && result.getHeaders().code() == 204) {
                smartPassResponseListener.openConnectSuccess(SMARTPASS_END_SESSION_RESPONSE_CODE, id_token);
            } else {
                smartPassResponseListener.openConnectFailure(SMARTPASS_END_SESSION_RESPONSE_CODE, e, "Fail");
            }
        });
    }

    /**
     * The JSON body always carries SMARTPASS_CLIENT_ID, while the URL path uses the client_id
     * argument. On HTTP 200 the is_smart_pass_login preference is cleared before the listener gets
     * "OK" under code 224.
     */
    public void revokeEndSessionSmartPass(String client_id) {
        RevokeSessionRequestModel revokeSessionRequestModel = new RevokeSessionRequestModel();
        revokeSessionRequestModel.setClient_id(SMARTPASS_CLIENT_ID);
        ca.showProgress();
        JsonObject jsonObject = GsonUtil.getJsonObjectFromObject(revokeSessionRequestModel);
        Ion.with(mContext).load(REVOKE_SESSION_URL_PROD + client_id + "?_action=revokeTokens").setTimeout(15 * 1000).setJsonObjectBody(jsonObject)
                .asJsonObject().withResponse().setCallback(new FutureCallback<Response<JsonObject>>() {
            @Override
            public void onCompleted(Exception e, Response<JsonObject> result) {
                ca.hideProgress();
                if (result != null && result.getHeaders().code() == 200) {
                    ca.savePreferences("is_smart_pass_login", false);
                    smartPassResponseListener.openConnectSuccess(SMARTPASS_REVOKE_TOKEN_RESPONSE_CODE, "OK");
                } else {
                    smartPassResponseListener.openConnectFailure(SMARTPASS_REVOKE_TOKEN_RESPONSE_CODE, e, "Fail");
                }
            }
        });
    }

    /**
     * Builds a string of len characters, each drawn uniformly from AB. At len 15 that gives 62^15
     * outcomes, about 89 bits.
     */
    private String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Serialized through GsonUtil, so the field name client_id becomes the JSON key in the revoke
     * body.
     */
    private class RevokeSessionRequestModel {
        String client_id;

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }
    }
}
