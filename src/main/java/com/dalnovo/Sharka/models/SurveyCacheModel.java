/*
 * Serializable pair of an answer held as text and a cache file path, with plain accessors.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

public class SurveyCacheModel  implements Serializable{


    /**
     * Changing this value breaks deserializing instances written with the old one.
     */
    private static final long serialVersionUID = 1496372879745875125L;
    private String surveyAnswer;
    private String fileCachePath;

    public String getSurveyAnswer() {
        return surveyAnswer;
    }

    public void setSurveyAnswer(String surveyAnswer) {
        this.surveyAnswer = surveyAnswer;
    }

    public String getFileCachePath() {
        return fileCachePath;
    }

    public void setFileCachePath(String fileCachePath) {
        this.fileCachePath = fileCachePath;
    }
}
