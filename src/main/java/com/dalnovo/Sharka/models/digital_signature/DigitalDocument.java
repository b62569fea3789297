package com.dalnovo.Sharka.models.digital_signature;

/**
 * One document of a signing process (Gson): its id and the reference to fetch its content.
 */
public class DigitalDocument {

	private String id;
	private String content;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
}
