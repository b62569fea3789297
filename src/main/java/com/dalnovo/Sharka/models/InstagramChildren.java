/*
 * Wraps a list of InstagramResponse items. The list starts empty rather than null until setData
 * replaces it.
 */
package com.dalnovo.Sharka.models;

import java.util.ArrayList;

public class InstagramChildren {
	ArrayList<InstagramResponse> data = new ArrayList<InstagramResponse>();

	public ArrayList<InstagramResponse> getData() {
		return data;
	}

	public void setData(ArrayList<InstagramResponse> data) {
		this.data = data;
	}

}
