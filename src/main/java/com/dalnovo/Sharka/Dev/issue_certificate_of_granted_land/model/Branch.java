package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

/**
 * One branch of the branches list; the name is what the spinner shows.
 */
public class Branch {
    private String branchId;
    private String branchName;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
