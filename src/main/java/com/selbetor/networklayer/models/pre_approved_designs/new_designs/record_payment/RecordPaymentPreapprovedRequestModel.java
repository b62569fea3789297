/*
 * Collects what is sent when recording a payment. It covers applicant and owner details, location
 * ids, and the chosen template and its category in two language variants. It also holds the
 * calculated fee, template items, attachments, and lists of template ids and names. It implements
 * Serializable, so an instance can be written with Java serialization, which also needs every
 * object held in its fields to be serializable at that time. Callers fill it through setters, and
 * no method here validates, derives or cross-checks any value.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment;

import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.TemplateItemsList;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordPaymentPreapprovedRequestModel implements Serializable {
    /**
     * Both lists start empty, so getters return a usable list on a fresh object. The setters
     * accept null, and after that the getters return null. Nothing links a position in the id list
     * to the same position in the name list.
     */
    private ArrayList<Integer> templateIdList = new ArrayList<>() ;
    private ArrayList<String> templateNameList = new ArrayList<>();

    /**
     * Returns the stored list itself, so names added through it change this request; the id getter
     * below behaves the same way.
     */
    public ArrayList<String> getTemplateNameList() {
        return templateNameList;
    }

    public void setTemplateNameList(ArrayList<String> templateNameList) {
        this.templateNameList = templateNameList;
    }

    /**
     * Unlike the fee request's getter, this returns the field as is, which is null only after
     * setTemplateIdList(null).
     */
    public ArrayList<Integer> getTemplateIdList() {
        return templateIdList;
    }

    public void setTemplateIdList(ArrayList<Integer> templateIdList) {
        this.templateIdList = templateIdList;
    }

    private String emiratesId;

    public String getEmiratesId() {
        return emiratesId;
    }

    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

    public String getTemplateCategoryAr() {
        return templateCategoryAr;
    }

    public void setTemplateCategoryAr(String templateCategoryAr) {
        this.templateCategoryAr = templateCategoryAr;
    }

    private String templateCategoryAr;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    private String ownerName;

    public String getTrxTypeId() {
        return trxTypeId;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
    }

    private String trxTypeId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    private String cityId;

    public String getCalculatedFeeAmount() {
        return calculatedFeeAmount;
    }

    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        this.calculatedFeeAmount = calculatedFeeAmount;
    }

    /**
     * Stored as the string given, with no parsing, rounding or comparison against any other
     * amount.
     */
    private String calculatedFeeAmount;

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    private String plotArea;

    public String getPropertyNo() {
        return propertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    private String propertyNo;

    public ArrayList<TemplateItemsList> getTemplateItemsList() {
        return templateItemsList;
    }

    public void setTemplateItemsList(ArrayList<TemplateItemsList> templateItemsList) {
        this.templateItemsList = templateItemsList;
    }

    /**
     * Starts null, unlike the two lists at the top of the class, so callers must set it before
     * reading its elements.
     */
    private ArrayList<TemplateItemsList> templateItemsList;

    public String getTemplateCategoryId() {
        return templateCategoryId;
    }

    public void setTemplateCategoryId(String templateCategoryId) {
        this.templateCategoryId = templateCategoryId;
    }

    private String templateCategoryId;

    public String getOwnerTypeId() {
        return ownerTypeId;
    }

    public void setOwnerTypeId(String ownerTypeId) {
        this.ownerTypeId = ownerTypeId;
    }

    private String ownerTypeId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    private String areaId;

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    private String landUsageId;

    public String getSuburbId() {
        return suburbId;
    }

    public void setSuburbId(String suburbId) {
        this.suburbId = suburbId;
    }

    private String suburbId;

    /**
     * A single template id as text, kept apart from templateIdList; nothing here keeps the two in
     * agreement.
     */
    private String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    private String templateCategoryEn;

    public String getTemplateCategoryEn() {
        return templateCategoryEn;
    }

    public void setTemplateCategoryEn(String templateCategoryEn) {
        this.templateCategoryEn = templateCategoryEn;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Plain text with no check on its form or value.
     */
    private String payOrder;

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    private String templateEn;

    public String getTemplateEn() {
        return templateEn;
    }

    public void setTemplateEn(String templateEn) {
        this.templateEn = templateEn;
    }

    public String getGovNo() {
        return govNo;
    }

    public void setGovNo(String govNo) {
        this.govNo = govNo;
    }

    private String govNo;

    public ArrayList<Attachments> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachments> attachments) {
        this.attachments = attachments;
    }

    /**
     * Also starts null, like templateItemsList, and its getter returns the stored list itself.
     */
    private ArrayList<Attachments> attachments;

    public String getTemplateAr() {
        return templateAr;
    }

    public void setTemplateAr(String templateAr) {
        this.templateAr = templateAr;
    }

    private String templateAr;

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    private String applicantName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    /**
     * Prints every field except templateIdList and templateNameList, so those two lists never
     * appear in printed output. The item and attachment lists print through their own toString
     * methods.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [emiratesId = "+emiratesId+", templateCategoryAr = "+templateCategoryAr+", ownerName = "+ownerName+", trxTypeId = "+trxTypeId+", cityId = "+cityId+", calculatedFeeAmount = "+calculatedFeeAmount+", plotArea = "+plotArea+", propertyNo = "+propertyNo+", templateItemsList = "+templateItemsList+", templateCategoryId = "+templateCategoryId+", ownerTypeId = "+ownerTypeId+", areaId = "+areaId+", landUsageId = "+landUsageId+", suburbId = "+suburbId+", templateId = "+templateId+", templateCategoryEn = "+templateCategoryEn+", userId = "+userId+", payOrder = "+payOrder+", templateEn = "+templateEn+", govNo = "+govNo+", attachments = "+attachments+", templateAr = "+templateAr+", applicantName = "+applicantName+", mobile = "+mobile+"]";
    }
}
