/*
 * Serializable class with no fields and only an empty public constructor.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

public class ResponseModel implements Serializable {

	private static final long serialVersionUID = 5981661398435370246L;

	/**
	 * Nothing is initialised here; the constructor has no body.
	 */
	public ResponseModel() {

	}

}
