package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * Request body of GetLeaseDetailsList: the user's lease contracts.
 */
public class GetLeaseDetailsList_Request_Model {
    private String trxNo;
    private String userName;

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
