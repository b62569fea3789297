/*
 * Pairs an Sdtps record with a Notsdtps record in one list entry. Nothing here requires either to
 * be set or stops both being set, so readers must null-check each.
 */
package com.selbetor.networklayer.models.myservices;

import java.io.Serializable;

public class MyServicesList implements Serializable {
    public Sdtps getSdtps() {
        return sdtps;
    }

    public void setSdtps(Sdtps sdtps) {
        this.sdtps = sdtps;
    }

    private Sdtps sdtps;

    public Notsdtps getNotsdtps() {
        return notsdtps;
    }

    public void setNotsdtps(Notsdtps notsdtps) {
        this.notsdtps = notsdtps;
    }

    private Notsdtps notsdtps;

    @Override
    public String toString() {
        return "ClassPojo [sdtps = " + sdtps + ", notsdtps = " + notsdtps + "]";
    }
}
