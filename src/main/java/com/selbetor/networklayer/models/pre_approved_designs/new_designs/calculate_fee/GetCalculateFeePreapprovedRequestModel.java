/*
 * Holds the inputs of a fee-calculation request as plain properties: template ids and template
 * items, transaction, application and module type ids, and location and plot values. Every value
 * except the two lists is text. Callers fill it through setters and read it back through getters,
 * and no method checks or combines values. Only the template id getter replaces a missing value
 * with anything.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.calculate_fee;

import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.TemplateItemsList;

import java.util.ArrayList;

public class GetCalculateFeePreapprovedRequestModel {
    /**
     * Stays null until set; getTemplateIdList decides what callers see in that case.
     */
    private ArrayList<Integer> TemplateIdList;
    private String TrxTypeID;

    /**
     * Returns a fresh empty list when the field is null, without storing it, so ids added to that
     * returned list are lost; call setTemplateIdList to keep them. A stored list is returned
     * itself, so edits to it change this request.
     */
    public ArrayList<Integer> getTemplateIdList() {
        return TemplateIdList == null ? new ArrayList<>() : TemplateIdList;
    }

    public void setTemplateIdList(ArrayList<Integer> templateIdList) {
        TemplateIdList = templateIdList;
    }

    public String getTrxTypeID() {
        return TrxTypeID;
    }

    public void setTrxTypeID(String trxTypeID) {
        TrxTypeID = trxTypeID;
    }

    public ArrayList<TemplateItemsList> getTemplateItemList() {
        return templateItemList;
    }

    public void setTemplateItemList(ArrayList<TemplateItemsList> templateItemList) {
        this.templateItemList = templateItemList;
    }

    /**
     * Declared after its accessors. It starts null and, unlike TemplateIdList, its getter returns
     * that null unchanged.
     */
    private ArrayList<TemplateItemsList> templateItemList;

    private String cityId;

    /**
     * Kept as text, so no numeric parsing or range check happens here.
     */
    private String plotArea;

    private String LandUsageId;

    private String AppTypeID;

    private String ModuleID;

    private String RequestType;

    private String areaId;

    private String suburbId;

    public String getCityId ()
    {
        return cityId;
    }

    public void setCityId (String cityId)
    {
        this.cityId = cityId;
    }

    public String getPlotArea ()
    {
        return plotArea;
    }

    public void setPlotArea (String plotArea)
    {
        this.plotArea = plotArea;
    }

    public String getLandUsageId ()
    {
        return LandUsageId;
    }

    public void setLandUsageId (String LandUsageId)
    {
        this.LandUsageId = LandUsageId;
    }

    public String getAppTypeID ()
    {
        return AppTypeID;
    }

    public void setAppTypeID (String AppTypeID)
    {
        this.AppTypeID = AppTypeID;
    }

    public String getModuleID ()
    {
        return ModuleID;
    }

    public void setModuleID (String ModuleID)
    {
        this.ModuleID = ModuleID;
    }

    public String getRequestType ()
    {
        return RequestType;
    }

    public void setRequestType (String RequestType)
    {
        this.RequestType = RequestType;
    }

    public String getAreaId ()
    {
        return areaId;
    }

    public void setAreaId (String areaId)
    {
        this.areaId = areaId;
    }

    public String getSuburbId ()
    {
        return suburbId;
    }

    public void setSuburbId (String suburbId)
    {
        this.suburbId = suburbId;
    }

    /**
     * Lists every field except TemplateIdList, so printed output never shows the template ids.
     */
    @Override
    public String toString() {
        return "ClassPojo [TrxTypeID = " + TrxTypeID + ", templateItemList = " + templateItemList + ", cityId = " + cityId + ", plotArea = " + plotArea + ", LandUsageId = " + LandUsageId + ", AppTypeID = " + AppTypeID + ", ModuleID = " + ModuleID + ", RequestType = " + RequestType + ", areaId = " + areaId + ", suburbId = " + suburbId + "]";
    }
}
