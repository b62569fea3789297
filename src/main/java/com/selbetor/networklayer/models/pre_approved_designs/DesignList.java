/*
 * Describes one design entry: its name, approval type, id, thumbnail link and 3D design link, plus
 * nested Information, Location and Consultant objects. Field names double as JSON keys under
 * Gson's default naming, except for the 3D link, which needs an explicit key. The getters return
 * the nested objects themselves, so edits made through them change this entry.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

import com.google.gson.annotations.SerializedName;

public class DesignList {
    private Information Information;
    private Location Location;
    private Consultant Consultant;
    private String DesignName;
    private String Approval_Type;
    /**
     * A Java field name cannot begin with a digit, so the JSON key "3dDesignURL" is bound to
     * designURL here. Renaming the field leaves the mapping intact, but changing this string
     * breaks it.
     */
    @SerializedName("3dDesignURL")
    private String designURL;
    private String Design_ThumbnailUrl;
    private String DesignID;

    public Information getInformation() {
        return Information;
    }

    public void setInformation(Information information) {
        Information = information;
    }

    public Location getLocation() {
        return Location;
    }

    public void setLocation(Location location) {
        Location = location;
    }

    public Consultant getConsultant() {
        return Consultant;
    }

    public void setConsultant(Consultant consultant) {
        Consultant = consultant;
    }

    public String getDesignName() {
        return DesignName;
    }

    public void setDesignName(String DesignName) {
        this.DesignName = DesignName;
    }

    public String getApproval_Type() {
        return Approval_Type;
    }

    public void setApproval_Type(String Approval_Type) {
        this.Approval_Type = Approval_Type;
    }

    /**
     * The accessor names use "3D" while the JSON key uses "3d". Only the annotation decides the
     * key.
     */
    public String get3DDesignUrl() {
        return designURL;
    }

    public void set3DDesignUrl(String designURL) {
        this.designURL = designURL;
    }

    public String getDesign_ThumbnailUrl() {
        return Design_ThumbnailUrl;
    }

    public void setDesign_ThumbnailUrl(String Design_ThumbnailUrl) {
        this.Design_ThumbnailUrl = Design_ThumbnailUrl;
    }

    public String getDesignID() {
        return DesignID;
    }

    public void setDesignID(String DesignID) {
        this.DesignID = DesignID;
    }

    @Override
    public String toString() {
        // The nested objects print through their own toString methods. A nested field that was
        // never set prints as "null".
        return "ClassPojo [Information = " + Information + ", Location = " + Location + ", Consultant = " + Consultant + ", DesignName = " + DesignName + ", Approval_Type = " + Approval_Type + ", 3DDesignUrl = " + designURL + ", Design_ThumbnailUrl = " + Design_ThumbnailUrl + ", DesignID = " + DesignID + "]";
    }
}
