/*
 * Carries a customer's contact details for one design. Callers fill it through the setters; there
 * are no getters, so the values can only be read through toString. Each setter stores its value
 * unchanged, with no check, so any field left unset stays null.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

/**
 * Request body of PostCostumerInfotoConsultant: the customer's contact details for one design.
 */
public class PostCustomerInfoToConsultantRequestModel {
    private String DesignId;
    private String CustomerName;
    private String CustomerEmail;
    private String CustomerMobile;
    private String CustomerComments;

    public void setDesignId(String DesignId) {
        this.DesignId = DesignId;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setCustomerEmail(String CustomerEmail) {
        this.CustomerEmail = CustomerEmail;
    }

    public void setCustomerMobile(String CustomerMobile) {
        this.CustomerMobile = CustomerMobile;
    }

    public void setCustomerComments(String CustomerComments) {
        this.CustomerComments = CustomerComments;
    }

    @Override
    public String toString() {
        // Prints all five fields, including the name, email and mobile, so any log line built from
        // it carries those contact details.
        return "ClassPojo [DesignId = " + DesignId + ", CustomerName = " + CustomerName + ", CustomerEmail = " + CustomerEmail + ", CustomerMobile = " + CustomerMobile + ", CustomerComments = " + CustomerComments + "]";
    }
}
