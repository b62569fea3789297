/*
 * Plain mutable data holder for a service-fee request: every field is a String with its own getter
 * and setter, and nothing is checked or derived, so the JSON built from it holds exactly what the
 * caller set. The fields fall into three kinds. There are five prefixed groups (interlock, civil,
 * angels, soil, plann), each with an app type, a land usage and a transaction type. There is a set
 * of with- switches, and there are the base location, plot and type fields. Only the base fields
 * carry @SerializedName; all the others take their JSON key from the Java field name under Gson's
 * default naming, so renaming one of those fields changes what is sent.
 */
package com.selbetor.networklayer.models.property_numbering;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyNoCalculateServiceFeeRequestModel {

    public String getInterlockApptypeId() {
        return interlockApptypeId;
    }

    public void setInterlockApptypeId(String interlockApptypeId) {
        this.interlockApptypeId = interlockApptypeId;
    }

    public String getInterlockLandUsageId() {
        return interlockLandUsageId;
    }

    public void setInterlockLandUsageId(String interlockLandUsageId) {
        this.interlockLandUsageId = interlockLandUsageId;
    }

    public String getInterlockTrxType() {
        return interlockTrxType;
    }

    public void setInterlockTrxType(String interlockTrxType) {
        this.interlockTrxType = interlockTrxType;
    }

    public String getCivilApptypeId() {
        return civilApptypeId;
    }

    public void setCivilApptypeId(String civilApptypeId) {
        this.civilApptypeId = civilApptypeId;
    }

    public String getCivilLandUsageId() {
        return civilLandUsageId;
    }

    public void setCivilLandUsageId(String civilLandUsageId) {
        this.civilLandUsageId = civilLandUsageId;
    }

    public String getCivilTrxType() {
        return civilTrxType;
    }

    public void setCivilTrxType(String civilTrxType) {
        this.civilTrxType = civilTrxType;
    }

    public String getAngelsApptypeId() {
        return angelsApptypeId;
    }

    public void setAngelsApptypeId(String angelsApptypeId) {
        this.angelsApptypeId = angelsApptypeId;
    }

    public String getAngelsLandUsageId() {
        return angelsLandUsageId;
    }

    public void setAngelsLandUsageId(String angelsLandUsageId) {
        this.angelsLandUsageId = angelsLandUsageId;
    }

    public String getAngelsTrxType() {
        return angelsTrxType;
    }

    public void setAngelsTrxType(String angelsTrxType) {
        this.angelsTrxType = angelsTrxType;
    }

    public String getSoilApptypeId() {
        return soilApptypeId;
    }

    public void setSoilApptypeId(String soilApptypeId) {
        this.soilApptypeId = soilApptypeId;
    }

    public String getSoilLandUsageId() {
        return soilLandUsageId;
    }

    public void setSoilLandUsageId(String soilLandUsageId) {
        this.soilLandUsageId = soilLandUsageId;
    }

    public String getSoilTrxType() {
        return soilTrxType;
    }

    public void setSoilTrxType(String soilTrxType) {
        this.soilTrxType = soilTrxType;
    }

    @Expose
    private String interlockApptypeId;
    @Expose
    private String interlockLandUsageId;
    @Expose
    private String interlockTrxType;
    @Expose
    private String civilApptypeId;
    @Expose
    private String civilLandUsageId;
    @Expose
    private String civilTrxType;
    /**
     * The prefix is spelled "angels", while the matching switch further down is
     * withAnglesDiameters. Each key is taken from its own field name, so the two spellings are
     * sent exactly as written.
     */
    @Expose
    private String angelsApptypeId;
    @Expose
    private String angelsLandUsageId;
    @Expose
    private String angelsTrxType;
    @Expose
    private String soilApptypeId;
    @Expose
    private String soilLandUsageId;
    @Expose
    private String soilTrxType;


    /**
     * The backing field starts with a capital W, so its default key is "WithYear". The other with-
     * switches are sent with a lower-case first letter.
     */
    public String getWithYear() {
        return WithYear;
    }

    /**
     * The assignment has no "this." prefix because the field WithYear and the parameter withYear
     * differ in case and so do not shadow each other.
     */
    public void setWithYear(String withYear) {
        WithYear = withYear;
    }

    public String getWithAnglesDiameters() {
        return withAnglesDiameters;
    }

    public void setWithAnglesDiameters(String withAnglesDiameters) {
        this.withAnglesDiameters = withAnglesDiameters;
    }

    public String getWithCivilAviation() {
        return withCivilAviation;
    }

    public void setWithCivilAviation(String withCivilAviation) {
        this.withCivilAviation = withCivilAviation;
    }

    public String getWithDemarcationSoil() {
        return withDemarcationSoil;
    }

    public void setWithDemarcationSoil(String withDemarcationSoil) {
        this.withDemarcationSoil = withDemarcationSoil;
    }

    public String getWithInterlock() {
        return withInterlock;
    }

    public void setWithInterlock(String withInterlock) {
        this.withInterlock = withInterlock;
    }

    /**
     * This is the only switch field whose name starts with a capital letter. Its default JSON key
     * keeps that capital.
     */
    @Expose
    private String WithYear;
    @Expose
    private String withAnglesDiameters;
    @Expose
    private String withCivilAviation;
    @Expose
    private String withDemarcationSoil;
    @Expose
    private String withInterlock;

    /**
     * The plann group capitalises the T in "AppType", while the other groups use "Apptype", so the
     * keys differ in case. For example, "plannAppTypeId" sits beside "soilApptypeId".
     */
    public String getPlannAppTypeId() {
        return plannAppTypeId;
    }

    public void setPlannAppTypeId(String plannAppTypeId) {
        this.plannAppTypeId = plannAppTypeId;
    }

    public String getPlannLandUsageId() {
        return plannLandUsageId;
    }

    public void setPlannLandUsageId(String plannLandUsageId) {
        this.plannLandUsageId = plannLandUsageId;
    }

    public String getPlannTrxType() {
        return plannTrxType;
    }

    public void setPlannTrxType(String plannTrxType) {
        this.plannTrxType = plannTrxType;
    }

    public String getWithPlanningCondition() {
        return withPlanningCondition;
    }

    public void setWithPlanningCondition(String withPlanningCondition) {
        this.withPlanningCondition = withPlanningCondition;
    }

    @Expose
    private String plannAppTypeId;
    @Expose
    private String plannLandUsageId;
    @Expose
    private String plannTrxType;
    @Expose
    private String withPlanningCondition;


    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    @SerializedName("moduleID")
    @Expose
    private String moduleID;

    @SerializedName("transactionNo")
    @Expose
    private String transactionNo;

    @SerializedName("areaCode")
    @Expose
    private String areaCode;

    /**
     * This is the only field with a non-null starting value. Under Gson's default settings null
     * fields are left out of the JSON, so govNumber is sent as "" when never set, while unset
     * fields such as cityCode are omitted.
     */
    @SerializedName("govNumber")
    @Expose
    private String govNumber = "";

    @SerializedName("cityCode")
    @Expose
    private String cityCode;


    @SerializedName("suburbCode")
    @Expose
    private String suburbCode;


    @SerializedName("appTypeID")
    @Expose
    private String appTypeID;

    @SerializedName("requestType")
    @Expose
    private String requestType;


    @SerializedName("landUsageID")
    @Expose
    private String landUsageID;

    @SerializedName("plotArea")
    @Expose
    private String plotArea;

    /**
     * The base type fields end in a capital "ID" (appTypeID, landUsageID, trxTypeID). The prefixed
     * groups end in "Id" or use "TrxType" with no suffix.
     */
    @SerializedName("trxTypeID")
    @Expose
    private String trxTypeID;


    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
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

    public String getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getLandUsageID() {
        return landUsageID;
    }

    public void setLandUsageID(String landUsageID) {
        this.landUsageID = landUsageID;
    }

    public String getTrxTypeID() {
        return trxTypeID;
    }

    public void setTrxTypeID(String trxTypeID) {
        this.trxTypeID = trxTypeID;
    }

    public String getAppTypeID() {
        return appTypeID;
    }

    public void setAppTypeID(String appTypeID) {
        this.appTypeID = appTypeID;
    }

    /**
     * Prints eight base fields in a fixed order. transactionNo, areaCode, cityCode and every
     * prefixed and with- field are left out, and unset fields print as the text null.
     */
    @Override
    public String toString() {
        return "moduleID: " + moduleID + ", appTypeID: " + appTypeID + ", requestType: " + requestType + ", govNumber: " + govNumber + ", landUsageID: " + landUsageID + ", plotArea: " + plotArea + ", suburbCode: " + suburbCode + ", trxTypeID: " + trxTypeID;
    }
}
