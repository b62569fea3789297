package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * One contract type of the "contractTypeList" array of GetLeaseContractTypeList.
 */
public class InvestmentContractType_Response_Model {
    public String contractTypeId;
    public String contractType;
}
