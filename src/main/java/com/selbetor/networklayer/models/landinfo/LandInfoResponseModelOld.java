/*
 * Serializable holder for a branch's name, address, phone, fax, mail and coordinates, plus a
 * downloadable file's name and URL in Ar and En variants. Every field is a String with a plain
 * getter and setter and no default, so unset values come back as null. Coordinates stay as text
 * and are never parsed here. There is no toString override, so printing shows only the default
 * object identity.
 */
package com.selbetor.networklayer.models.landinfo;

import java.io.Serializable;

public class LandInfoResponseModelOld implements Serializable {

    private String branchName;

    private String branchAddress;

    private String branchTelephone;

    private String branchFax;

    private String branchMail;

    /**
     * Latitude is kept as text and callers must parse it. branchLon, declared further down, holds
     * the matching longitude.
     */
    private String branchLat;

    private String downloadFileNameAr;

    private String downloadFileNameEn;

    private String downloadUrlAr;

    private String downloadUrlEn;

    private String branchLon;

    public String getDownloadFileNameAr() {
        return downloadFileNameAr;
    }

    public void setDownloadFileNameAr(String downloadFileNameAr) {
        this.downloadFileNameAr = downloadFileNameAr;
    }

    public String getDownloadFileNameEn() {
        return downloadFileNameEn;
    }

    public void setDownloadFileNameEn(String downloadFileNameEn) {
        this.downloadFileNameEn = downloadFileNameEn;
    }

    public String getDownloadUrlAr() {
        return downloadUrlAr;
    }

    public void setDownloadUrlAr(String downloadUrlAr) {
        this.downloadUrlAr = downloadUrlAr;
    }

    public String getDownloadUrlEn() {
        return downloadUrlEn;
    }

    public void setDownloadUrlEn(String downloadUrlEn) {
        this.downloadUrlEn = downloadUrlEn;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getBranchTelephone() {
        return branchTelephone;
    }

    public void setBranchTelephone(String branchTelephone) {
        this.branchTelephone = branchTelephone;
    }

    public String getBranchFax() {
        return branchFax;
    }

    public void setBranchFax(String branchFax) {
        this.branchFax = branchFax;
    }

    public String getBranchMail() {
        return branchMail;
    }

    public void setBranchMail(String branchMail) {
        this.branchMail = branchMail;
    }

    public String getBranchLat() {
        return branchLat;
    }

    public void setBranchLat(String branchLat) {
        this.branchLat = branchLat;
    }

    public String getBranchLon() {
        return branchLon;
    }

    public void setBranchLon(String branchLon) {
        this.branchLon = branchLon;
    }

    /**
     * Exposes the fixed serialization version declared below as a static value.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Java serialization compares this number when it reads stored instances. Changing it makes
     * earlier data fail with InvalidClassException, while keeping it lets compatible field changes
     * still load.
     */
    private static final long serialVersionUID = -8505878592850771232L;
}
