/*
 * Holds one request row as five strings: id, land number, plot area, cost and status. The fields
 * start null and are set and read only through plain accessors. Unlike RequestList, this class
 * declares no Serializable interface. With no toString override, printing falls back to the class
 * name and hash code.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class MyRequestListModel {
    private String requestId;
    private String requestLandNo;
    private String requestAreaOfPlot;
    private String requestCost;
    private String requestStatus;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestLandNo() {
        return requestLandNo;
    }

    public void setRequestLandNo(String requestLandNo) {
        this.requestLandNo = requestLandNo;
    }

    public String getRequestAreaOfPlot() {
        return requestAreaOfPlot;
    }

    public void setRequestAreaOfPlot(String requestAreaOfPlot) {
        this.requestAreaOfPlot = requestAreaOfPlot;
    }

    public String getRequestCost() {
        return requestCost;
    }

    public void setRequestCost(String requestCost) {
        this.requestCost = requestCost;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
