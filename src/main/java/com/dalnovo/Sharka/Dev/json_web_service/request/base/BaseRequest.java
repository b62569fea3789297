package com.dalnovo.Sharka.Dev.json_web_service.request.base;

/**
 * Parent class of all request models
 *
 */
public class BaseRequest {

	/**
	 * Shared object between the request and the response
	 */
	protected Object sharedObject;
	
}
