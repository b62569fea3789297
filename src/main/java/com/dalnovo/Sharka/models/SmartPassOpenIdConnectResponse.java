package com.dalnovo.Sharka.models;

/**
 * The token answer of the SmartPass OpenID Connect token endpoint (Gson).
 */
public class SmartPassOpenIdConnectResponse {

	private String access_token;
	private String id_token;

	public String getAccess_token() {
		return access_token;
	}

	public String getId_token() {
		return id_token;
	}
}
