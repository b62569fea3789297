package com.selbetor.networklayer.models.calculatefee;

/**
 * Answer of GetDepartments; the array is null when the server sends none.
 */
public class CalculateServiceGetDepartmentResponseBean {
    private Department[] Department;

    public Department[] getDepartment() {
        return Department;
    }
}
