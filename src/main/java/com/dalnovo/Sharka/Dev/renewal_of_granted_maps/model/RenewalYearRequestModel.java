/*
 * Carries only the current language for a renewal-year request.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewalYearRequestModel {
    /**
     * Gson writes and reads this field under the JSON key CurrentLanugage, spelled exactly as
     * given.
     */
    @Expose
    @SerializedName("CurrentLanugage")
    String CurrentLanugage;

    public String getCurrentLanugage() {
        return CurrentLanugage;
    }

    public void setCurrentLanugage(String currentLanugage) {
        CurrentLanugage = currentLanugage;
    }
}
