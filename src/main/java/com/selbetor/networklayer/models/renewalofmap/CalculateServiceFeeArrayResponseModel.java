package com.selbetor.networklayer.models.renewalofmap;

import java.util.ArrayList;

/**
 * The fee items of a map renewal; Status "0" is success.
 */
public class CalculateServiceFeeArrayResponseModel {
    private String Status;
    private ArrayList<CalculateServiceFeeResponseModel> FeeChargesForRnewalOfMapsResponseList;

    public String getStatus() {
        return Status;
    }

    public ArrayList<CalculateServiceFeeResponseModel> getFeeChargesForRnewalOfMapsResponseList() {
        return FeeChargesForRnewalOfMapsResponseList;
    }
}
