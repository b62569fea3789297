package com.selbetor.networklayer.models.renewalofmap;

/**
 * Asks for the area codes where map renewal is not offered.
 */
public class GetAreaCodesRequestModel {
    private String AreaCode;

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    @Override
    public String toString() {
        return "ClassPojo [AreaCode = " + AreaCode + "]";
    }
}
