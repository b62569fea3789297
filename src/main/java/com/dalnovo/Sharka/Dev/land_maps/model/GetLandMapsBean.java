/*
 * Holds one land map record as plain string fields: the codes and both-language names of its city
 * and area, the government number, the transaction number and type, a status id and two URLs.
 * Every field has a setter. The area code, city code, status id and transaction type id have no
 * getter, so this class only writes them.
 */
package com.dalnovo.Sharka.Dev.land_maps.model;

/**
 * One of the user's land maps (SOAP getLandMaps, parsed by SoapParser.parseGetLandMap). It is
 * also handed on as JSON to the map viewer.
 */
public class GetLandMapsBean {

    private String areaCode;
    private String cityCode;
    private String cityNameAr;
    private String cityNameEn;
    /**
     * Area names, like the city names above, come in an Arabic and an English form that are set
     * independently, and neither is filled in from the other.
     */
    private String areaNameAr;
    private String areaNameEn;
    /**
     * Both URLs are stored as given, with no check that they are well formed.
     */
    private String finalProductUrl;
    private String govNum;
    private String paymentReceiptUrl;
    /**
     * Status and transaction type ids stay strings, so no numeric parsing happens here.
     */
    private String statusId;
    private String trxNo;
    private String trxTypeId;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public void setCityNameAr(String cityNameAr) {
        this.cityNameAr = cityNameAr;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getAreaNameAr() {
        return areaNameAr;
    }

    public void setAreaNameAr(String areaNameAr) {
        this.areaNameAr = areaNameAr;
    }

    public String getAreaNameEn() {
        return areaNameEn;
    }

    public void setAreaNameEn(String areaNameEn) {
        this.areaNameEn = areaNameEn;
    }

    public String getFinalProductUrl() {
        return finalProductUrl;
    }

    public void setFinalProductUrl(String finalProductUrl) {
        this.finalProductUrl = finalProductUrl;
    }

    public String getGovNum() {
        return govNum;
    }

    public void setGovNum(String govNum) {
        this.govNum = govNum;
    }

    public String getPaymentReceiptUrl() {
        return paymentReceiptUrl;
    }

    public void setPaymentReceiptUrl(String paymentReceiptUrl) {
        this.paymentReceiptUrl = paymentReceiptUrl;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
    }
}
