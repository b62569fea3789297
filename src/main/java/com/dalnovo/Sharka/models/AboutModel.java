package com.dalnovo.Sharka.models;

/**
 * One about-us page as cached in the about_us table: its names and HTML file per language.
 */
public class AboutModel {

	private String id;
	private String name_en;
	private String name_ar;
	private String file_en;
	private String file_ar;

	public void setId(String id) {
		this.id = id;
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getName_ar() {
		return name_ar;
	}

	public void setName_ar(String name_ar) {
		this.name_ar = name_ar;
	}

	public void setFile_en(String file_en) {
		this.file_en = file_en;
	}

	public void setFile_ar(String file_ar) {
		this.file_ar = file_ar;
	}
}
