/*
 * Holds one gender entry: a code plus Arabic and English descriptions, all strings.
 * parseSoapObjectDetails fills a new instance from three named ksoap2 SoapObject properties and
 * prints them. The no-argument constructor leaves all three fields null so they can be filled
 * through the setters.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class GenderModel implements Serializable {

	private static final long serialVersionUID = -8253783461780866646L;
	String genderCode;
	String genderDescAr;
	String genderDescEn;

	public GenderModel(String genderCode, String genderDescAr, String genderDescEn) {
		super();
		this.genderCode = genderCode;
		this.genderDescAr = genderDescAr;
		this.genderDescEn = genderDescEn;
	}

	public GenderModel() {
		super();

	}

	public void setGenderCode(String genderCode) {
		this.genderCode = genderCode;
	}

	public String getGenderCode() {
		return genderCode;
	}

	public String getGenderDescAr() {
		return genderDescAr;
	}

	public void setGenderDescAr(String GenderDescAr) {
		this.genderDescAr = GenderDescAr;
	}

	public String getGenderDescEn() {
		return genderDescEn;
	}

	public void setGenderDescEn(String genderDescEn) {
		this.genderDescEn = genderDescEn;
	}

	public static GenderModel parseSoapObjectDetails(SoapObject soap) {

		// A null property value throws NullPointerException at toString(), before anything is
		// printed.
		GenderModel detailsModel = new GenderModel(soap.getProperty("genderCode").toString(),
				soap.getProperty("genderDescAr").toString(), soap.getProperty("genderDescEn").toString());

		// Printing only; the returned model is unaffected.
		System.out.println(".." + soap.getProperty("genderCode").toString() + ".."

				+ soap.getProperty("genderDescAr").toString() + ".." + soap.getProperty("genderDescEn").toString());

		return detailsModel;

	}
}
