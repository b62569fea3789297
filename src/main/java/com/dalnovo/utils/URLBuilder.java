/*
 * Builds a URL by appending stored parts to a fixed server path, in one of two joining styles
 * selected by a Tags mode code. The constructor copies the given strings in order. getURL,
 * getURLString and getFileName only read that list, so one builder can produce several forms.
 */
package com.dalnovo.utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class URLBuilder
{
    private final String serverPath = "http://vendor-dev.example/SDTPS_track.php";
    private final ArrayList<String> _urlParts = new ArrayList<>();

    public URLBuilder(String... urls)
    {
        for (String s : urls)
            _urlParts.add(s);
    }

    /**
     * APPEND_MDOE joins every part with '/', while WRITE_MODE puts the first part before '?' and
     * joins the rest with '&'. Any other mode leaves just serverPath. With parts "x", "a=1",
     * "b=2", write mode yields serverPath + "x?a=1&b=2". Write mode needs at least one part,
     * otherwise get(0) throws IndexOutOfBoundsException.
     */
    public URL getURL(int fileType)
    {
        StringBuilder url = new StringBuilder();
        url.append(serverPath);
        switch (fileType)
        {
            case Tags.APPEND_MDOE:
                for (int i = 0; i < _urlParts.size(); i++)
                {
                    url.append(_urlParts.get(i));
                    if (i < _urlParts.size() - 1)
                        url.append("/");
                }
                break;
            case Tags.WRITE_MODE:
                url.append(_urlParts.get(0));
                url.append("?");
                for (int i = 1; i < _urlParts.size(); i++)
                {
                    url.append(_urlParts.get(i));
                    if (i < _urlParts.size() - 1)
                        url.append("&");
                }
                break;
        }
        // A string that java.net.URL cannot parse is logged, and null is returned instead of an
        // exception.
        try
        {
            return new URL(url.toString());
        } catch (MalformedURLException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public String getURLString(int fileType)
    {
        return getURL(fileType).toString();
    }

    /**
     * Concatenates the parts without serverPath and without separators, so "a", "b" gives "ab".
     */
    public String getFileName()
    {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < _urlParts.size(); i++)
        {
            ret.append(_urlParts.get(i));
        }
        return ret.toString();
    }
}
