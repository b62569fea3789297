package com.dalnovo.Sharka.Dev.pre_approved_designs;

/**
 * A consultant's previous project, shown by its thumbnail URL.
 */
public class PADPreviousProjectBean {
    private String projectUrl;

    public String getProjectUrl() {
        return projectUrl;
    }
}
