/*
 * Holds one city's code and its English and Arabic names as plain strings filled through setters;
 * Landquery builds one for each kept row of the Cities reply.
 */
package com.dalnovo.Sharka.Dev;

public class CitiesModel {

	private String CITY_NAME_ENG;

	private String CITY_NAME_ARA;

	private String CITY_CODE;

	public String getCITY_NAME_ENG() {
		return CITY_NAME_ENG;
	}

	public void setCITY_NAME_ENG(String CITY_NAME_ENG) {
		this.CITY_NAME_ENG = CITY_NAME_ENG;
	}

	public String getCITY_NAME_ARA() {
		return CITY_NAME_ARA;
	}

	public void setCITY_NAME_ARA(String CITY_NAME_ARA) {
		this.CITY_NAME_ARA = CITY_NAME_ARA;
	}

	public String getCITY_CODE() {
		return CITY_CODE;
	}

	public void setCITY_CODE(String CITY_CODE) {
		this.CITY_CODE = CITY_CODE;
	}

}
