/*
 * Serializable holder for a section content item in which every value, ids included, is a String,
 * with bilingual names, file names and file path names; it has only accessors and no logic.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

public class ServiceCatalogSectionContentModel implements Serializable {

    /**
     * Fixed so that previously serialized instances still deserialize; changing it makes those
     * reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1045785227543953012L;

    /**
     * Path name pair kept separate from file_ar and file_en; nothing here builds one from the
     * other.
     */
    private String file_path_name_en;
    private String file_path_name_ar;

    private String id;
    private String name_ar;
    private String name_en;
    private String file_ar;
    private String file_en;
    /**
     * String link to a section, unlike the int ids in ServiceCatalogContent, so comparing it with
     * those needs a conversion.
     */
    private String serviceCatalogSectionId;

    public String getFile_path_name_en() {
        return file_path_name_en;
    }

    public void setFile_path_name_en(String file_path_name_en) {
        this.file_path_name_en = file_path_name_en;
    }

    public String getFile_path_name_ar() {
        return file_path_name_ar;
    }

    public void setFile_path_name_ar(String file_path_name_ar) {
        this.file_path_name_ar = file_path_name_ar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getFile_ar() {
        return file_ar;
    }

    public void setFile_ar(String file_ar) {
        this.file_ar = file_ar;
    }

    public String getFile_en() {
        return file_en;
    }

    public void setFile_en(String file_en) {
        this.file_en = file_en;
    }

    public String getServiceCatalogSectionId() {
        return serviceCatalogSectionId;
    }

    public void setServiceCatalogSectionId(String serviceCatalogSectionId) {
        this.serviceCatalogSectionId = serviceCatalogSectionId;
    }

}
