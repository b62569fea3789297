package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * Asks for the site plan of a transaction of a user.
 */
public class GetSitePlanDetailsPhysicalPlanningRequestModel {
    private String TrxNo;
    private String Username;

    public void setTrxNo(String trxNo) {
        TrxNo = trxNo;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
