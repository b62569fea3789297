/*
 * Collects the design search filters that are sent together as one request. Callers set each
 * filter through its setter. The city, suburb, area code and area size filters can also be read
 * back, while the owner type and land usage are write-only.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list;

/**
 * Request body of GetTemplateList: the search filters for designs.
 */
public class GetTemplateListRequestModel {
    private String designOwnerType;
    private String landUsageType;
    private String cityCode;
    private String suburbCode;
    private String areaCode;
    /**
     * Area size is a String like the other filters, so no numeric format or range is checked here.
     */
    private String areaSize;

    public void setDesignOwnerType(String designOwnerType) {
        this.designOwnerType = designOwnerType;
    }

    public void setLandUsageType(String landUsageType) {
        this.landUsageType = landUsageType;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(String areaSize) {
        this.areaSize = areaSize;
    }

    @Override
    public String toString() {
        // Prints all six filters in declaration order, and a filter that was never set shows as
        // null, which makes it easy to see in a log which filters went out empty.
        return "ClassPojo [designOwnerType = " + designOwnerType + ", landUsageType = " + landUsageType + ", cityCode = " + cityCode + ", suburbCode = " + suburbCode + ", areaCode = " + areaCode + ", areaSize = " + areaSize + "]";
    }
}
