/*
 * Holds the reply to a query for whether GIS is enabled, with the usual status, message and error
 * code Strings beside one boolean flag.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.BaseModel;

public class GetGISSettingsEnableResponseModel extends BaseModel
{
    private String Status;

    private String Message;

    private String ErrorCode;

    /**
     * A primitive boolean, so it is false until set; an instance whose setter is never called
     * reads the same as one explicitly set to false.
     */
    private boolean IsGISEnabe;

    public boolean getIsGISEnabe ()
    {
        return IsGISEnabe;
    }

    public void setIsGISEnabe (boolean IsGISEnabe)
    {
        this.IsGISEnabe = IsGISEnabe;
    }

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

    @Override
    public String toString()
    {
        return "ClassPojo [IsGISEnabe = "+IsGISEnabe+", Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
