/*
 * Builds API URLs by appending stored parts to serverPath, joined in the style selected by a Tags
 * mode code. serverPath is a public, non-final static set once at class initialization through
 * NetworkUtil.getServerURL. Because every instance shares it, assigning it changes every URL built
 * afterwards.
 */
package com.dalnovo.utils;

import java.net.MalformedURLException;
import com.selbetor.utils.network.NetworkUtil;
import java.net.URL;
import java.util.ArrayList;

public class URLBuilder2 {
    /**
     * The literal ends in a slash, so the first part follows it as a path segment.
     */
    public static String serverPath = NetworkUtil.getServerURL("http://api.vendor-dev.example/SDTPS/index.php/api/");
    private final ArrayList<String> _urlParts = new ArrayList<>();

    public URLBuilder2(String... urls) {
        for (String add : urls) {
            _urlParts.add(add);
        }
    }

    /**
     * Mode 0 joins all parts with '/', so "users", "get" gives serverPath + "users/get". Mode 1
     * puts the first part before '?' and joins the rest with '&', and it needs at least one part
     * or get(0) throws. Any other mode yields serverPath alone.
     */
    public URL getURL(int fileType) {
        StringBuilder url = new StringBuilder();
        url.append(serverPath);
        switch (fileType) {
            case Tags.APPEND_MDOE /*0*/:
                for (int i = 0; i < _urlParts.size(); i++) {
                    url.append(_urlParts.get(i));
                    if (i < _urlParts.size() - 1) {
                        url.append("/");
                    }
                }
                break;
            case Tags.WRITE_MODE /*1*/:
                url.append(_urlParts.get(0));
                url.append("?");
                for (int i2 = 1; i2 < _urlParts.size(); i2++) {
                    url.append(_urlParts.get(i2));
                    if (i2 < _urlParts.size() - 1) {
                        url.append("&");
                    }
                }
                break;
        }

        // An unparsable string is logged, and the method returns null rather than throwing.
        try {
            return new URL(url.toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getURLString(int fileType) {
        return getURL(fileType).toString();
    }

    /**
     * Joins the parts with no separator and leaves out serverPath.
     */
    public String getFileName() {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < _urlParts.size(); i++) {
            ret.append(_urlParts.get(i));
        }
        return ret.toString();
    }
}
