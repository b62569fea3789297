package com.dalnovo.Sharka.models;

/**
 * One CMS section (NM GET_SECTIONS, cached in others). has_leaf tells that it holds sub-sections;
 * the id goes to the next screen as a long extra.
 */
public class SectionModel {

	private long id;
	private String name;
	private boolean has_leaf;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isHas_leaf() {
		return has_leaf;
	}

	public void setHas_leaf(boolean has_leaf) {
		this.has_leaf = has_leaf;
	}
}
