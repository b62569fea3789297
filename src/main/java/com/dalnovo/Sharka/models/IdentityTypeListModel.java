/*
 * Holds one identity type entry: an id plus Arabic and English labels, kept in private string
 * fields. parseSoapObjectDetails reads the three named properties from a ksoap2 SoapObject, passes
 * them to the three-argument constructor in id, Arabic, English order, and prints them. The
 * no-argument constructor leaves every field null for setter-based filling.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class IdentityTypeListModel implements Serializable {

	private static final long serialVersionUID = 4553760981828721255L;
	private String identityTypeId;
	private String identityTypeAr;
	private String identityTypeEn;

	public IdentityTypeListModel(String identityTypeId, String identityTypeAr, String identityTypeEn) {
		super();
		this.identityTypeId = identityTypeId;
		this.identityTypeAr = identityTypeAr;
		this.identityTypeEn = identityTypeEn;
	}

	public IdentityTypeListModel() {
		super();

	}

	public String getIdentityTypeId() {
		return identityTypeId;
	}

	public void setIdentityTypeId(String identityTypeId) {
		this.identityTypeId = identityTypeId;
	}

	public String getIdentityTypeAr() {
		return identityTypeAr;
	}

	public void setIdentityTypeAr(String identityTypeAr) {
		this.identityTypeAr = identityTypeAr;
	}

	public String getIdentityTypeEn() {
		return identityTypeEn;
	}

	public void setIdentityTypeEn(String identityTypeEn) {
		this.identityTypeEn = identityTypeEn;
	}

	public static IdentityTypeListModel parseSoapObjectDetails(SoapObject soap) {

		// toString() is applied to each value directly, so a null property throws
		// NullPointerException and no model is returned.
		IdentityTypeListModel detailsModel = new IdentityTypeListModel(soap.getProperty("identityTypeId").toString(),
				soap.getProperty("identityTypeAr").toString(), soap.getProperty("identityTypeEn").toString());

		// Echoes the three values separated by ".." to standard output; nothing here changes the
		// model.
		System.out.println(".." + soap.getProperty("identityTypeId").toString() + ".."

				+ soap.getProperty("identityTypeAr").toString() + ".."
				+ soap.getProperty("identityTypeEn").toString());

		return detailsModel;

	}

}
