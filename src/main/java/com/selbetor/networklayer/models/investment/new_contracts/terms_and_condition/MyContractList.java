/*
 * Holds one contract record as plain mutable state: package-private String fields plus an int
 * status id, each reached through a getter and setter pair, and two lists, one of
 * PaymentCollection rows and one of LeaseAttachments entries. No method checks, parses or converts
 * anything. Each setter stores its argument as given, and each getter returns the stored value or
 * reference. Unset Strings therefore read back as null, the status id as 0, and both lists as
 * null. Each nested PaymentCollection row carries its own payment fields and is bound to an
 * enclosing contract instance, because that class is not static.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

import java.util.ArrayList;

public class MyContractList {
    String applicantName;
    String contractType;
    String durationDateFrom;
    /**
     * govNumEntered, leaseGovNumEntered and leasedGovNo are three separate Strings; no accessor
     * copies one into another or compares them.
     */
    String govNumEntered;
    String leaeedCityCode;
    /**
     * This is the only primitive field, so it reads back as 0 until setStatusId runs, and a stored
     * zero cannot be told apart from a status that was never set.
     */
    int statusId;
    String leaseDuration;
    /**
     * leaseDuration and leaseDurationInMonths are independent Strings; nothing here derives one
     * from the other or keeps them in step, so a caller that changes one leaves the other as it
     * was.
     */
    String leaseDurationInMonths;
    String leaseGovNumEntered;
    /**
     * leaseUsageId, leaseUsageEn and leaseUsageAr are set one by one; changing the id leaves both
     * text fields untouched.
     */
    String leaseUsageId;
    String leaseUsageEn;
    String leaseUsageAr;
    String leasedAreaCode;
    String leasedGovNo;
    String leasedPropertyNum;
    String  leasedSuburbCode;
    String  purposeOfLocation;
    /**
     * purposeOfLocation, purposeOfLocationEn and purposeOfLocationAr are three independent fields,
     * each with its own getter and setter.
     */
    String purposeOfLocationEn;
    String purposeOfLocationAr;
    String remarks;
    String reqArea;
    /**
     * areaCode and cityCode sit apart from leasedAreaCode and leaeedCityCode; nothing here keeps
     * the pairs equal.
     */
    String areaCode;
    String appTypeId;
    String applicantDesignation;
    String cityCode;
    /**
     * contractTypeEn and contractTypeAr do not follow contractType; setting one of the three
     * leaves the others unchanged.
     */
    String contractTypeEn;
    String contractTypeAr;
    String textAttribute3;
    String trxNo;

    /**
     * statusEn and statusAr are separate from statusId, so setting the id leaves both text fields
     * as they were.
     */
    String statusEn;
    /**
     * Kept as text: no rounding or number check happens here, so "12.50" and "abc" are stored
     * alike.
     */
    String amountSqFeet;
    String statusAr;
    /**
     * Null until setLeasePaymentCollection runs; the getter hands out this same list, so adding to
     * the returned list changes this record.
     */
    ArrayList<PaymentCollection> leasePaymentCollection;
    /**
     * The field name starts with a capital and matches its element type's name. Inside this class,
     * a bare LeaseAttachments in an expression resolves to this field, while in a type position
     * such as ArrayList<LeaseAttachments> it names the type.
     */
    ArrayList<LeaseAttachments> LeaseAttachments;

    public String getPurposeOfLocationAr() {
        return purposeOfLocationAr;
    }

    public void setPurposeOfLocationAr(String purposeOfLocationAr) {
        this.purposeOfLocationAr = purposeOfLocationAr;
    }

    public String getPurposeOfLocationEn() {
        return purposeOfLocationEn;
    }

    public void setPurposeOfLocationEn(String purposeOfLocationEn) {
        this.purposeOfLocationEn = purposeOfLocationEn;
    }

    public String getLeaseUsageAr() {
        return leaseUsageAr;
    }

    public void setLeaseUsageAr(String leaseUsageAr) {
        this.leaseUsageAr = leaseUsageAr;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this record.
     */
    public ArrayList<LeaseAttachments> getLeaseAttachments() {
        return LeaseAttachments;
    }

    public void setLeaseAttachments(ArrayList<LeaseAttachments> leaseAttachments) {
        // No this. prefix is needed here: the parameter leaseAttachments differs in case from the
        // field LeaseAttachments, and Java names are case-sensitive, so this assignment writes the
        // field.
        LeaseAttachments = leaseAttachments;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getLeaseUsageEn() {
        return leaseUsageEn;
    }

    public void setLeaseUsageEn(String leaseUsageEn) {
        this.leaseUsageEn = leaseUsageEn;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public String getApplicantDesignation() {
        return applicantDesignation;
    }

    public void setApplicantDesignation(String applicantDesignation) {
        this.applicantDesignation = applicantDesignation;
    }

    public String getContractTypeEn() {
        return contractTypeEn;
    }

    public String getAmountSqFeet() {
        return amountSqFeet;
    }

    public void setAmountSqFeet(String amountSqFeet) {
        this.amountSqFeet = amountSqFeet;
    }

    public void setContractTypeEn(String contractTypeEn) {
        this.contractTypeEn = contractTypeEn;
    }

    public String getContractTypeAr() {
        return contractTypeAr;
    }

    public void setContractTypeAr(String contractTypeAr) {
        this.contractTypeAr = contractTypeAr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getStatusEn() {
        return statusEn;
    }

    public void setStatusEn(String statusEn) {
        this.statusEn = statusEn;
    }

    public String getStatusAr() {
        return statusAr;
    }

    public void setStatusAr(String statusAr) {
        this.statusAr = statusAr;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getDurationDateFrom() {
        return durationDateFrom;
    }

    public void setDurationDateFrom(String durationDateFrom) {
        this.durationDateFrom = durationDateFrom;
    }

    public String getGovNumEntered() {
        return govNumEntered;
    }

    public void setGovNumEntered(String govNumEntered) {
        this.govNumEntered = govNumEntered;
    }

    public String getLeaeedCityCode() {
        return leaeedCityCode;
    }

    public void setLeaeedCityCode(String leaeedCityCode) {
        this.leaeedCityCode = leaeedCityCode;
    }

    public String getLeaseDuration() {
        return leaseDuration;
    }

    public void setLeaseDuration(String leaseDuration) {
        this.leaseDuration = leaseDuration;
    }

    public String getLeaseDurationInMonths() {
        return leaseDurationInMonths;
    }

    public void setLeaseDurationInMonths(String leaseDurationInMonths) {
        this.leaseDurationInMonths = leaseDurationInMonths;
    }

    public String getLeaseGovNumEntered() {
        return leaseGovNumEntered;
    }

    public void setLeaseGovNumEntered(String leaseGovNumEntered) {
        this.leaseGovNumEntered = leaseGovNumEntered;
    }

    public String getLeaseUsageId() {
        return leaseUsageId;
    }

    public void setLeaseUsageId(String leaseUsageId) {
        this.leaseUsageId = leaseUsageId;
    }

    public String getLeasedAreaCode() {
        return leasedAreaCode;
    }

    public void setLeasedAreaCode(String leasedAreaCode) {
        this.leasedAreaCode = leasedAreaCode;
    }

    public String getLeasedGovNo() {
        return leasedGovNo;
    }

    public void setLeasedGovNo(String leasedGovNo) {
        this.leasedGovNo = leasedGovNo;
    }

    public String getLeasedPropertyNum() {
        return leasedPropertyNum;
    }

    public void setLeasedPropertyNum(String leasedPropertyNum) {
        this.leasedPropertyNum = leasedPropertyNum;
    }

    public String getLeasedSuburbCode() {
        return leasedSuburbCode;
    }

    public void setLeasedSuburbCode(String leasedSuburbCode) {
        this.leasedSuburbCode = leasedSuburbCode;
    }

    public String getPurposeOfLocation() {
        return purposeOfLocation;
    }

    public void setPurposeOfLocation(String purposeOfLocation) {
        this.purposeOfLocation = purposeOfLocation;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReqArea() {
        return reqArea;
    }

    public void setReqArea(String reqArea) {
        this.reqArea = reqArea;
    }

    public String getTextAttribute3() {
        return textAttribute3;
    }

    public void setTextAttribute3(String textAttribute3) {
        this.textAttribute3 = textAttribute3;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    /**
     * Returns the field's own reference, which is null until set, so iterating the result of a
     * never-set record throws NullPointerException.
     */
    public ArrayList<PaymentCollection> getLeasePaymentCollection() {
        return leasePaymentCollection;
    }
    public void setLeasePaymentCollection(ArrayList<PaymentCollection> leasePaymentCollection) {
        this.leasePaymentCollection = leasePaymentCollection;
    }



    /**
     * As a non-static inner class, a row can only be created through an enclosing contract, for
     * example contract.new PaymentCollection(), and each row keeps a hidden reference to that
     * contract.
     */
    public class PaymentCollection {
        /**
         * Declares sixteen String fields in one statement, all package-private and null until set;
         * amount and chequeDate stay as text and are never parsed.
         */
        String amount, bankName, chequeDate, chequeNo, clientName, mstrTrxNo, paymentMethod, voucherNo
                , voucherType,serial,statusAr,statusEn,voucherTypeAr,voucherTypeEn,paymentMethodAr,paymentMethodEn;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getChequeDate() {
            return chequeDate;
        }

        public void setChequeDate(String chequeDate) {
            this.chequeDate = chequeDate;
        }

        public String getChequeNo() {
            return chequeNo;
        }

        public void setChequeNo(String chequeNo) {
            this.chequeNo = chequeNo;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getMstrTrxNo() {
            return mstrTrxNo;
        }

        public void setMstrTrxNo(String mstrTrxNo) {
            this.mstrTrxNo = mstrTrxNo;
        }

        /**
         * paymentMethod, paymentMethodEn and paymentMethodAr are kept independently; setting one
         * does not update the other two.
         */
        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }

        /**
         * serial is text, so a value such as "007" keeps its leading zeros.
         */
        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        /**
         * This statusAr is the row's own field and shadows the enclosing contract's statusAr; code
         * in this class reaches the outer value only as MyContractList.this.statusAr.
         */
        public String getStatusAr() {
            return statusAr;
        }

        public void setStatusAr(String statusAr) {
            this.statusAr = statusAr;
        }

        public String getStatusEn() {
            return statusEn;
        }

        public void setStatusEn(String statusEn) {
            this.statusEn = statusEn;
        }

        public String getVoucherTypeAr() {
            return voucherTypeAr;
        }

        public void setVoucherTypeAr(String voucherTypeAr) {
            this.voucherTypeAr = voucherTypeAr;
        }

        public String getVoucherTypeEn() {
            return voucherTypeEn;
        }

        public void setVoucherTypeEn(String voucherTypeEn) {
            this.voucherTypeEn = voucherTypeEn;
        }

        public String getPaymentMethodAr() {
            return paymentMethodAr;
        }

        public void setPaymentMethodAr(String paymentMethodAr) {
            this.paymentMethodAr = paymentMethodAr;
        }

        public String getPaymentMethodEn() {
            return paymentMethodEn;
        }

        public void setPaymentMethodEn(String paymentMethodEn) {
            this.paymentMethodEn = paymentMethodEn;
        }
    }


}
