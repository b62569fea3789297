/*
 * One entry of a notification list, held entirely as Strings: two identifiers, a date, a title, a
 * description, a status name and id, a module type, a reason and a read flag. The accessors read
 * or replace one field with no parsing or checks, so unset fields are null.
 * NotificationListResponseModel carries these entries as an array.
 */
package com.selbetor.networklayer.models.notification_new;

/**
 * Pojo model for getting connection for NotificationListResponseModel
 */
public class NotificationList
{
   private String Id;

    /**
     * RecordId is kept apart from Id, and each has its own setter. Code that opens an entry must
     * pick the identifier it needs, because the two are not tied together.
     */
    private String RecordId;

    private String RecordDate;

    private String RecordDescription;

    private String RecordStatusName;

    /**
     * The status appears both as a display name and as an id. Both are Strings that are set
     * independently.
     */
    private String RecordStatusId;

    private String ModuleType;

    private String RecordTitle;

    private String Reason;

    /**
     * The read flag is text rather than a boolean, so callers compare its contents. A null value
     * means it was never set, not that the entry is unread.
     */
    private String isRead;

    public String getRecordId ()
    {
        return RecordId;
    }

    public void setRecordId (String RecordId)
    {
        this.RecordId = RecordId;
    }

    public String getRecordDate ()
    {
        return RecordDate;
    }

    public void setRecordDate (String RecordDate)
    {
        this.RecordDate = RecordDate;
    }

    public String getRecordDescription ()
    {
        return RecordDescription;
    }

    public void setRecordDescription (String RecordDescription)
    {
        this.RecordDescription = RecordDescription;
    }

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }


    public String getRecordStatusName ()
    {
        return RecordStatusName;
    }

    public void setRecordStatusName (String RecordStatusName)
    {
        this.RecordStatusName = RecordStatusName;
    }

    public String getRecordStatusId ()
    {
        return RecordStatusId;
    }

    public void setRecordStatusId (String RecordStatusId)
    {
        this.RecordStatusId = RecordStatusId;
    }

    public String getModuleType ()
    {
        return ModuleType;
    }

    public void setModuleType (String ModuleType)
    {
        this.ModuleType = ModuleType;
    }

    public String getRecordTitle ()
    {
        return RecordTitle;
    }

    public void setRecordTitle (String RecordTitle)
    {
        this.RecordTitle = RecordTitle;
    }

    public String getReason ()
    {
        return Reason;
    }

    public void setReason (String Reason)
    {
        this.Reason = Reason;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    @Override
    public String toString()
    {
        // Fields are printed in a different order from their declarations, starting with RecordId.
        // Anything that reads this output should not assume declaration order.
        return "ClassPojo [RecordId = "+RecordId+", RecordDate = "+RecordDate+", " +
                "RecordDescription = "+RecordDescription+", Id = "+Id+", " +
                "RecordStatusName = "+RecordStatusName+", RecordStatusId = "+RecordStatusId+", " +
                "ModuleType = "+ModuleType+", RecordTitle = "+RecordTitle+", Reason = "+Reason+", isRead = "+ isRead+"]";
    }
}
