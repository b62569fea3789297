/*
 * Plain holder of one catalog section's id and its title in two languages; the id is kept as a
 * string, and every field is null until set.
 */
package com.dalnovo.Sharka.models;

/**
 * One service catalog section from the sc_sections table.
 */
public class ServiceCatalogSectionModel {

	private String id;
	private String title_en;
	private String title_ar;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle_en() {
		return title_en;
	}

	public void setTitle_en(String title_en) {
		this.title_en = title_en;
	}

	public String getTitle_ar() {
		return title_ar;
	}

	public void setTitle_ar(String title_ar) {
		this.title_ar = title_ar;
	}
}
