package com.dalnovo.Sharka.util;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.dalnovo.Sharka.SharkaController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.selbetor.utils.network.NetworkUtil;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Client of the UAE PASS digital signature service: gets an access token, starts a signing
 * process for a PDF, fetches the signed document and deletes it from the service afterwards.
 * Answers go to an IDigitalSignature with the call codes 1 to 4.
 */
public class DigitalSignatureHelper {

    public static final int API_ACCESS_TOKEN = 1;
    public static final int API_SIGN_PROCESS = 2;
    public static final int API_FETCH_DOCUMENT = 3;
    public static final int API_DELETE_DOCUMENT = 4;

    private static final String BASE_URL = "https://id.uaepass.ae";
    private static final String TOKEN_URL = BASE_URL + "/trustedx-authserver/oauth/main-as/token";
    private static final String SIGNER_PROCESSES_URL = BASE_URL + "/trustedx-resources/esignsp/v2/signer_processes";
    private static final String DOCUMENTS_URL = BASE_URL + "/trustedx-resources/esignsp/v2/documents/";
    /** The client credentials issued by UAE PASS (Base64 of "client_id:client_secret"). */
    private static final String CLIENT_CREDENTIALS = "YOUR_SIGNATURE_CLIENT_CREDENTIALS";
    private static final String SIGN_SCOPE = "urn:safelayer:eidas:sign:process:document";
    /** The service redirects here when the user has signed; the screens catch "localhost". */
    private static final String FINISH_CALLBACK_URL = "http://localhost/digital_signature";

    private final Context context;

    public DigitalSignatureHelper(Context context) {
        this.context = context;
    }

    /**
     * Applies the app language to the activity's resources (a WebView resets them).
     */
    public static void localeSettings(FragmentActivity activity) {
        LanguageUtil.fixupLocale(activity, new Locale(SharkaController.getLang()));
    }

    /**
     * The value of the query parameter in the url, or "" when it has none.
     */
    public static String getQueryParameterValue(String url, String key) {
        String value = Uri.parse(url).getQueryParameter(key);
        return value != null ? value : "";
    }

    /**
     * The signing process description (JSON) for a signer type: 0 signs in the department's
     * field on the last page, 1 in the investor's field.
     */
    public static String getProcessStringByType(int type) {
        JsonObject rectangle = new JsonObject();
        rectangle.addProperty("x", type == 0 ? 80 : 330);
        rectangle.addProperty("y", 80);
        rectangle.addProperty("width", 180);
        rectangle.addProperty("height", 60);
        JsonObject page = new JsonObject();
        page.addProperty("number", "last");
        JsonObject location = new JsonObject();
        location.add("page", page);
        location.add("rectangle", rectangle);
        JsonObject signatureField = new JsonObject();
        signatureField.addProperty("name", type == 0 ? "DepartmentSignature" : "InvestorSignature");
        signatureField.add("location", location);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("type", "pades-baseline");
        parameters.add("signature_field", signatureField);
        JsonObject signer = new JsonObject();
        signer.addProperty("signature_policy_id", "urn:safelayer:eidas:policies:sign:document:pdf");
        signer.add("parameters", parameters);
        JsonArray locales = new JsonArray();
        locales.add(SharkaController.isLanguageEnglish() ? "en_US" : "ar_AE");
        JsonObject process = new JsonObject();
        process.addProperty("process_type", "urn:safelayer:eidas:processes:document:sign:esigp");
        process.add("signer", signer);
        process.add("ui_locales", locales);
        process.addProperty("finish_callback_url", FINISH_CALLBACK_URL);
        return process.toString();
    }

    /**
     * Answers 1 with the token response (JSON with access_token).
     */
    public void callGetAccessToken(final IDigitalSignature listener) {
        Ion.with(context).load("POST", NetworkUtil.getServerURL(TOKEN_URL))
                .setHeader("Authorization", "Basic " + CLIENT_CREDENTIALS)
                .setBodyParameter("grant_type", "client_credentials")
                .setBodyParameter("scope", SIGN_SCOPE)
                .asString().withResponse().setCallback(answer(listener, API_ACCESS_TOKEN));
    }

    /**
     * Uploads the PDF with the process description; answers 2 with the process (its documents and
     * the pending signing task's url).
     */
    public void callSignProcess(final IDigitalSignature listener, String accessToken, File document, String process) {
        Ion.with(context).load("POST", NetworkUtil.getServerURL(SIGNER_PROCESSES_URL))
                .setHeader("Authorization", "Bearer " + accessToken)
                .setMultipartParameter("process", process)
                .setMultipartFile("document", "application/pdf", document)
                .asString().withResponse().setCallback(answer(listener, API_SIGN_PROCESS));
    }

    /**
     * Downloads the signed document from its content url into the app's files; answers 3 with
     * the file's path.
     */
    public void callFetchDocument(final IDigitalSignature listener, String accessToken, String documentContentUrl, FragmentActivity activity) {
        File folder = new File(activity.getFilesDir(), "attachments");
        folder.mkdirs();
        final File signed = new File(folder, "signed_" + UUID.randomUUID() + ".pdf");
        Ion.with(activity).load(NetworkUtil.getServerURL(documentContentUrl))
                .setHeader("Authorization", "Bearer " + accessToken)
                .write(signed).withResponse().setCallback(new FutureCallback<Response<File>>() {
                    @Override
                    public void onCompleted(Exception e, Response<File> result) {
                        if (e == null && result != null && result.getHeaders().code() == 200) {
                            listener.onDigitalSignatureResponseSuccess(API_FETCH_DOCUMENT, signed.getAbsolutePath());
                        } else {
                            signed.delete();
                            listener.onDigitalSignatureResponseFail(API_FETCH_DOCUMENT, e != null ? e.toString() : "HTTP " + (result != null ? result.getHeaders().code() : 0));
                        }
                    }
                });
    }

    /**
     * Removes the document from the service; answers 4.
     */
    public void deleteDocument(final IDigitalSignature listener, String accessToken, String documentId) {
        Ion.with(context).load("DELETE", NetworkUtil.getServerURL(DOCUMENTS_URL + documentId))
                .setHeader("Authorization", "Bearer " + accessToken)
                .asString().withResponse().setCallback(answer(listener, API_DELETE_DOCUMENT));
    }

    private static FutureCallback<Response<String>> answer(final IDigitalSignature listener, final int apiCall) {
        return new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                int code = result != null ? result.getHeaders().code() : 0;
                if (e == null && code >= 200 && code < 300) {
                    listener.onDigitalSignatureResponseSuccess(apiCall, result.getResult());
                } else {
                    listener.onDigitalSignatureResponseFail(apiCall, e != null ? e.toString() : "HTTP " + code);
                }
            }
        };
    }
}
