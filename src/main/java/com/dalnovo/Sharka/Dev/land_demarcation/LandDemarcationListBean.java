/*
 * Holds one decoded list response for land demarcation: two lists of the same item type, an error
 * code, a numeric status, a message and two record counts. It also nests the item class that
 * carries one record's fields. There is no logic beyond accessors, and each setter stores the
 * exact reference it receives, so a list passed in stays shared with the caller. The item's field
 * names, capitals included, are the keys Gson uses when the list adapter turns an item into JSON
 * for the details and notify screens, so renaming a field changes that JSON.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import com.dalnovo.Sharka.Dev.land_demarcation.model.AttachmentLD;

import java.util.ArrayList;

/**
 * Nothing here checks that RecordsCount or RecordsToday agree with the sizes of the lists; each is
 * stored as set.
 */
public class LandDemarcationListBean {

    /**
     * Both lists start empty rather than null, so their getters return a usable list unless a
     * setter has been given null.
     */
    private ArrayList<LandDemarcationListItem> AppointmentsList = new ArrayList<>();
    private ArrayList<LandDemarcationListItem> TrxList = new ArrayList<>();
    /**
     * The int fields default to 0 until set, so a 0 cannot be told apart from a value that was
     * never set.
     */
    private int ErrorCode;
    /**
     * This Status is an int and is separate from the String Status of each item.
     */
    private int Status;
    private String Message;
    private int RecordsCount;
    private int RecordsToday;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<LandDemarcationListItem> getTrxList() {
        return TrxList;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show up here and the
     * reverse.
     */
    public void setTrxList(ArrayList<LandDemarcationListItem> trxList) {
        TrxList = trxList;
    }

    public ArrayList<LandDemarcationListItem> getAppointmentsList() {
        return AppointmentsList;
    }

    public void setAppointmentsList(ArrayList<LandDemarcationListItem> appointmentsList) {
        AppointmentsList = appointmentsList;
    }

    public int getRecordsCount() {
        return RecordsCount;
    }

    public void setRecordsCount(int recordsCount) {
        RecordsCount = recordsCount;
    }

    public int getRecordsToday() {
        return RecordsToday;
    }

    public void setRecordsToday(int recordsToday) {
        RecordsToday = recordsToday;
    }

    public String getMessage() {
        return Message;

    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing LandDemarcationListBean,
     * and code outside the bean must create it through one. The list adapter reads the owner name,
     * appointment date and time, type, status, phone number and transaction number, and treats a
     * null string as blank.
     */
    public class LandDemarcationListItem {

        /**
         * Both doubles default to 0.0 when never set, and every String field defaults to null.
         */
        double amount, plotArea;
        /**
         * trxNo and TransactionNo are two separate fields; the adapter's coordinate and attachment
         * requests use TransactionNo, not trxNo.
         */
        String appointmentDate, appointmentTime, orderNo, ownerName, paymentReceiptUrl, plotCoordinate, receiptDate,
                receiptNo, rejectedRemarks, rejectedTrxNo, tahseelCodes, trxNo, trxTypeAr, trxTypeEn, TransactionNo, SitePlanImageUrl;
        String workflowStatusId, finalProductUrl;

        /**
         * Starts empty, like the outer lists; the adapter's site plan action fetches attachments
         * from the service instead of reading this list.
         */
        ArrayList<AttachmentLD> attachments = new ArrayList<>();
        String CityId, SuburbId, AreaId;
        String Area;
        String ID;
        /**
         * Date and Time are plain strings separate from appointmentDate and appointmentTime, which
         * are the fields the adapter parses as dd-MM-yyyy and HH:mm.
         */
        String Date;
        String Time;
        /**
         * Name is separate from ownerName, and the adapter's row title shows ownerName.
         */
        String Name;
        String Status;
        String Type;
        String PhoneNumber;
        String Lattitude;
        String Longitude;
        String ReferenceNo;
        String SubmissionDate;
        String PhoneNumber2;
        String PropertyNo;
        String PlotNo;
        String LandUsage;
        String AddressDetails;
        String Email;
        String ApplicantEmail;
        String ApplicantPhoneNumber;

        public String getTrxNo () {
            return trxNo;
        }

        public void setTrxNo (String trxNo){
            this.trxNo = trxNo;
        }

        public String getWorkflowStatusId () {
            return workflowStatusId;
        }

        public void setWorkflowStatusId (String workflowStatusId){
            this.workflowStatusId = workflowStatusId;
        }

        public String getFinalProductUrl () {
            return finalProductUrl;
        }

        public void setFinalProductUrl (String finalProductUrl){
            this.finalProductUrl = finalProductUrl;
        }

        public double getAmount () {
            return amount;
        }


        public void setAmount ( double amount){
            this.amount = amount;
        }

        /**
         * The adapter parses this with the pattern dd-MM-yyyy; if parsing fails, the row's
         * weekday, day and month-year views stay blank.
         */
        public String getAppointmentDate () {
            return appointmentDate;
        }

        public void setAppointmentDate (String appointmentDate){
            this.appointmentDate = appointmentDate;
        }

        /**
         * Parsed by the adapter as a 24-hour HH:mm time before it is formatted for display.
         */
        public String getAppointmentTime () {
            return appointmentTime;
        }

        public void setAppointmentTime (String appointmentTime){
            this.appointmentTime = appointmentTime;
        }

        public String getOrderNo () {
            return orderNo;
        }

        public void setOrderNo (String orderNo){
            this.orderNo = orderNo;
        }

        /**
         * A null owner name shows as an empty title in the list row.
         */
        public String getOwnerName () {
            return ownerName;
        }

        public void setOwnerName (String ownerName){
            this.ownerName = ownerName;
        }

        public String getPaymentReceiptUrl () {
            return paymentReceiptUrl;
        }

        public void setPaymentReceiptUrl (String paymentReceiptUrl){
            this.paymentReceiptUrl = paymentReceiptUrl;
        }

        public double getPlotArea () {
            return plotArea;
        }

        public void setPlotArea ( double plotArea){
            this.plotArea = plotArea;
        }

        public String getPlotCoordinate () {
            return plotCoordinate;
        }

        public void setPlotCoordinate (String plotCoordinate){
            this.plotCoordinate = plotCoordinate;
        }

        public String getReceiptDate () {
            return receiptDate;
        }

        public void setReceiptDate (String receiptDate){
            this.receiptDate = receiptDate;
        }

        public String getReceiptNo () {
            return receiptNo;
        }

        public void setReceiptNo (String receiptNo){
            this.receiptNo = receiptNo;
        }

        public String getRejectedRemarks () {
            return rejectedRemarks;
        }

        public void setRejectedRemarks (String rejectedRemarks){
            this.rejectedRemarks = rejectedRemarks;
        }

        public String getRejectedTrxNo () {
            return rejectedTrxNo;
        }

        public void setRejectedTrxNo (String rejectedTrxNo){
            this.rejectedTrxNo = rejectedTrxNo;
        }

        public String getTahseelCodes () {
            return tahseelCodes;
        }

        public void setTahseelCodes (String tahseelCodes){
            this.tahseelCodes = tahseelCodes;
        }

        public String getTrxTypeAr () {
            return trxTypeAr;
        }

        public void setTrxTypeAr (String trxTypeAr){
            this.trxTypeAr = trxTypeAr;
        }

        public String getTrxTypeEn () {
            return trxTypeEn;
        }

        public void setTrxTypeEn (String trxTypeEn){
            this.trxTypeEn = trxTypeEn;
        }

        public String getAreaId () {
            return AreaId;
        }

        public void setAreaId (String areaId){
            AreaId = areaId;
        }

        public String getSuburbId () {
            return SuburbId;
        }

        public void setSuburbId (String suburbId){
            SuburbId = suburbId;
        }

        public String getCityId () {
            return CityId;
        }

        public void setCityId (String cityId){
            CityId = cityId;
        }

        public String getID () {
            return ID;
        }

        public void setID (String ID){
            this.ID = ID;
        }

        public String getDate () {
            return Date;
        }

        public void setDate (String date){
            Date = date;
        }

        public String getTime () {
            return Time;
        }

        public void setTime (String time){
            Time = time;
        }

        public String getName () {
            return Name;
        }

        public void setName (String name){
            Name = name;
        }

        public String getStatus () {
            return Status;
        }

        public void setStatus (String status){
            Status = status;
        }

        /**
         * Shown as-is in the row's type view, with null shown as blank.
         */
        public String getType () {
            return Type;
        }

        public void setType (String type){
            Type = type;
        }

        /**
         * When this is null, the row's call action shows a no-phone toast instead of calling.
         */
        public String getPhoneNumber () {
            return PhoneNumber;
        }

        public void setPhoneNumber (String phoneNumber){
            PhoneNumber = phoneNumber;
        }

        public String getLattitude () {
            return Lattitude;
        }

        /**
         * Stored under the field name Lattitude, which Gson also uses as its JSON key.
         */
        public void setLattitude (String lattitude){
            this.Lattitude = lattitude;
        }

        public String getLongitude () {
            return Longitude;
        }

        public void setLongitude (String longitude){
            this.Longitude = longitude;
        }

        public String getReferenceNo () {
            return ReferenceNo;
        }

        public void setReferenceNo (String referenceNo){
            this.ReferenceNo = referenceNo;
        }

        public String getSubmissionDate () {
            return SubmissionDate;
        }

        public void setSubmissionDate (String submissionDate){
            this.SubmissionDate = submissionDate;
        }

        public String getPhoneNumber2 () {
            return PhoneNumber2;
        }

        public void setPhoneNumber2 (String phoneNumber2){
            this.PhoneNumber2 = phoneNumber2;
        }

        public String getArea () {
            return Area;
        }

        public void setArea (String area){
            this.Area = area;
        }

        public String getPropertyNo () {
            return PropertyNo;
        }

        public void setPropertyNo (String propertyNo){
            this.PropertyNo = propertyNo;
        }

        public String getPlotNo () {
            return PlotNo;
        }

        public void setPlotNo (String plotNo){
            this.PlotNo = plotNo;
        }

        public String getLandUsage () {
            return LandUsage;
        }

        public void setLandUsage (String landUsage){
            this.LandUsage = landUsage;
        }

        public String getAddressDetails () {
            return AddressDetails;
        }

        public void setAddressDetails (String addressDetails){
            this.AddressDetails = addressDetails;
        }

        public String getEmail () {
            return Email;
        }

        public void setEmail (String email){
            this.Email = email;
        }

        /**
         * Returns the live list, so changes made through it alter this item.
         */
        public ArrayList<AttachmentLD> getAttachments () {
            return attachments;
        }

        public void setAttachments (ArrayList < AttachmentLD > attachments) {
            this.attachments = attachments;
        }

        public String getApplicantEmail () {
            return ApplicantEmail;
        }

        public void setApplicantEmail (String applicantEmail){
            this.ApplicantEmail = applicantEmail;
        }

        public String getApplicantPhoneNumber () {
            return ApplicantPhoneNumber;
        }

        public void setApplicantPhoneNumber (String applicantPhoneNumber){
            this.ApplicantPhoneNumber = applicantPhoneNumber;
        }

        /**
         * The adapter sends this to the coordinate request after "" + value, which turns null into
         * the text "null"; the attachment request receives it unchanged.
         */
        public String getTransactionNo () {
            return TransactionNo;
        }

        public void setTransactionNo (String transactionNo){
            this.TransactionNo = transactionNo;
        }

        public String getSitePlanImageUrl () {
            return SitePlanImageUrl;
        }

        public void setSitePlanImageUrl (String sitePlanImageUrl){
            this.SitePlanImageUrl = sitePlanImageUrl;
        }
    }
}
