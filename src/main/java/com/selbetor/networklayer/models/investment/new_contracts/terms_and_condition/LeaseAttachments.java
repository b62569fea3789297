package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * One document of a lease contract (MyContractList), with the link it opens from.
 */
public class LeaseAttachments {
    private String fileName;
    private String fileURL;

    public String getFileName() {
        return fileName;
    }

    public String getFileURL() {
        return fileURL;
    }
}
