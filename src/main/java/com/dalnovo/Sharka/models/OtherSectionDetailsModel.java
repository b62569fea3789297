package com.dalnovo.Sharka.models;

import com.google.gson.annotations.Expose;

/**
 * The HTML content of one CMS section (RequestExecutor "SectionContent", cached in others).
 */
public class OtherSectionDetailsModel {

	@Expose
	private long id;
	@Expose
	private String content;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
