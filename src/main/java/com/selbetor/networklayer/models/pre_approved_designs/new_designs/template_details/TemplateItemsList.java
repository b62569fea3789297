/*
 * Describes one item row of a template as strings only: item names, application type and land
 * usage in English and Arabic with their ids, remarks, several height values, an area, a proposed
 * cost and a serial. The class implements Serializable, so a row, or a list of rows, can be
 * written wherever Java object serialization is accepted. It has no logic beyond its accessors and
 * toString, and every field stays null until its setter is called.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or renaming a field changes that value, and objects serialized before the change then
 * fail to read back with an InvalidClassException.
 */
public class TemplateItemsList implements Serializable
{
    /**
     * The spelling propsoedHeight is shared by the field, getter and setter. Renaming it means
     * changing all three and every caller, and it also alters the serialized form.
     */
    private String propsoedHeight;

    private String landUsageAr;

    private String remarksAr;

    private String appTypeEn;

    private String itemId;

    private String proposedHeightEn;

    private String landUsageId;

    private String proposedHeightAr;

    /**
     * area and proposedCost hold numbers as text, so any sum or comparison needs the caller to
     * parse them. Integer.parseInt or Double.parseDouble throws NumberFormatException on empty or
     * non-numeric text.
     */
    private String area;

    private String remarksEn;

    private String appTypeAr;

    private String itemNameEn;

    private String itemNameAr;

    private String proposedCost;

    /**
     * Because serial is a string, comparing values orders them as text, which puts 10 before 9.
     */
    private String serial;

    private String appTypeId;

    private String landUsageEn;

    /**
     * sitePlanHeight is a value separate from sitePlanHeightEn and sitePlanHeightAr, with its own
     * accessors.
     */
    private String sitePlanHeight;

    public String getSitePlanHeightEn() {
        return sitePlanHeightEn;
    }

    public void setSitePlanHeightEn(String sitePlanHeightEn) {
        this.sitePlanHeightEn = sitePlanHeightEn;
    }

    public String getSitePlanHeightAr() {
        return sitePlanHeightAr;
    }

    public void setSitePlanHeightAr(String sitePlanHeightAr) {
        this.sitePlanHeightAr = sitePlanHeightAr;
    }

    /**
     * Declared after the accessors that use it, which Java permits because the position of a field
     * within a class does not affect access to it.
     */
    private String sitePlanHeightEn;

    private String sitePlanHeightAr;

    public String getSitePlanHeight() {
        return sitePlanHeight;
    }

    public void setSitePlanHeight(String sitePlanHeight) {
        this.sitePlanHeight = sitePlanHeight;
    }

    public String getPropsoedHeight ()
    {
        return propsoedHeight;
    }

    public void setPropsoedHeight (String propsoedHeight)
    {
        this.propsoedHeight = propsoedHeight;
    }

    public String getLandUsageAr ()
    {
        return landUsageAr;
    }

    public void setLandUsageAr (String landUsageAr)
    {
        this.landUsageAr = landUsageAr;
    }

    public String getRemarksAr ()
    {
        return remarksAr;
    }

    public void setRemarksAr (String remarksAr)
    {
        this.remarksAr = remarksAr;
    }

    public String getAppTypeEn ()
    {
        return appTypeEn;
    }

    public void setAppTypeEn (String appTypeEn)
    {
        this.appTypeEn = appTypeEn;
    }

    public String getItemId ()
    {
        return itemId;
    }

    public void setItemId (String itemId)
    {
        this.itemId = itemId;
    }

    public String getProposedHeightEn ()
    {
        return proposedHeightEn;
    }

    public void setProposedHeightEn (String proposedHeightEn)
    {
        this.proposedHeightEn = proposedHeightEn;
    }

    public String getLandUsageId ()
    {
        return landUsageId;
    }

    public void setLandUsageId (String landUsageId)
    {
        this.landUsageId = landUsageId;
    }

    public String getProposedHeightAr ()
    {
        return proposedHeightAr;
    }

    public void setProposedHeightAr (String proposedHeightAr)
    {
        this.proposedHeightAr = proposedHeightAr;
    }

    public String getArea ()
    {
        return area;
    }

    public void setArea (String area)
    {
        this.area = area;
    }

    public String getRemarksEn ()
    {
        return remarksEn;
    }

    public void setRemarksEn (String remarksEn)
    {
        this.remarksEn = remarksEn;
    }

    public String getAppTypeAr ()
    {
        return appTypeAr;
    }

    public void setAppTypeAr (String appTypeAr)
    {
        this.appTypeAr = appTypeAr;
    }

    public String getItemNameEn ()
    {
        return itemNameEn;
    }

    public void setItemNameEn (String itemNameEn)
    {
        this.itemNameEn = itemNameEn;
    }

    public String getItemNameAr ()
    {
        return itemNameAr;
    }

    public void setItemNameAr (String itemNameAr)
    {
        this.itemNameAr = itemNameAr;
    }

    public String getProposedCost ()
    {
        return proposedCost;
    }

    public void setProposedCost (String proposedCost)
    {
        this.proposedCost = proposedCost;
    }

    public String getSerial ()
    {
        return serial;
    }

    public void setSerial (String serial)
    {
        this.serial = serial;
    }

    public String getAppTypeId ()
    {
        return appTypeId;
    }

    public void setAppTypeId (String appTypeId)
    {
        this.appTypeId = appTypeId;
    }

    public String getLandUsageEn ()
    {
        return landUsageEn;
    }

    public void setLandUsageEn (String landUsageEn)
    {
        this.landUsageEn = landUsageEn;
    }

    /**
     * Prints the seventeen fields declared before sitePlanHeight, in their declaration order.
     * sitePlanHeight, sitePlanHeightEn and sitePlanHeightAr do not appear in the output, and unset
     * fields print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [propsoedHeight = "+propsoedHeight+", landUsageAr = "+landUsageAr+", remarksAr = "+remarksAr+", appTypeEn = "+appTypeEn+", itemId = "+itemId+", proposedHeightEn = "+proposedHeightEn+", landUsageId = "+landUsageId+", proposedHeightAr = "+proposedHeightAr+", area = "+area+", remarksEn = "+remarksEn+", appTypeAr = "+appTypeAr+", itemNameEn = "+itemNameEn+", itemNameAr = "+itemNameAr+", proposedCost = "+proposedCost+", serial = "+serial+", appTypeId = "+appTypeId+", landUsageEn = "+landUsageEn+"]";
    }
}
