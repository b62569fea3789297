/*
 * Holds only the request language; there is a setter but no getter, and toString prints the value,
 * or null if unset.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * Request body of GetDepartments.
 */
public class CalculateServiceGetDepartmentRequestBean {
    private String CurrentLanguage;

    public void setCurrentLanguage(String CurrentLanguage) {
        this.CurrentLanguage = CurrentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentLanguage = " + CurrentLanguage + "]";
    }
}
