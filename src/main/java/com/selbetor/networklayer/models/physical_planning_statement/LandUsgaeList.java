package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * This is the element type of GetLandUsageResponseModel's list. The English and Arabic
 * descriptions are separate fields, with no fallback between them.
 */
public class LandUsgaeList {
    /**
     * Fields with a capital first letter are set without "this.". A parameter with the same name
     * as its field would hide it, and the field would stay unchanged.
     */
    private String LandUsageDescription;
    private String LandUsageId;
    /**
     * active is a String, not a boolean; its text is kept as given.
     */
    private String active;
    private String LandUsageDescriptionAR;

    /**
     * getLandUsageDescription() returns @value  LandUsageDescription
     *
     * @return String
     */
    public String getLandUsageDescription() {
        return LandUsageDescription;
    }

    /**
     * setLandUsageDescription() sets @value  LandUsageDescription
     *
     * @param landUsageDescription - Field  LandUsageDescription
     */
    public void setLandUsageDescription(String landUsageDescription) {
        LandUsageDescription = landUsageDescription;
    }

    /**
     * getLandUsageId() returns @value  LandUsageId
     *
     * @return String
     */
    public String getLandUsageId() {
        return LandUsageId;
    }

    /**
     * setLandUsageId() sets @value  LandUsageId
     *
     * @param landUsageId - Field  LandUsageId
     */
    public void setLandUsageId(String landUsageId) {
        LandUsageId = landUsageId;
    }

    /**
     * getActive() returns @value  active
     *
     * @return String
     */
    public String getActive() {
        return active;
    }

    /**
     * setActive() sets @value  active
     *
     * @param active - Field  active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * getLandUsageDescriptionAR() returns @value  LandUsageDescriptionAR
     *
     * @return String
     */
    public String getLandUsageDescriptionAR() {
        return LandUsageDescriptionAR;
    }

    /**
     * setLandUsageDescriptionAR() sets @value  LandUsageDescriptionAR
     *
     * @param landUsageDescriptionAR - Field  LandUsageDescriptionAR
     */
    public void setLandUsageDescriptionAR(String landUsageDescriptionAR) {
        LandUsageDescriptionAR = landUsageDescriptionAR;
    }

    @Override
    public String toString() {
        return "ClassPojo [LandUsageDescription = " + LandUsageDescription + ", LandUsageId = " + LandUsageId + ", active = " + active + "]";
    }
}
