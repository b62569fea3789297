/*
 * Plain holder of one branch's contact data, filled either through the full constructor or through
 * the no-argument constructor and the setters. Nothing is validated or parsed, so the coordinates
 * stay strings until a caller converts them. Each name and address is stored once per language,
 * and the caller chooses which one to show.
 */
package com.dalnovo.Sharka.models;

/**
 * One branch office shown on the contact-us map. Coordinates are decimal-degree strings; lang
 * holds the longitude.
 */
public class BranchModel {

	private String id;
	private String branch_name_ar;
	private String branch_name_en;
	private String lat;
	private String lang;
	private String tel;
	private String fax;
	private String mail;
	private String address_en;
	private String address_ar;

	public BranchModel() {
	}

	/**
	 * The argument order puts the Arabic name before the English one and latitude before
	 * longitude, while the address pair is English first; swapping these same-typed strings still
	 * compiles but mixes up the fields.
	 */
	public BranchModel(String id, String branch_name_ar, String branch_name_en, String lat, String lang, String tel,
			String fax, String mail, String address_en, String address_ar) {
		this.id = id;
		this.branch_name_ar = branch_name_ar;
		this.branch_name_en = branch_name_en;
		this.lat = lat;
		this.lang = lang;
		this.tel = tel;
		this.fax = fax;
		this.mail = mail;
		this.address_en = address_en;
		this.address_ar = address_ar;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBranch_name_ar() {
		return branch_name_ar;
	}

	public void setBranch_name_ar(String branch_name_ar) {
		this.branch_name_ar = branch_name_ar;
	}

	public String getBranch_name_en() {
		return branch_name_en;
	}

	public void setBranch_name_en(String branch_name_en) {
		this.branch_name_en = branch_name_en;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getAddress_en() {
		return address_en;
	}

	public void setAddress_en(String address_en) {
		this.address_en = address_en;
	}

	public String getAddress_ar() {
		return address_ar;
	}

	public void setAddress_ar(String address_ar) {
		this.address_ar = address_ar;
	}
}
