package com.dalnovo.Sharka.Dev.new_suggestions;

/**
 * The place found for a map point: city, area and the joined address lines. The address starts
 * empty so that lines can be appended to it.
 */
public class ModelLocation {

    private String city;
    private String area;
    private String address = "";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
