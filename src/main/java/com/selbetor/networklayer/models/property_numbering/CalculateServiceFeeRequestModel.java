/*
 * Request carrying the inputs for a service-fee calculation: an application type, city, suburb and
 * area codes, build area, floor count, a transaction number and a land usage id. All are strings
 * with no parsing or checks, so numeric values such as area and floors travel as text exactly as
 * set. No toString is overridden, so printing an instance shows Object's class name and hash.
 */
package com.selbetor.networklayer.models.property_numbering;

public class CalculateServiceFeeRequestModel {
    private String apptype;

    private String citycode;

    private String suburbCode;

    private String areaCode;

    /**
     * Kept as text, so a value like 120.5 passes on unchanged, with no rounding.
     */
    private String Vbulidarea;

    private String vfloors;

    private String trxNo;

    private String landUsageId;

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getApptype ()
    {
        return apptype;
    }

    public void setApptype (String apptype)
    {
        this.apptype = apptype;
    }

    public String getCitycode ()
    {
        return citycode;
    }

    public void setCitycode (String citycode)
    {
        this.citycode = citycode;
    }

    public String getSuburbCode ()
    {
        return suburbCode;
    }

    public void setSuburbCode (String suburbCode)
    {
        this.suburbCode = suburbCode;
    }

    public String getAreaCode ()
    {
        return areaCode;
    }

    public void setAreaCode (String areaCode)
    {
        this.areaCode = areaCode;
    }

    public String getVbulidarea ()
    {
        return Vbulidarea;
    }

    public void setVbulidarea (String Vbulidarea)
    {
        this.Vbulidarea = Vbulidarea;
    }

    public String getVfloors ()
    {
        return vfloors;
    }

    public void setVfloors (String vfloors)
    {
        this.vfloors = vfloors;
    }

    public String getTrxNo ()
    {
        return trxNo;
    }

    public void setTrxNo (String trxNo)
    {
        this.trxNo = trxNo;
    }

}
