/*
 * Holds the area, city and suburb codes of one template as a plain bean with a getter and setter
 * for each. Values are stored and returned unchanged, and any code that is never set stays null.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list;

/**
 * City, suburb and area codes of a template.
 */
public class DesignCityList {
    private String areaCode;
    private String cityCode;
    private String suburbCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }
}
