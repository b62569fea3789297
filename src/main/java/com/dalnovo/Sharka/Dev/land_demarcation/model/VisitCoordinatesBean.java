/*
 * Holds a reply carrying a list of visit coordinates together with a status, message and error
 * code; Serializable lets it be placed in a Bundle.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitCoordinatesBean implements Serializable {

    private int Status;
    private String Message;
    private int ErrorCode;
    /**
     * A new instance starts with an empty list rather than null; setVisitCoordinates replaces the
     * list object and can set null.
     */
    private ArrayList<CoordinatesModel> VisitCoordinates=new ArrayList<>();

    public ArrayList<CoordinatesModel> getVisitCoordinates() {
        return VisitCoordinates;
    }

    public void setVisitCoordinates(ArrayList<CoordinatesModel> visitCoordinates) {
        VisitCoordinates = visitCoordinates;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }
}
