/*
 * Two public string fields set directly, with no methods; both default to null.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * Request body of GetLeaseAppTypeList.
 */
public class GetLeaseAppTypeList_Request_Model {
    public String CurrentLanguage;
    public String leaseUsageId;
}
