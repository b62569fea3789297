/*
 * Status and message with no getters or setters; only toString reads them, and both are null
 * unless filled from outside.
 */
package com.selbetor.networklayer.models.happiness;

/**
 * Result of submitting a feedback answer.
 */
public class HappinessSubmitFeedbackResponseModel {
    private String Status;
    private String Message;

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", Message = " + Message + "]";
    }
}
