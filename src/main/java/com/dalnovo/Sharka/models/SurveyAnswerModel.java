/*
 * Serializable survey submission that pairs a survey id, a serial number and a username with a
 * list of chosen answers, annotated for Gson so each field maps to the JSON key named in its
 * SerializedName.
 */
package com.dalnovo.Sharka.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SurveyAnswerModel implements Serializable {


    private static final long serialVersionUID = 6257303927519839990L;
    /**
     * Expose only matters when the Gson instance excludes fields that lack it; SerializedName
     * fixes the key even if the field is renamed.
     */
    @Expose
    @SerializedName("survey_id")
    private int survey_id;
    @Expose
    @SerializedName("serial_number")
    private String serial_number;
    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Null until set, and Gson leaves null fields out of its output by default.
     */
    @Expose
    @SerializedName("answers_list")
    private List<SurveyAnswerChoiceModel> answers_list;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<SurveyAnswerChoiceModel> getAnswers_list() {
        return answers_list;
    }

    public void setAnswers_list(List<SurveyAnswerChoiceModel> answers_list) {
        this.answers_list = answers_list;
    }


}
