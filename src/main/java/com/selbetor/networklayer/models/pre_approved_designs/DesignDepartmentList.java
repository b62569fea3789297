/*
 * Despite the "List" in its name, each instance holds a single department entry: one id and one
 * display name, both strings. It has plain accessors and a debug toString.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class DesignDepartmentList {
    private String DesignDepartmentId;

    private String DesignDepartment;

    public String getDesignDepartmentId ()
    {
        return DesignDepartmentId;
    }

    public void setDesignDepartmentId (String DesignDepartmentId)
    {
        this.DesignDepartmentId = DesignDepartmentId;
    }

    public String getDesignDepartment ()
    {
        return DesignDepartment;
    }

    public void setDesignDepartment (String DesignDepartment)
    {
        this.DesignDepartment = DesignDepartment;
    }

    @Override
    public String toString()
    {
        // Fields print in declaration order, with the id first.
        return "ClassPojo [DesignDepartmentId = "+DesignDepartmentId+", DesignDepartment = "+DesignDepartment+"]";
    }
}
