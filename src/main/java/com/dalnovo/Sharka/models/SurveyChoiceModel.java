package com.dalnovo.Sharka.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable survey choice with an int id and a label, both mapped to JSON keys.
 */
public class SurveyChoiceModel implements Serializable {


    private static final long serialVersionUID = -9221931698867527774L;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * The JSON key is choice while the field is choiceLabel, so renaming the field is harmless but
     * the key must match the payload.
     */
    @Expose
    @SerializedName("choice")
    private String choiceLabel;

    public String getChoiceLabel() {
        return choiceLabel;
    }

    public void setChoiceLabel(String choiceLabel) {
        this.choiceLabel = choiceLabel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
