/*
 * Describes one appointment as plain strings: ids, reference and transaction numbers, reason,
 * description, service type, status, department, start and end times, user id, icon, creation date
 * and attachments. Reading from and writing to a parcel are both handed wholly to BaseModel. Two
 * getters return the placeholder "--" in place of a missing value. getAttachmentList turns the
 * comma-separated Attachments text into a list of full addresses by putting the relative URL of
 * NetworkRequestEnum.BASE_REQUEST in front of each name.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;

import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.models.BaseModel;

import java.util.ArrayList;

public class Appointments extends BaseModel {
    private String Id;
    private String ReferenceNumber;
    private String Reason;
    private String Description;
    private String ServiceTypeID;
    private String ServiceTypeName;
    private String Status;
    private String DepartmentName;
    private String DepartmentId;
    private String StartTime;
    private String EndTime;
    private String UserID;
    private String IconUrl;
    private String StatusId;
    private String TransactionNumber;
    private String CreatedDate;
    private String Attachments;
    public Appointments() {
    }
    /**
     * Passes the parcel straight to BaseModel; none of the seventeen fields above is read in this
     * class.
     */
    public Appointments(Parcel in) {
        super(in);
    }
    /**
     * Adds nothing to what BaseModel writes, matching the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getServiceTypeID() {
        return ServiceTypeID;
    }

    public void setServiceTypeID(String serviceTypeID) {
        ServiceTypeID = serviceTypeID;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Returns the raw text; getAttachmentList splits this same value on commas to build its URLs.
     */
    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    /**
     * Returns "--" only when the name is null, so callers never get null here; an empty string is
     * passed through unchanged.
     */
    public String getServiceTypeName() {
        if(ServiceTypeName == null){
            return "--";
        }
        return ServiceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * Same rule as getServiceTypeName: null becomes "--", while any other value, empty included,
     * is returned as stored.
     */
    public String getTransactionNumber() {
        if(TransactionNumber == null){
            return "--";
        }
        return TransactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        TransactionNumber = transactionNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    /**
     * Builds a new list on every call. A null Attachments gives an empty list, never null.
     * "a.pdf,b.jpg" gives two entries, prefix+"a.pdf" and prefix+"b.jpg", and "a.pdf," gives one
     * because split drops trailing empty parts. An empty string gives one entry that is the prefix
     * alone. Parts are not trimmed, so a space after a comma stays in the URL.
     */
    public ArrayList<String> getAttachmentList() {
        ArrayList<String> attachmentList = new ArrayList<>();
        // The split only runs when getAttachments is non-null, and that check is what keeps split
        // from being called on null.
        String[] attachmentNames = getAttachments() != null ? getAttachments().split(",") : null;
        if(attachmentNames != null) {
            for (int i = 0; i < attachmentNames.length; i++) {
                // The name is appended directly, with no separator put between the relative URL
                // and the file name.
                attachmentList.add(NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()+attachmentNames[i]);
            }
        }
        return attachmentList;
    }
}
