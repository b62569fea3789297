/*
 * Holds one land record, with area, city, a government number and a map link, and derives a
 * coordinate pair from that link. getLatLng passes the link to getLatLongFromGoogleMapUrl, which
 * decodes the query into ordered name/value pairs. It splits the "q" value at the comma and caches
 * the result in a field that getLandLatLng later returns without parsing again. The area, city and
 * government-number getters turn null into "", while getLandCoordinateURL and toString give the
 * raw values.
 */
package com.selbetor.networklayer.models.landinfo;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class LandInfoList implements Serializable {

    private String areaName;

    private String cityName;

    private String LandCoordinateURL;

    private String GovNo;

    private LandLatLng landLatLng;

    public String getGovNo() {
        return GovNo == null ? "" : GovNo;
    }

    public void setGovNo(String govNo) {
        GovNo = govNo;
    }

    /**
     * Builds and stores a new LandLatLng on every call, even when parsing fails. A null link, a
     * missing "q" or a value without a comma leaves the object without the values set here,
     * because any exception is printed and swallowed. For the query "q=25.2%2C55.3&z=15", "q"
     * decodes to "25.2,55.3", which gives latitude "25.2" and longitude "55.3".
     */
    public LandLatLng getLatLng() {

        LandLatLng landLatLng = new LandLatLng();

        if (getLandCoordinateURL() != null) {

            Map<String, String> paramsMap;
            try {

                // the "q" query parameter holds "latitude,longitude"
                paramsMap = getLatLongFromGoogleMapUrl(LandCoordinateURL);
                String values[];
                values = paramsMap.get("q").split(",");
                landLatLng.setLatitude(values[0]);
                landLatLng.setLongitude(values[1]);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        this.landLatLng = landLatLng;

        return this.landLatLng;
    }

    /***
     * @param urlStr    map URL whose query is parsed
     * @return decoded query parameters in their original order
     * <p>
     * @throws UnsupportedEncodingException
     * @throws MalformedURLException
     */
    public static Map<String, String> getLatLongFromGoogleMapUrl(String urlStr)
            throws UnsupportedEncodingException, MalformedURLException {
        URL url = new URL(urlStr);
        Map<String, String> paramsMap = new LinkedHashMap<String, String>();

        String[] params = url.getQuery().split("&");
        for (String param : params) {
            // A pair with no "=" makes indexOf return -1, so substring throws. A repeated name
            // keeps its first position in the map but takes its last value.
            int indexOfEquals = param.indexOf("=");

            paramsMap.put(URLDecoder.decode(param.substring(0, indexOfEquals), "UTF-8"),
                    URLDecoder.decode(param.substring(indexOfEquals + 1), "UTF-8"));
        }

        return paramsMap;
    }

    public String getLandCoordinateURL() {
        return LandCoordinateURL;
    }

    public void setLandCoordinateURL(String landCoordinateURL) {
        LandCoordinateURL = landCoordinateURL;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns whatever getLatLng or setLandLatLng stored last, and null before either has run.
     */
    public LandLatLng getLandLatLng() {
        return this.landLatLng;
    }

    public void setLandLatLng(LandLatLng landLatLng) {
        this.landLatLng = landLatLng;
    }

    @Override
    public String toString() {
        return "ClassPojo [areaName = " + areaName + ", cityName = " + cityName
                + ", LandCoordinateURL = " + LandCoordinateURL + ", GovNo = "
                + GovNo + "]";
    }
}
