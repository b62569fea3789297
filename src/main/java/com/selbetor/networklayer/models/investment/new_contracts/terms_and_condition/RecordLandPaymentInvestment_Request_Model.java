/*
 * Gathers the data for one land-payment record request as public, mutable String fields, a list of
 * Owner entries and a list of AttachmentModel entries. There is no constructor and no checking, so
 * every field starts as null. toString renders each String in quotes and appends both lists
 * through their own toString; with a standard list, that calls Owner.toString on each owner.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

import java.util.List;

public class RecordLandPaymentInvestment_Request_Model {

    /**
     * amount and fees are text; nothing here parses, totals or compares them, so "100" and
     * "100.00" are kept exactly as given.
     */
    public String amount;
    public String appTypeId;
    public String applicantDesignation;
    public String applicantName;
    public String areaCode;
    public String cityCode;
    public String contractType;
    /**
     * Stored as text with no date format enforced.
     */
    public String durationDateFrom;
    public String email;
    public String fees;
    /**
     * govNo, govNumEntered, leaseGovNumEntered and leasedGovNo are four separate fields; none is
     * filled from another.
     */
    public String govNo;
    public String govNumEntered;
    public String leasedCityCode;
    public String leaseDuration;
    public String leaseDurationInMonths;
    public String leaseGovNumEntered;
    public String leasePurpose;
    public String leaseUsageId;
    public String leasedAreaCode;
    public String leasedGovNo;
    public String leasedPropertyNum;
    public String leasedSuburbCode;
    public String lesseName;
    public String mobileNumber;
    public String projectDesc;
    public String purposeOfLocation;
    public String remarks;
    public String reqArea;
    /**
     * suburbCode, cityCode and areaCode are independent of leasedSuburbCode, leasedCityCode and
     * leasedAreaCode.
     */
    public String suburbCode;
    public String userId;
    public String userName;
    public String orderVoucherNo;
    /**
     * Null unless assigned. With a standard list such as ArrayList, an empty list prints as
     * owners=[] in toString, while an unset one prints as owners=null.
     */
    public List<Owner> owners;


    /**
     * Printed the same way as owners: without quotes, and as attachmentList=null when unset.
     */
    public List<AttachmentModel> attachmentList;

    @Override
    public String toString() {
        return "RecordLandPaymentInvestment_Request_Model{" +
                "amount='" + amount + '\'' +
                ", appTypeId='" + appTypeId + '\'' +
                ", applicantDesignation='" + applicantDesignation + '\'' +
                ", applicantName='" + applicantName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", contractType='" + contractType + '\'' +
                ", durationDateFrom='" + durationDateFrom + '\'' +
                ", email='" + email + '\'' +
                ", fees='" + fees + '\'' +
                ", govNo='" + govNo + '\'' +
                ", govNumEntered='" + govNumEntered + '\'' +
                ", leasedCityCode='" + leasedCityCode + '\'' +
                ", leaseDuration='" + leaseDuration + '\'' +
                ", leaseDurationInMonths='" + leaseDurationInMonths + '\'' +
                ", leaseGovNumEntered='" + leaseGovNumEntered + '\'' +
                ", leasePurpose='" + leasePurpose + '\'' +
                ", leaseUsageId='" + leaseUsageId + '\'' +
                ", leasedAreaCode='" + leasedAreaCode + '\'' +
                ", leasedGovNo='" + leasedGovNo + '\'' +
                ", leasedPropertyNum='" + leasedPropertyNum + '\'' +
                ", leasedSuburbCode='" + leasedSuburbCode + '\'' +
                ", lesseName='" + lesseName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", projectDesc='" + projectDesc + '\'' +
                ", purposeOfLocation='" + purposeOfLocation + '\'' +
                ", remarks='" + remarks + '\'' +
                ", reqArea='" + reqArea + '\'' +
                ", suburbCode='" + suburbCode + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", orderVoucherNo='" + orderVoucherNo + '\'' +
                ", owners=" + owners +
                ", attachmentList=" + attachmentList +
                '}';
    }
}
