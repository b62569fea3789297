/*
 * Holds one plot's data as sixteen strings: government numbers, city, area and suburb codes, plot
 * area, a set of "with" fields, the year, and city and area names in Arabic and English. The JSON
 * constructor fills eleven of them. The four names and WithYear are never read from JSON, so they
 * stay null until their setters are called.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import org.json.JSONObject;

public class PlotsList 
{

	private String govNumEntered;
	
	private String areaCode;

	private String plotArea;

	private String suburbCode;

	/**
	 * The "with" fields keep whatever text the JSON held and are not converted to booleans.
	 */
	private String withPlanningCondition;
	
	/**
	 * Not filled by the JSON constructor, like the other three name fields.
	 */
	private String cityNameAr;
	
	private String cityNameEn;
	
	private String areaNameAr;
	
	private String areaNameEn;

	public String getCityNameEn() {
		return cityNameEn;
	}

	public void setCityNameEn(String cityNameEn) {
		this.cityNameEn = cityNameEn;
	}

	public String getCityNameAr() {
		return cityNameAr;
	}

	public void setCityNameAr(String cityNameAr) {
		this.cityNameAr = cityNameAr;
	}

	public String getAreaNameAr() {
		return areaNameAr;
	}

	public void setAreaNameAr(String areaNameAr) {
		this.areaNameAr = areaNameAr;
	}

	public String getAreaNameEn() {
		return areaNameEn;
	}

	public void setAreaNameEn(String areaNameEn) {
		this.areaNameEn = areaNameEn;
	}

	/**
	 * Declared in the middle of the class and also absent from the JSON constructor.
	 */
	private String WithYear;
	
	public String getWithYear() {
		return WithYear;
	}

	public void setWithYear(String withYear) {
		WithYear = withYear;
	}

	private String govNum;

	private String cityCode;

	private String withAnglesDiameters;

	private String withCivilAviation;

	private String withDemarcationSoil;

	private String withInterlock;


	/**
	 * All sixteen fields stay null until set.
	 */
	public PlotsList()
	{
		
	}
	/**
	 * optString turns a missing key into an empty string, so the eleven fields read here are not
	 * null when their keys are absent. obj must be non-null.
	 */
	public PlotsList(JSONObject obj)
	{
		// govNumEntered and govNum come from separate keys and are stored independently, with no
		// check that they agree.
		this.govNumEntered = obj.optString("govNumEntered");
		this.areaCode = obj.optString("areaCode");
		this.plotArea = obj.optString("plotArea");
		this.suburbCode = obj.optString("suburbCode");
		this.govNum = obj.optString("govNum");
		this.cityCode = obj.optString("cityCode");
		this.withPlanningCondition = obj.optString("withPlanningCondition");
		this.withAnglesDiameters = obj.optString("withAnglesDiameters");
		this.withCivilAviation = obj.optString("withCivilAviation");
		this.withDemarcationSoil = obj.optString("withDemarcationSoil");
		this.withInterlock = obj.optString("withInterlock");

	}
	/**
	 * Returns the text exactly as received from JSON or the setter.
	 */
	public String getWithPlanningCondition() {
		return withPlanningCondition;
	}

	public void setWithPlanningCondition(String withPlanningCondition) {
		this.withPlanningCondition = withPlanningCondition;
	}

	public String getGovNumEntered ()
	{
		return govNumEntered;
	}

	public void setGovNumEntered (String govNumEntered)
	{
		this.govNumEntered = govNumEntered;
	}

	public String getAreaCode ()
	{
		return areaCode;
	}

	public void setAreaCode (String areaCode)
	{
		this.areaCode = areaCode;
	}

	public String getPlotArea ()
	{
		return plotArea;
	}

	public void setPlotArea (String plotArea)
	{
		this.plotArea = plotArea;
	}

	public String getSuburbCode ()
	{
		return suburbCode;
	}

	public void setSuburbCode (String suburbCode)
	{
		this.suburbCode = suburbCode;
	}

	public String getGovNum ()
	{
		return govNum;
	}

	public void setGovNum (String govNum)
	{
		this.govNum = govNum;
	}

	public String getCityCode ()
	{
		return cityCode;
	}

	public void setCityCode (String cityCode)
	{
		this.cityCode = cityCode;
	}

	public String getWithAnglesDiameters ()
	{
		return withAnglesDiameters;
	}

	public void setWithAnglesDiameters (String withAnglesDiameters)
	{
		this.withAnglesDiameters = withAnglesDiameters;
	}

	public String getWithCivilAviation ()
	{
		return withCivilAviation;
	}

	public void setWithCivilAviation (String withCivilAviation)
	{
		this.withCivilAviation = withCivilAviation;
	}

	public String getWithDemarcationSoil ()
	{
		return withDemarcationSoil;
	}

	public void setWithDemarcationSoil (String withDemarcationSoil)
	{
		this.withDemarcationSoil = withDemarcationSoil;
	}

	public String getWithInterlock ()
	{
		return withInterlock;
	}

	public void setWithInterlock (String withInterlock)
	{
		this.withInterlock = withInterlock;
	}

	
}
