package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * One entry of the investment usage, purpose and leasing period lists.
 */
public class InvestmentUsageList_Response_Model {
    public String Id;
    public String Name;
}
