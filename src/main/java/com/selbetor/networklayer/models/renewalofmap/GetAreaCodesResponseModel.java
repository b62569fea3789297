package com.selbetor.networklayer.models.renewalofmap;

/**
 * The area codes where map renewal is not offered.
 */
public class GetAreaCodesResponseModel {
    private String[] AreaCodes;

    public String[] getAreaCodes() {
        return AreaCodes;
    }
}
