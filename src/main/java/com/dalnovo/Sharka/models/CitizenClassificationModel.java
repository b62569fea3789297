/*
 * Holds one citizen classification entry as four strings: an active flag, Arabic and English
 * labels, and an id. parseSoapObjectDetails copies these four named properties from a ksoap2
 * SoapObject into a new instance and echoes them to standard output. The setters let callers
 * change any field afterwards.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class CitizenClassificationModel implements Serializable {
	private static final long serialVersionUID = 3846497008011693412L;
	String active;
	String citizenTypeAr;
	String citizenTypeEn;
	String citizenTypeId;

	public CitizenClassificationModel(String active, String citizenTypeAr, String citizenTypeEn, String citizenTypeId) {
		super();
		this.active = active;
		this.citizenTypeAr = citizenTypeAr;
		this.citizenTypeEn = citizenTypeEn;
		this.citizenTypeId = citizenTypeId;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getCitizenTypeAr() {
		return citizenTypeAr;
	}

	public void setCitizenTypeAr(String citizenTypeAr) {
		this.citizenTypeAr = citizenTypeAr;
	}

	public String getCitizenTypeEn() {
		return citizenTypeEn;
	}

	public void setCitizenTypeEn(String citizenTypeEn) {
		this.citizenTypeEn = citizenTypeEn;
	}

	public String getCitizenTypeId() {
		return citizenTypeId;
	}

	public void setCitizenTypeId(String citizenTypeId) {
		this.citizenTypeId = citizenTypeId;
	}

	public static CitizenClassificationModel parseSoapObjectDetails(SoapObject soap) {

		// toString() is called on each property value directly, so a null value throws
		// NullPointerException instead of producing a model with a null field.
		CitizenClassificationModel detailsModel = new CitizenClassificationModel(soap.getProperty("active").toString(),
				soap.getProperty("citizenTypeAr").toString(), soap.getProperty("citizenTypeEn").toString(),
				soap.getProperty("citizenTypeId").toString());

		// Reads the four properties a second time only to print them joined by ".."; the returned
		// model does not depend on this output.
		System.out.println(".." + soap.getProperty("active").toString() + ".."

				+ soap.getProperty("citizenTypeAr").toString() + ".." + soap.getProperty("citizenTypeEn").toString()
				+ ".." + soap.getProperty("citizenTypeId").toString());

		return detailsModel;

	}
}
