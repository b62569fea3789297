package com.selbetor.networklayer.models.calculatefee;

/**
 * Answer of GetServiceByID: whether the service needs the extra field, and its hint.
 */
public class CalculateServiceGetServiceByIDResponseBean {
    private String IsExtraField;
    private String Hint;

    public String getIsExtraField() {
        return IsExtraField;
    }

    public String getHint() {
        return Hint;
    }
}
