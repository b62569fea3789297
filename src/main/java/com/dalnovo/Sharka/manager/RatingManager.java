/*
 * Fetches the app-store rating link from the server and keeps it both in a static field and in the
 * database. getRatingLink sends a Rating request with platform android only when the device is
 * connected, and otherwise clears the field. getCachedRatingLink reads the stored copy from the
 * database.
 */
package com.dalnovo.Sharka.manager;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.models.RatingLinkModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dorsario.connections.RequestExecutor;

import java.util.HashMap;
import java.util.Map;

public class RatingManager {

	private static RatingManager instance;
	private static RatingLinkModel ratingLinkModel;
	private static String ratingLink;

	/**
	 * @return RatingManager instance
	 */
	public static RatingManager getInstance() {
		if (instance == null) {
			instance = new RatingManager();
		}
		return instance;
	}

	public String getCachedRatingLink() {
		return DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getAppLink();
	}
	
	/**
	 * get app link - rating link
	 */
	public static String getRatingLink() {
		
		// Returns ratingLink as it stands once performRequest returns, so a link set in onSuccess
		// shows up here only if the callback has already run; offline, null is returned.
		if (GlobalUtils.isConnected(SharkaController.getInstance().getApplicationContext(), false)) {
			Map<String, String> request_param = new HashMap<>();
			request_param.put("platform", "android");
			RequestExecutor.performRequest("Rating", request_param, RatingLinkModel.class,
					new OnPostExecutorListener() {
						@Override
						public void onSuccess(Object result, boolean isCacheJSON) {
							ratingLinkModel = (RatingLinkModel) result;
							// A null model, null link or empty link is ignored, leaving both the
							// field and the stored link as they were.
							if(ratingLinkModel != null && ratingLinkModel.getApp_store_link() != null && !ratingLinkModel.getApp_store_link().equals("")){
								ratingLink = ratingLinkModel.getApp_store_link();
								saveRatingLink(ratingLinkModel.getApp_store_link());
							}
						}

						@Override
						public void onError(Object result, boolean isCacheJSON) {
						}
					});
		}
		else{
			ratingLink =null;
		}
		
		return ratingLink;
	}
	
	/**
	 * save the link 
	 * @param link of the App
	 */
	private static void saveRatingLink(String link) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).insertAppLink(link);
	}
	
}
