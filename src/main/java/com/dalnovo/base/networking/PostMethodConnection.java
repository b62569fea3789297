/*
 * Builds a URL-encoded form body from the name/value pairs given at construction and POSTs it to
 * the server address NetworkUtil derives from the url. It then reads the whole reply as UTF-8
 * text. Any exception, or a status of 400 or above, is logged through MyLog and becomes a null
 * return, so callers test for null instead of catching.
 */
package com.dalnovo.base.networking;

import com.dalnovo.utils.MyLog;
import com.selbetor.utils.network.NetworkUtil;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Posts form fields (application/x-www-form-urlencoded, UTF-8) to a URL and returns the reply.
 */
public class PostMethodConnection {

    private final List<NameValuePair> params;

    public PostMethodConnection(List<NameValuePair> params) {
        this.params = params;
    }

    /**
     * Sends the fields to the url and returns the reply body, or null when the request fails
     * or the server answers with an HTTP error.
     * Runs on the caller's thread.
     */
    public String OpenHttpConnection(String url) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            // Pairs are joined with '&' in list order, and a null value is sent as an empty field,
            // e.g. "a=1&b=".
            for (NameValuePair pair : params) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            // The given url goes through NetworkUtil.getServerURL before connecting, while the log
            // lines still show the url as given.
            connection = (HttpURLConnection) new URL(NetworkUtil.getServerURL(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each give up after 30 seconds, which shows up as an exception
            // and a null result.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits for the status; error statuses are
            // turned away here because getInputStream would throw for them.
            if (connection.getResponseCode() >= 400) {
                MyLog.e("PostMethodConnection", "HTTP " + connection.getResponseCode() + " from " + url);
                connection.disconnect();
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4096-byte chunks until the end of the stream, so a reply of any length is
            // buffered whole in memory.
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
            in.close();
            connection.disconnect();
            return reply.toString("UTF-8");
        } catch (Exception e) {
            MyLog.e("PostMethodConnection", e.toString());
            return null;
        } finally {
            // Also releases the connection on the exception path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
