/*
 * Callback that receives each request's service type, any exception, and the parsed JSON response
 * or null.
 */
package com.dalnovo.Sharka.Dev.json_web_service;

import org.json.JSONObject;

public interface JsonResponseListener {
	public void onResponseListener(int serviceType, Exception e, JSONObject json);
}
