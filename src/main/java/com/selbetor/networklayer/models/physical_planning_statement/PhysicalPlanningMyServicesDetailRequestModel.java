package com.selbetor.networklayer.models.physical_planning_statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class provides the model for Physical Planning Statement My Services Detail Api's Request Body
 */
public class PhysicalPlanningMyServicesDetailRequestModel {
    @SerializedName("RecordID")
    @Expose
    private String RecordID;

    /**
     * getRecordID() returns @value RecordID
     *
     * @return String
     */
    public String getRecordID() {
        return RecordID;
    }

    /**
     * setRecordID() sets @value RecordID
     *
     * @param recordID - Field RecordID
     */
    public void setRecordID(String recordID) {
        RecordID = recordID;
    }
}
