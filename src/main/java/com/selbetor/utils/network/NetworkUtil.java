package com.selbetor.utils.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * URL helpers shared by the requests.
 */
public class NetworkUtil {

    /** System property naming the server that stands in for every outside host. */
    public static final String SERVER_PROPERTY = "sharka.server";

    /**
     * Appends the parameters as a URL-encoded query string; with no parameters the URL is
     * returned as it is.
     */
    public static String getQueryStringURL(String url, Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            separator = '&';
        }
        return builder.toString();
    }

    /**
     * The server setting: when the property sharka.server is set (e.g. http://127.0.0.1:43123),
     * the url's scheme://host[:port] is replaced by it, keeping path and query; else the url is
     * returned unchanged.
     */
    public static String getServerURL(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = hostStart + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(pathStart);
    }
}
