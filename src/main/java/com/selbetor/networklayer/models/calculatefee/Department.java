/*
 * Mutable pair of department id and name with a getter and setter for each; both are plain
 * strings, so any id format is kept unchanged as text.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * One department of the service fee calculator.
 */
public class Department {
    private String DepartmentID;
    private String Departmentname;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public String getDepartmentname() {
        return Departmentname;
    }

    public void setDepartmentname(String Departmentname) {
        this.Departmentname = Departmentname;
    }
}
