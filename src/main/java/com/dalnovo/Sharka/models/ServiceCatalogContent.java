/*
 * Serializable holder for one content item placed under a catalog and a section by numeric ids,
 * carrying bilingual names, file references, file path names and HTML bodies with a sort position
 * and a deleted marker; it has only accessors and no logic.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

public class ServiceCatalogContent implements Serializable {


    private int Id;
    /**
     * Numeric link to the owning catalog; nothing here checks that such a catalog exists, and an
     * unset link reads as 0.
     */
    private int ServiceCatalogId;
    /**
     * Numeric section link, which defaults to 0 like the other int fields when never set.
     */
    private int SectionId;
    private String NameAr;
    private String NameEn;
    private String FileAr;
    private String FileEn;
    /**
     * Kept apart from FileAr and FileEn; neither pair is derived from the other, so a caller must
     * set each pair itself.
     */
    private String FilePathNameAr;
    private String FilePathNameEn;
    private String HtmlAr;
    private String HtmlEn;
    private int SortOrder;
    /**
     * Int marker, not a boolean, so values other than 0 and 1 are stored exactly as given.
     */
    private int IsDeleted;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getServiceCatalogId() {
        return ServiceCatalogId;
    }

    public void setServiceCatalogId(int serviceCatalogId) {
        ServiceCatalogId = serviceCatalogId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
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

    public String getFilePathNameAr() {
        return FilePathNameAr;
    }

    public void setFilePathNameAr(String filePathNameAr) {
        FilePathNameAr = filePathNameAr;
    }

    public String getFilePathNameEn() {
        return FilePathNameEn;
    }

    public void setFilePathNameEn(String filePathNameEn) {
        FilePathNameEn = filePathNameEn;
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
