/*
 * Holds one coordinate row as text: an ID, ReferenceNo, Point, CoordE, CoordN, Lvl and
 * surveyorRemarks, all Strings with plain accessors. It is Serializable. CoordinatesAdapter
 * displays Point, CoordE, CoordN and Lvl, and shows any that are null as blank.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;

public class CoordinatesModel implements Serializable {

    String ID;

    String ReferenceNo;
    String Point;
    /**
     * Kept as a String and never parsed here, so no numeric range or format is checked when it is
     * set; CoordN and Lvl work the same way.
     */
    String CoordE;
    String CoordN;
    String Lvl;
    String surveyorRemarks;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getCoordE() {
        return CoordE;
    }

    public void setCoordE(String coordE) {
        CoordE = coordE;
    }

    public String getCoordN() {
        return CoordN;
    }

    public void setCoordN(String coordN) {
        CoordN = coordN;
    }

    public String getLvl() {
        return Lvl;
    }

    public void setLvl(String lvl) {
        Lvl = lvl;
    }

    public String getSurveyorRemarks() {
        return surveyorRemarks;
    }

    public void setSurveyorRemarks(String surveyorRemarks) {
        this.surveyorRemarks = surveyorRemarks;
    }
}
