/*
 * Response wrapping a list of GetLandUsageModel entries with status, message and error code
 * strings; no method filters or sorts the entries, so their order is kept as stored.
 */
package com.selbetor.networklayer.models.property_numbering;

import java.util.ArrayList;

public class GetLandUsageListModel {
    private String Status;

    private String Message;

    private String ErrorCode;

    /**
     * Starts null, and getLandUsgaeList returns this same list object rather than a copy.
     */
    private ArrayList<GetLandUsageModel> LandUsgaeList;




    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public ArrayList<GetLandUsageModel> getLandUsgaeList() {
        return LandUsgaeList;
    }

    public void setLandUsgaeList(ArrayList<GetLandUsageModel> LandUsgaeList) {
        this.LandUsgaeList = LandUsgaeList;
    }

    @Override
    public String toString()
    {
        // Each entry prints through GetLandUsageModel's toString, which leaves out the Arabic
        // description.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+", LandUsgaeList = "+LandUsgaeList+"]";
    }
}
