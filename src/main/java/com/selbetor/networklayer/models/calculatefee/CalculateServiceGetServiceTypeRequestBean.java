/*
 * Holds the language and the department id used to ask for service types, so a department id must
 * be known first; fields are set through setters and only toString reads them.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * Request body of GetServiceType: the service types of one department.
 */
public class CalculateServiceGetServiceTypeRequestBean {
    private String CurrentLanguage;
    private String DepartmentID;

    public void setCurrentLanguage(String CurrentLanguage) {
        this.CurrentLanguage = CurrentLanguage;
    }

    public void setDepartmentID(String DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentLanguage = " + CurrentLanguage + ", DepartmentID = " + DepartmentID + "]";
    }
}
