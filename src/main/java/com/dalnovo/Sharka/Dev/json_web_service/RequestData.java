/*
 * Holds one request: method (one of the constants) picks RequestHandler's sender, serviceType is
 * echoed to the listener, and sharedModel is read only for POST_JSON.
 */
package com.dalnovo.Sharka.Dev.json_web_service;

import java.util.Map;

public class RequestData {
	public static final int GET = 1;
	public static final int POST = 2;
	public static final int JSON = 3;
	public static final int MULTIPART = 4;
	public static final int POST_JSON = 5;
	public int method;
	public int serviceType;
	public JsonResponseListener responseListener;
	public String url;
	public Map<String, ?> params;
	public Object sharedModel;

}
