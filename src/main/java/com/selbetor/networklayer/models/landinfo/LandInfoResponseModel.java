/*
 * Carries a land lookup reply: an array of LandInfoList records plus Status, Message and ErrorCode
 * text. The accessors are plain, with no checks or defaults, so every getter can return null.
 */
package com.selbetor.networklayer.models.landinfo;

public class LandInfoResponseModel {

    private LandInfoList[] LandInfoList;

    private String Status;

    private String Message;

    private String ErrorCode;

    public LandInfoList[] getLandInfoList() {
        return LandInfoList;
    }

    public void setLandInfoList(LandInfoList[] landInfoList) {
        LandInfoList = landInfoList;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    @Override
    public String toString() {
        // Prints the array's type and identity, not its records, because Java arrays keep
        // Object.toString.
        return "ClassPojo [LandInfoList = " + LandInfoList + ", Status = "
                + Status + ", Message = " + Message + ", ErrorCode = "
                + ErrorCode + "]";
    }
}
