/*
 * Holds the lease usage, application type and locale for a terms request, each set through a
 * setter and printed by toString.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * Request body of GetTermsAndConditionList for a lease usage and application type.
 */
public class GetTermsAndConditionsInvestmentRequestModel {
    private String leaseUsageId;
    private String appTypeId;
    private String locale;

    public void setLeaseUsageId(String leaseUsageId) {
        this.leaseUsageId = leaseUsageId;
    }

    /**
     * This setter and the next start with a lower-case letter after set; calls must use these
     * exact names.
     */
    public void setappTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setlocale(String locale) {
        this.locale = locale;
    }

    @Override
    public String toString() {
        return "ClassPojo [leaseUsageId = " + leaseUsageId + ", appTypeId = " + appTypeId + ", locale = " + locale + "]";
    }
}
