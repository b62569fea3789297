package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * Answer of GetTermsAndConditionList: Status "0" means the text is there.
 */
public class GetTermsAndConditionsInvestmentResponseModel {
    private String Status;
    private String termsandConditions;

    public String getStatus() {
        return Status;
    }

    public String getTermsandConditions() {
        return termsandConditions;
    }
}
