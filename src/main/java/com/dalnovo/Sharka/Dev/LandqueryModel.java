/*
 * Holds one land record as nine strings: coordinates, the area code, the gove_num key, and the
 * lu_height, LEN, AREA, ARABIC_NAME and LU_SUB_TYPE values. Each has a getter and a setter, and
 * none is checked.
 */
package com.dalnovo.Sharka.Dev;

public class LandqueryModel {
	private String longitude;
	private String latitude;
	private String areacode;
	private String gove_num;
	private String lu_height;
	private String LEN;
	private String AREA;
	private String ARABIC_NAME;
	private String LU_SUB_TYPE;

	public String getGove_num() {
		return gove_num;
	}
	public void setGove_num(String gove_num) {
		this.gove_num = gove_num;
	}

	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public String getLu_height() {
		return lu_height;
	}
	public void setLu_height(String lu_height) {
		this.lu_height = lu_height;
	}

	public String getLEN() {
		return LEN;
	}
	public void setLEN(String LEN) {
		this.LEN = LEN;
	}

	public String getAREA() {
		return AREA;
	}
	public void setAREA(String AREA) {
		this.AREA = AREA;
	}

	public String getARABIC_NAME() {
		return ARABIC_NAME;
	}
	public void setARABIC_NAME(String ARABIC_NAME) {
		this.ARABIC_NAME = ARABIC_NAME;
	}

	public String getLU_SUB_TYPE() {
		return LU_SUB_TYPE;
	}
	public void setLU_SUB_TYPE(String LU_SUB_TYPE) {
		this.LU_SUB_TYPE = LU_SUB_TYPE;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}


	/**
	 * Every argument is a String and is matched by position, so swapping two, such as longitude
	 * and latitude, still compiles; the order is longitude, latitude, areacode, gove_num,
	 * lu_height, LEN, AREA, ARABIC_NAME, LU_SUB_TYPE.
	 */
	public LandqueryModel(String longitude, String latitude,String areacode,String gove_num,String lu_height,
						  String LEN,String AREA,String ARABIC_NAME ,String LU_SUB_TYPE){
		this.longitude=longitude;
		this.latitude=latitude;   this.areacode=areacode; this.gove_num=gove_num;
		this.lu_height=lu_height;
		this.LEN=LEN;
		this.AREA=AREA;
		this.ARABIC_NAME=ARABIC_NAME;
		this.LU_SUB_TYPE=LU_SUB_TYPE;

	}

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public LandqueryModel(){

	}

}
