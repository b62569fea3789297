/*
 * Carries the reply to a service list search: Status, Message and ErrorCode text plus an ArrayList
 * of MyServicesList entries. The list is null until set, and the setter stores the list it is
 * given.
 */
package com.selbetor.networklayer.models.myservices;

import java.util.ArrayList;

public class MyServicesFilterListResponseModel {

    private String Status;

    private ArrayList<MyServicesList> myServicesList;

    private String Message;

    private String ErrorCode;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<MyServicesList> getMyServicesList() {
        return myServicesList;
    }

    public void setMyServicesList(ArrayList<MyServicesList> mySServicesList) {
        this.myServicesList = mySServicesList;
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
        // Printing the list calls each MyServicesList.toString, which prints its Sdtps and
        // Notsdtps parts in turn, so one call dumps the whole nested reply.
        return "ClassPojo [Status = " + Status + ", myServicesList = "
                + myServicesList + ", Message = " + Message + ", ErrorCode = "
                + ErrorCode + "]";
    }
}
