package com.selbetor.networklayer.models.landguide;

/**
 * Reference number of a recorded land guide request.
 */
public class RecordLandInfoDataResponseModel {
    private String ReferenceNo;

    public String getReferenceNo() {
        return ReferenceNo;
    }
}
