/*
 * Plain mutable record of one appointment: identifiers, status, service type, department, start
 * and end times, creation date, attachments and reason, each held as a String exactly as it was
 * set. No method parses, validates or defaults a value, so a field that was never set reads as
 * null. NotificationGetDetailAppointmentResponseModel nests one instance, and its toString calls
 * this class's toString to print it inline.
 */
package com.selbetor.networklayer.models.notification_new;

public class Appointment
{
    private String Description;

    private String ServiceTypeID;

    private String IconUrl;

    private String UserID;

    /**
     * Attachments is a single String, not a collection, so splitting it into separate items is
     * left to whoever reads it.
     */
    private String Attachments;

    private String ServiceTypeName;

    private String Status;

    private String ReferenceNumber;

    /**
     * StatusId is stored beside the Status text, and each has its own setter. Nothing here keeps
     * the two consistent, so setting one leaves the other unchanged.
     */
    private String StatusId;

    /**
     * CreatedDate is kept as raw text with no parsing. Its format is whatever the setter received,
     * and ordering two appointments by date needs parsing in the caller.
     */
    private String CreatedDate;

    private String TransactionNumber;

    /**
     * The identifier is a String, so comparisons must use equals rather than ==, and numeric work
     * on it needs parsing first.
     */
    private String Id;

    private String EndTime;

    /**
     * StartTime and EndTime are independent Strings. Nothing checks that the start comes before
     * the end or that either is present.
     */
    private String StartTime;

    /**
     * The department is held both as an id and as a name, set separately, in the same way as the
     * service type pair above.
     */
    private String DepartmentId;

    private String DepartmentName;

    private String Reason;

    public String getDescription ()
    {
        return Description;
    }

    public void setDescription (String Description)
    {
        this.Description = Description;
    }

    public String getServiceTypeID ()
    {
        return ServiceTypeID;
    }

    public void setServiceTypeID (String ServiceTypeID)
    {
        this.ServiceTypeID = ServiceTypeID;
    }

    public String getIconUrl ()
    {
        return IconUrl;
    }

    public void setIconUrl (String IconUrl)
    {
        this.IconUrl = IconUrl;
    }

    public String getUserID ()
    {
        return UserID;
    }

    public void setUserID (String UserID)
    {
        this.UserID = UserID;
    }

    public String getAttachments ()
    {
        return Attachments;
    }

    public void setAttachments (String Attachments)
    {
        this.Attachments = Attachments;
    }

    public String getServiceTypeName ()
    {
        return ServiceTypeName;
    }

    public void setServiceTypeName (String ServiceTypeName)
    {
        this.ServiceTypeName = ServiceTypeName;
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getReferenceNumber ()
    {
        return ReferenceNumber;
    }

    public void setReferenceNumber (String ReferenceNumber)
    {
        this.ReferenceNumber = ReferenceNumber;
    }

    public String getStatusId ()
    {
        return StatusId;
    }

    public void setStatusId (String StatusId)
    {
        this.StatusId = StatusId;
    }

    public String getCreatedDate ()
    {
        return CreatedDate;
    }

    public void setCreatedDate (String CreatedDate)
    {
        this.CreatedDate = CreatedDate;
    }

    public String getTransactionNumber ()
    {
        return TransactionNumber;
    }

    public void setTransactionNumber (String TransactionNumber)
    {
        this.TransactionNumber = TransactionNumber;
    }

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getEndTime ()
    {
        return EndTime;
    }

    public void setEndTime (String EndTime)
    {
        this.EndTime = EndTime;
    }

    public String getStartTime ()
    {
        return StartTime;
    }

    public void setStartTime (String StartTime)
    {
        this.StartTime = StartTime;
    }

    public String getDepartmentId ()
    {
        return DepartmentId;
    }

    public void setDepartmentId (String DepartmentId)
    {
        this.DepartmentId = DepartmentId;
    }

    public String getDepartmentName ()
    {
        return DepartmentName;
    }

    public void setDepartmentName (String DepartmentName)
    {
        this.DepartmentName = DepartmentName;
    }

    public String getReason ()
    {
        return Reason;
    }

    public void setReason (String Reason)
    {
        this.Reason = Reason;
    }

    @Override
    public String toString()
    {
        // Concatenation turns each unset field into the text null, so a freshly built object
        // prints every field as null instead of throwing.
        return "ClassPojo [Description = "+Description+", ServiceTypeID = "+ServiceTypeID+", IconUrl = "+IconUrl+", UserID = "+UserID+", Attachments = "+Attachments+", ServiceTypeName = "+ServiceTypeName+", Status = "+Status+", ReferenceNumber = "+ReferenceNumber+", StatusId = "+StatusId+", CreatedDate = "+CreatedDate+", TransactionNumber = "+TransactionNumber+", Id = "+Id+", EndTime = "+EndTime+", StartTime = "+StartTime+", DepartmentId = "+DepartmentId+", DepartmentName = "+DepartmentName+", Reason = "+Reason+"]";
    }
}
