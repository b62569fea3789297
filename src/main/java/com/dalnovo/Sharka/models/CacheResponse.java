/*
 * Carries a single int that Gson maps to and from the JSON key "remaining_hours"; if the key is
 * absent the value stays 0, since Java starts int fields at zero.
 */
package com.dalnovo.Sharka.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CacheResponse implements Serializable {

	private static final long serialVersionUID = -1884397016353744301L;

	@SerializedName("remaining_hours")
	@Expose
	private int remainingHours;

	/**
	 * @return the remainingHours
	 */
	public int getRemainingHours() {
		return remainingHours;
	}

	/**
	 * @param remainingHours the remainingHours to set
	 */
	public void setRemainingHours(int remainingHours) {
		this.remainingHours = remainingHours;
	}

}
