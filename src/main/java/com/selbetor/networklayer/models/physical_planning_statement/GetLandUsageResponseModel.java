package com.selbetor.networklayer.models.physical_planning_statement;

import java.util.ArrayList;

public class GetLandUsageResponseModel {
    private String Status;
    private String Message;
    private String ErrorCode;
    /**
     * The field has the same name as its element type. Java reads that name as a type wherever a
     * type is expected, so both uses compile side by side.
     */
    private ArrayList<LandUsgaeList> LandUsgaeList;

    /**
     * getStatus() returns @value  Status
     *
     * @return String
     */
    public String getStatus() {
        return Status;
    }

    /**
     * setStatus() sets @value  Status
     *
     * @param status - Field  Status
     */
    public void setStatus(String status) {
        Status = status;
    }

    /**
     * getMessage() returns @value  Message
     *
     * @return String
     */
    public String getMessage() {
        return Message;
    }

    /**
     * setMessage() sets @value  Message
     *
     * @param message - Field  Message
     */
    public void setMessage(String message) {
        Message = message;
    }

    /**
     * getErrorCode() returns @value  ErrorCode
     *
     * @return String
     */
    public String getErrorCode() {
        return ErrorCode;
    }

    /**
     * setErrorCode() sets @value  ErrorCode
     *
     * @param errorCode - Field  ErrorCode
     */
    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    /**
     * getLandUsgaeList() returns @value  LandUsgaeList
     *
     * @return ArrayList<LandUsgaeList>
     */
    public ArrayList<LandUsgaeList> getLandUsgaeList() {
        // Returns the stored list itself, not a copy, so changes the caller makes show up here. It
        // is null until set.
        return LandUsgaeList;
    }

    /**
     * setLandUsgaeList() sets @value  LandUsgaeList
     *
     * @param landUsgaeList - Field  LandUsgaeList
     */
    public void setLandUsgaeList(ArrayList<LandUsgaeList> landUsgaeList) {
        // Keeps the caller's list reference, so later edits to that list change this model.
        LandUsgaeList = landUsgaeList;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, which uses each element's own toString. A
        // null list prints as "null".
        return "ClassPojo [Status = " + Status + ", Message = " + Message + ", ErrorCode = " + ErrorCode + ", LandUsgaeList = " + LandUsgaeList + "]";
    }
}
