package com.selbetor.networklayer.models;

import java.io.Serializable;

/**
 * Resubmission details sent with a payment submission when an earlier request is sent again.
 */
public class ReSubmission implements Serializable {
    private String createdby;
    private String newreferenceno;
    private String oldreferenceno;
    private String oldtrxno;

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setNewreferenceno(String newreferenceno) {
        this.newreferenceno = newreferenceno;
    }

    public void setOldreferenceno(String oldreferenceno) {
        this.oldreferenceno = oldreferenceno;
    }

    public void setOldtrxno(String oldtrxno) {
        this.oldtrxno = oldtrxno;
    }
}
