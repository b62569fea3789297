/*
 * Provides a lazily created shared instance with no other fields or behaviour.
 */
package com.dalnovo.Sharka.manager;

public class ServiceFeesManager {

	private static ServiceFeesManager instance;

	/**
	 * @return a ServiceFeesManager
	 */
	public static ServiceFeesManager getInstance() {
		if (instance == null) {
			instance = new ServiceFeesManager();
		}
		return instance;
	}
}
