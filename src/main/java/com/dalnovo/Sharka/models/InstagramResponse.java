package com.dalnovo.Sharka.models;

/**
 * One post of the Instagram media feed (Gson). An album carries its items in children.
 */
public class InstagramResponse {

	private String id;
	private String caption;
	private String media_type;
	private String media_url;
	private String thumbnail_url;
	private String timestamp;
	private InstagramChildren children;

	public String getId() {
		return id;
	}

	public String getCaption() {
		return caption;
	}

	public String getMedia_type() {
		return media_type;
	}

	public String getMedia_url() {
		return media_url;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public InstagramChildren getChildren() {
		return children;
	}
}
