/*
 * Carries a single string that Gson maps to and from the JSON key "app_store_link". It is
 * Serializable with a fixed serialVersionUID.
 */
package com.dalnovo.Sharka.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatingLinkModel implements Serializable {

	private static final long serialVersionUID = -8466967196361676454L;

	@SerializedName("app_store_link")
	@Expose
	String app_store_link;

	/**
	 * @return the app_store_link
	 */
	public String getApp_store_link() {
		return app_store_link;
	}

	/**
	 * @param app_store_link the app_store_link to set
	 */
	public void setApp_store_link(String app_store_link) {
		this.app_store_link = app_store_link;
	}

}
