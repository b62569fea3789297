package com.dalnovo.Sharka.models.digital_signature;

/**
 * One pending task of a signing process (Gson): the page where the user signs.
 */
public class Pending {

	private String url;

	public String getUrl() {
		return url;
	}
}
