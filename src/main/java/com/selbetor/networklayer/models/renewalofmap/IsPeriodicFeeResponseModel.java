package com.selbetor.networklayer.models.renewalofmap;

/**
 * Whether the periodic fee of granted maps is enabled.
 */
public class IsPeriodicFeeResponseModel {
    private boolean IsPeriodicFeeEnable;

    public boolean getIsPeriodicFeeEnable() {
        return IsPeriodicFeeEnable;
    }

    @Override
    public String toString() {
        return "ClassPojo [IsPeriodicFeeEnable = " + IsPeriodicFeeEnable + "]";
    }
}
