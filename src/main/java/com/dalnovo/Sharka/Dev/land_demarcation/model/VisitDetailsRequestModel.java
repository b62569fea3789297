/*
 * Gathers a site visit's data for a request: reference and transaction numbers, attachments and
 * comments as Strings, a land usage id, plot area, an approve flag, the current language and a
 * list of coordinates. Each field has a getter and setter; Serializable lets it be placed in a
 * Bundle.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitDetailsRequestModel implements Serializable {
    /**
     * approveFlag is a String, not a boolean, so its accepted values are not checked here.
     */
    String ReferenceNo, TransactionNo, VisitAttachments, VisitComments, approveFlag;
private String CurrentLanguage;

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    /**
     * Starts empty rather than null; getVisitCoordinates returns this same list, so callers can
     * add points to it directly.
     */
    ArrayList<CoordinatesModel> VisitCoordinates = new ArrayList<>();
    String VisitLandUsageId;
    public String getVisitLandUsageId() {
        return VisitLandUsageId;
    }

    public void setVisitLandUsageId(String visitLandUsageId) {
        VisitLandUsageId = visitLandUsageId;
    }

    public String getApproveFlag() {
        return approveFlag;
    }

    public void setApproveFlag(String approveFlag) {
        this.approveFlag = approveFlag;
    }

    public ArrayList<CoordinatesModel> getVisitCoordinates() {
        return VisitCoordinates;
    }

    public void setVisitCoordinates(ArrayList<CoordinatesModel> visitCoordinates) {
        VisitCoordinates = visitCoordinates;
    }

    /**
     * The plot area is kept as text, so no unit or numeric check happens here.
     */
    String VisitPlotArea;

    public String getVisitPlotArea() {
        return VisitPlotArea;
    }

    public void setVisitPlotArea(String visitPlotArea) {
        VisitPlotArea = visitPlotArea;
    }

    public String getVisitAttachments() {
        return VisitAttachments;
    }

    public void setVisitAttachments(String visitAttachments) {
        VisitAttachments = visitAttachments;
    }

    public String getVisitComments() {
        return VisitComments;
    }

    public void setVisitComments(String visitComments) {
        VisitComments = visitComments;
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }
}
