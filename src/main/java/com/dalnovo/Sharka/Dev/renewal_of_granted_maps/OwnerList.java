/*
 * Holds one owner's record as eight strings, among them the owner's id, name, type, mobile number,
 * marital status, town and family numbers, and number of children. It is built either empty or
 * from a JSONObject and then accessed through plain getters and setters.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import org.json.JSONObject;

public class OwnerList
{
    private String townNo;

    private String maritalStatus;

    private String mobileNo;

    private String ownerId;

    private String familyNo;

    private String ownerType;

    private String ownerName;

    /**
     * Stored as text like the other fields, so a count is kept exactly as the JSON gave it and is
     * not parsed to a number.
     */
    private String noOfChildrens;

    /**
     * All eight fields stay null until set.
     */
    public OwnerList()
    {

    }
    /**
     * Each field comes from the JSON key of the same name. optString turns a missing key into an
     * empty string, and a numeric JSON value into its text form. obj must be non-null.
     */
    public OwnerList(JSONObject obj)
    {
        this.townNo = obj.optString("townNo");
        this.maritalStatus = obj.optString("maritalStatus");
        this.mobileNo = obj.optString("mobileNo");
        this.ownerId = obj.optString("ownerId");
        this.familyNo = obj.optString("familyNo");
        this.ownerType = obj.optString("ownerType");
        this.ownerName = obj.optString("ownerName");
        this.noOfChildrens = obj.optString("noOfChildrens");

    }

    public String getTownNo ()
    {
        return townNo;
    }

    public void setTownNo (String townNo)
    {
        this.townNo = townNo;
    }

    public String getMaritalStatus ()
    {
        return maritalStatus;
    }

    public void setMaritalStatus (String maritalStatus)
    {
        this.maritalStatus = maritalStatus;
    }

    public String getMobileNo ()
    {
        return mobileNo;
    }

    public void setMobileNo (String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public String getOwnerId ()
    {
        return ownerId;
    }

    public void setOwnerId (String ownerId)
    {
        this.ownerId = ownerId;
    }

    public String getFamilyNo ()
    {
        return familyNo;
    }

    public void setFamilyNo (String familyNo)
    {
        this.familyNo = familyNo;
    }

    public String getOwnerType ()
    {
        return ownerType;
    }

    public void setOwnerType (String ownerType)
    {
        this.ownerType = ownerType;
    }

    public String getOwnerName ()
    {
        return ownerName;
    }

    public void setOwnerName (String ownerName)
    {
        this.ownerName = ownerName;
    }

    public String getNoOfChildrens ()
    {
        return noOfChildrens;
    }

    public void setNoOfChildrens (String noOfChildrens)
    {
        this.noOfChildrens = noOfChildrens;
    }

}
