/*
 * Holds one customer's delivery details as strings: name, two telephone numbers, emirate, mailing
 * address and special instructions. It is built either empty or from a JSONObject, and every field
 * is then read and changed through plain getters and setters.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import org.json.JSONObject;

public class EmpostList
{
    private String customerName;

    private String cusSpecialInstruction;

    private String emirates;

    private String cusMailingAddress;

    private String cusTelephoneTwo;

    private String cusTelephoneOne;

    /**
     * Leaves all six fields null until they are set.
     */
    public EmpostList() {
    }

    /**
     * optString gives an empty string for a missing key, so a field from this path is not null
     * where the key is absent. obj itself must be non-null.
     */
    public EmpostList(JSONObject obj)
    {
        this.customerName = obj.optString("customerName");
        this.cusSpecialInstruction = obj.optString("cusSpecialInstruction");
        this.emirates = obj.optString("emirates");
        this.cusMailingAddress = obj.optString("cusMailingAddress");
        this.cusTelephoneOne = obj.optString("cusTelephoneOne");
        this.cusTelephoneTwo = obj.optString("cusTelephoneTwo");
    }

    public String getCustomerName ()
    {
        return customerName;
    }

    public void setCustomerName (String customerName)
    {
        this.customerName = customerName;
    }

    public String getCusSpecialInstruction ()
    {
        return cusSpecialInstruction;
    }

    public void setCusSpecialInstruction (String cusSpecialInstruction)
    {
        this.cusSpecialInstruction = cusSpecialInstruction;
    }

    public String getEmirates ()
    {
        return emirates;
    }

    public void setEmirates (String emirates)
    {
        this.emirates = emirates;
    }

    public String getCusMailingAddress ()
    {
        return cusMailingAddress;
    }

    public void setCusMailingAddress (String cusMailingAddress)
    {
        this.cusMailingAddress = cusMailingAddress;
    }

    public String getCusTelephoneTwo ()
    {
        return cusTelephoneTwo;
    }

    public void setCusTelephoneTwo (String cusTelephoneTwo)
    {
        this.cusTelephoneTwo = cusTelephoneTwo;
    }

    public String getCusTelephoneOne ()
    {
        return cusTelephoneOne;
    }

    public void setCusTelephoneOne (String cusTelephoneOne)
    {
        this.cusTelephoneOne = cusTelephoneOne;
    }

    @Override
    public String toString()
    {
        // Prints under the label "ClassPojo" rather than the class name, and lists telephone two
        // before telephone one.
        return "ClassPojo [customerName = "+customerName+", cusSpecialInstruction = "+cusSpecialInstruction+", emirates = "+emirates+", cusMailingAddress = "+cusMailingAddress+", cusTelephoneTwo = "+cusTelephoneTwo+", cusTelephoneOne = "+cusTelephoneOne+"]";
    }
}
