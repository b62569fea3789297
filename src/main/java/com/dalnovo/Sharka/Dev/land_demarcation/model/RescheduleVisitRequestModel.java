/*
 * Holds what a visit reschedule request sends: the reference number, new date, reason id and name,
 * and comments, all Strings with getters and setters; Serializable lets it be placed in a Bundle.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;

public class RescheduleVisitRequestModel implements Serializable {

    /**
     * The date and the reason id are plain Strings, so no format or numeric range is checked here;
     * the caller must supply the form the receiver expects.
     */
    String ReferenceNo, VisitReScheduleDate, VisitReScheduleReasonId, VisitRescheduleReasonName, VisitReScheduleComments;

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getVisitReScheduleDate() {
        return VisitReScheduleDate;
    }

    public void setVisitReScheduleDate(String visitReScheduleDate) {
        VisitReScheduleDate = visitReScheduleDate;
    }

    public String getVisitReScheduleReasonId() {
        return VisitReScheduleReasonId;
    }

    public void setVisitReScheduleReasonId(String visitReScheduleReasonId) {
        VisitReScheduleReasonId = visitReScheduleReasonId;
    }

    public String getVisitRescheduleReasonName() {
        return VisitRescheduleReasonName;
    }

    public void setVisitRescheduleReasonName(String visitRescheduleReasonName) {
        VisitRescheduleReasonName = visitRescheduleReasonName;
    }

    public String getVisitReScheduleComments() {
        return VisitReScheduleComments;
    }

    public void setVisitReScheduleComments(String visitReScheduleComments) {
        VisitReScheduleComments = visitReScheduleComments;
    }
}
