package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * This class provides the model for Request Body for get land usage api
 */
public class GetLandUsageRequestModel {
    /**
     * The setter assigns without "this.", so naming its parameter CurrentLanguage would turn the
     * assignment into a no-op.
     */
    private String CurrentLanguage;

    /**
     * getCurrentLanguage() returns @value CurrentLanguage
     *
     * @return String
     */
    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    /**
     * setCurrentLanguage() sets @value CurrentLanguage
     *
     * @param currentLanguage - Field CurrentLanguage
     */
    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
