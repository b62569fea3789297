/*
 * Gathers eleven string values that describe a transaction for a fee calculation, each set through
 * its own setter; the class has no getters and no toString, so nothing here reads the fields back
 * and unset ones stay null.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.attachments;

/**
 * Request body of GetCalculateFeeAllModules (and EnablePaymentInvestment) for a new lease.
 */
public class GetCalculateFeeAllModules_Request {
    private String requestType;
    private String moduleID;
    private String govNumber;
    private String trxTypeID;
    private String areaCode;
    /**
     * Plot area is text, not a number, so the caller chooses its format and nothing here checks
     * it.
     */
    private String plotArea;
    private String cityCode;
    private String appTypeID;
    private String landUsageID;
    /**
     * Set through setTransactionNo; the field and setter use the full word, unlike the trx prefix
     * of trxTypeID.
     */
    private String transactionNo;
    private String suburbCode;

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    public void setTrxTypeID(String trxTypeID) {
        this.trxTypeID = trxTypeID;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAppTypeID(String appTypeID) {
        this.appTypeID = appTypeID;
    }

    public void setLandUsageID(String landUsageID) {
        this.landUsageID = landUsageID;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }
}
