package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

import java.util.ArrayList;

/**
 * Answer of GetLeaseDetailsList; the list is null when the server sends none.
 */
public class GetLeaseDetailsList_Response_Model {
    private ArrayList<MyContractList> leaseDetailsList;

    public ArrayList<MyContractList> getLeaseDetailsList() {
        return leaseDetailsList;
    }
}
