/*
 * Reports SDK usage for a license over HTTPS when MRZCore says a callback is due, and keeps the
 * service's reply in default SharedPreferences under MRZ_CACHE. The query string with license,
 * application, device and SDK details is encrypted by MRZCore and sent as the path of a GET
 * request. A 200 reply with the expected prefix has its field labels stripped, is re-encrypted and
 * stored, and then the license is registered again through MRZCore. The network work runs on the
 * calling thread, which Android forbids on the main thread.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

class UsageReporter {

    static void reportUsage(final Context context, final String applicationID, final String licenseKey)
    {
        String ME = MRZCore.getLid(licenseKey);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String cache = prefs.getString("MRZ_CACHE", "");
        // Skipped unless the cached state gives a positive shouldCallBack value and the license id
        // is not "-2".
        if (MRZCore.shouldCallBack(cache) > 0 && !"-2".equals(ME)) {
            try {
                // t is Unix time in seconds, e.g. 1,234,567,890,123 ms becomes 1234567890.
                String postDataParams = "lid=" + ME + "&aid=" + applicationID + "&did=" + MRZCore.getAndroidID(context) + "&t=" + (System.currentTimeMillis() / 1000) +
                        "&sdkVer=" + MRZScanner.sdkVersion() + "&devMan=" + android.os.Build.MANUFACTURER + "&devMod=" + android.os.Build.MODEL + "&platform=ANDROID&os=" + android.os.Build.VERSION.SDK;
                URL url = new URL("https://tracking.sdkvendor.example/" + MRZCore.encryptCommunication(postDataParams));
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();

                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                httpsURLConnection.setRequestMethod("GET");
                // Only the connect timeout is set; reading the reply uses the connection's
                // default.
                httpsURLConnection.setConnectTimeout(17000);

                httpsURLConnection.connect();

                if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    InputStream is = httpsURLConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();

                    String inputLine;
                    while ((inputLine = reader.readLine()) != null) {
                        response.append(inputLine);
                    }

                    String responseString = MRZCore.decryptCommunication(response.toString());

                    // Only a reply with this prefix updates the cache. Other replies, and non-200
                    // codes, leave the previous cache as it was.
                    if (responseString.startsWith("MRZ001")) {
                        responseString = responseString.replace("dmask:", "");
                        responseString = responseString.replace("callback:", "");
                        responseString = responseString.replace("expires:", "");
                        responseString = responseString.replace("timestamp:", "");

                        // commit() writes synchronously, so the new cache is stored before
                        // registerWithLicenseKey runs.
                        prefs.edit().putString("MRZ_CACHE", MRZCore.encryptCommunication(responseString)).commit();

                        MRZCore.registerWithLicenseKey(context, licenseKey, applicationID, android.os.Build.MODEL, android.os.Build.MANUFACTURER);
                    }
                }

            } catch (MalformedURLException e) {
                // URL and network failures are printed and swallowed, so the caller sees no error
                // and the cache stays unchanged.
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
