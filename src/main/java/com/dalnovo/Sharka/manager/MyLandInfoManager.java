/*
 * Singleton front for reading stored land records: getCachedLands passes the criteria string
 * straight to the database handler, obtained with the application context, and returns its list
 * unchanged.
 */
package com.dalnovo.Sharka.manager;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.selbetor.networklayer.models.landinfo.LandInfoResponseModelOld;

import java.util.List;

public class MyLandInfoManager {
	private static MyLandInfoManager instance;

	public static MyLandInfoManager getInstance() {
		if (instance == null) {
			instance = new MyLandInfoManager();
		}
		return instance;
	}

	/**
	 * @return List of LandInfoResponseModelOld
	 */
	public List<LandInfoResponseModelOld> getCachedLands(String landCriteria) {
		return DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getLands(landCriteria);
	}
}
