package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * One lease type of the "leaseAppTypeList" array of GetLeaseAppTypeList.
 */
public class GetLeaseAppTypeList_Response_Model {
    public String appTypeId;
    public String appTypeName;
}
