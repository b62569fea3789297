/*
 * Plain data holder for one service request's detail: reference, dates and status, applicant
 * contact, payment details, property location and land usage, plus a message and an error code. It
 * has no logic of its own; each field has a matching getter and setter, and the class can be
 * passed through Java serialization.
 */
package com.dalnovo.Sharka.Dev.my_request;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape and
 * changes whenever a field is added, removed or retyped.
 */
public class LDServiceDetailResponseModel implements Serializable {

    /**
     * Field names keep their capitalised spelling; the setters assign to them directly, since each
     * parameter name differs in case.
     */
    String FinalProductUrl;
    String PaymentReceiptUrl;
    String ReferenceNo;
    /**
     * Date and time are kept as separate strings with no parsing, so their format is whatever the
     * source supplied.
     */
    String Date;
    String Time;
    String Status;
    String Notes;
    String SubmissionDate;
    String Name;
    String ApplicantPhoneNumber;
    String ApplicantEmail;
    String Type;
    String PaymentStatus;
    /**
     * The amount is a string, not a number, so any arithmetic or formatting needs the caller to
     * parse it first.
     */
    String PaymentAmount;
    String PaymentDate;
    String City;
    String Suburb;
    String Area;
    String PropertyNo;
    String PlotNo;
    String LandUsage;
    /**
     * Every string field starts as null until set, so getters can return null and callers must
     * check.
     */
    String Message;
    /**
     * Being a primitive, the error code reads 0 when it was never set, which cannot be told apart
     * from an explicit 0.
     */
    int ErrorCode;

    public String getFinalProductUrl() {
        return FinalProductUrl;
    }

    public void setFinalProductUrl(String finalProductUrl) {
        FinalProductUrl = finalProductUrl;
    }

    public String getPaymentReceiptUrl() {
        return PaymentReceiptUrl;
    }

    public void setPaymentReceiptUrl(String paymentReceiptUrl) {
        PaymentReceiptUrl = paymentReceiptUrl;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getSubmissionDate() {
        return SubmissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        SubmissionDate = submissionDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getApplicantPhoneNumber() {
        return ApplicantPhoneNumber;
    }

    public void setApplicantPhoneNumber(String applicantPhoneNumber) {
        ApplicantPhoneNumber = applicantPhoneNumber;
    }

    public String getApplicantEmail() {
        return ApplicantEmail;
    }

    public void setApplicantEmail(String applicantEmail) {
        ApplicantEmail = applicantEmail;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getSuburb() {
        return Suburb;
    }

    public void setSuburb(String suburb) {
        Suburb = suburb;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public String getPlotNo() {
        return PlotNo;
    }

    public void setPlotNo(String plotNo) {
        PlotNo = plotNo;
    }

    public String getLandUsage() {
        return LandUsage;
    }

    public void setLandUsage(String landUsage) {
        LandUsage = landUsage;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored code as is; nothing here maps it to a meaning.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }
}
