/*
 * Wraps a design-list reply: status, message and error-code strings, a Total count and an array of
 * DesignList entries.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class GetDesignListResponseModel {
    private String Status;
    private String Message;
    private String ErrorCode;
    /**
     * Total is a primitive int, so it reads 0 both when the count is zero and when it was never
     * set. It is stored apart from the array, and nothing here ties its value to
     * DesignList.length.
     */
    private int Total;
    private DesignList[] DesignList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Returns the stored array itself, so writes into it show here. It is null when unset.
     */
    public DesignList[] getDesignList() {
        return DesignList;
    }

    public void setDesignList(DesignList[] DesignList) {
        this.DesignList = DesignList;
    }

    @Override
    public String toString() {
        // The array prints as its type and identity hash, not its elements.
        return "ClassPojo [Status = " + Status + ", Message = " + Message + ", ErrorCode = " + ErrorCode + ", Total = " + Total + ", DesignList = " + DesignList + "]";
    }
}
