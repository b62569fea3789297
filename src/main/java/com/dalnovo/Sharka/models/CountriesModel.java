/*
 * Holds one country entry as four strings: an active flag, an id, and Arabic and English names.
 * parseSoapObjectDetails fills a new instance from the matching ksoap2 SoapObject properties and
 * prints them to standard output. The setters allow later edits.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class CountriesModel implements Serializable {
	private static final long serialVersionUID = 233756288945605582L;
	String active;
	String countryId;
	String countryNameAr;
	String countryNameEn;

	public CountriesModel(String active, String countryId, String countryNameAr, String countryNameEn) {
		super();
		this.active = active;
		this.countryId = countryId;
		this.countryNameAr = countryNameAr;
		this.countryNameEn = countryNameEn;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCountryNameAr() {
		return countryNameAr;
	}

	public void setCountryNameAr(String countryNameAr) {
		this.countryNameAr = countryNameAr;
	}

	public String getCountryNameEn() {
		return countryNameEn;
	}

	public void setCountryNameEn(String countryNameEn) {
		this.countryNameEn = countryNameEn;
	}

	public static CountriesModel parseSoapObjectDetails(SoapObject soap) {

		// Constructor argument order is active, id, Arabic name, English name. A null property
		// value makes toString() throw NullPointerException before any model exists.
		CountriesModel detailsModel = new CountriesModel(soap.getProperty("active").toString(),
				soap.getProperty("countryId").toString(), soap.getProperty("countryNameAr").toString(),
				soap.getProperty("countryNameEn").toString());

		// Only prints the same four values separated by ".."; the model is already built.
		System.out.println(".." + soap.getProperty("active").toString() + ".."

				+ soap.getProperty("countryId").toString() + ".." + soap.getProperty("countryNameAr").toString() + ".."
				+ soap.getProperty("countryNameEn").toString());

		return detailsModel;

	}
}
