/*
 * Plain serializable holder for one catalog entry that keeps paired Arabic and English values for
 * a name, a file reference and an HTML body, plus an integer sort position and an integer deleted
 * marker; it has only accessors and no logic.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

public class ServiceCatalogAboutUs implements Serializable {


    private int Id;
    private String NameAr;
    private String NameEn;
    private String FileAr;
    private String FileEn;
    private String HtmlAr;
    private String HtmlEn;
    /**
     * Ordering key only; nothing in this class sorts or compares entries by it.
     */
    private int SortOrder;
    /**
     * Kept as an int rather than a boolean, so any value round-trips unchanged, and an unset
     * marker reads as 0.
     */
    private int IsDeleted;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getNameAr() {
        return NameAr;
    }

    public void setNameAr(String nameAr) {
        NameAr = nameAr;
    }

    public String getNameEn() {
        return NameEn;
    }

    public void setNameEn(String nameEn) {
        NameEn = nameEn;
    }

    public String getFileAr() {
        return FileAr;
    }

    public void setFileAr(String fileAr) {
        FileAr = fileAr;
    }

    public String getFileEn() {
        return FileEn;
    }

    public void setFileEn(String fileEn) {
        FileEn = fileEn;
    }

    public String getHtmlAr() {
        return HtmlAr;
    }

    public void setHtmlAr(String htmlAr) {
        HtmlAr = htmlAr;
    }

    public String getHtmlEn() {
        return HtmlEn;
    }

    public void setHtmlEn(String htmlEn) {
        HtmlEn = htmlEn;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        IsDeleted = isDeleted;
    }
}
