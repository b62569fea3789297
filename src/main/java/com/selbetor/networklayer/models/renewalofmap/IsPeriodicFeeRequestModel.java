package com.selbetor.networklayer.models.renewalofmap;

/**
 * Asks whether the periodic fee applies to a land usage.
 */
public class IsPeriodicFeeRequestModel {
    private String LandUsageID;

    public void setLandUsageID(String landUsageID) {
        LandUsageID = landUsageID;
    }

    @Override
    public String toString() {
        return "ClassPojo [LandUsageID = " + LandUsageID + "]";
    }
}
