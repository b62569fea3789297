/*
 * Serializable holder for a single surveyorName String, which stays null until setSurveyorName is
 * called.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;

public class GetProcessFTPFileRequestModel implements Serializable {

    String surveyorName;

    public String getSurveyorName() {
        return surveyorName;
    }

    public void setSurveyorName(String surveyorName) {
        this.surveyorName = surveyorName;
    }
}
