package com.dalnovo.Sharka.models;

/**
 * The suggestions form as filled in by the user.
 */
public class SuggestionModel {

	private String name;
	private String email;
	private String subject;
	private String feedback;
	private String image;

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	/**
	 * The attached image as Base64 PNG.
	 */
	public void setImage(String image) {
		this.image = image;
	}
}
