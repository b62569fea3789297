/*
 * Mutable holder for one news item, with a SOAP reader that fills only id, title, thumb and, on
 * request, description. date can only be set here through setDate; this class has no getter for
 * it.
 */
package com.dalnovo.Sharka.models;

import com.dalnovo.Sharka.util.Defines;

import org.ksoap2.serialization.SoapObject;

/**
 * One news item: from the news table, a SOAP news row or an Instagram post.
 */
public class NewsModel {

	private String id;
	private String title;
	private String description;
	private String thumb;
	private String date;

	public NewsModel() {
	}

	public NewsModel(String id, String title, String description, String thumb) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.thumb = thumb;
	}

	/**
	 * Reads one news row; the description is read only when withDescription is set.
	 */
	public static NewsModel parseSoapObject(SoapObject soap, boolean withDescription) {
		NewsModel news = new NewsModel();
		news.id = property(soap, Defines.NEWS_ID);
		news.title = property(soap, Defines.NEWS_TITLE);
		news.thumb = property(soap, Defines.NEWS_ICON);
		if (withDescription) {
			// Without withDescription the description stays null, so screens that show the text
			// need rows parsed with it set.
			news.description = property(soap, Defines.NEWS_DESCRITPION);
		}
		return news;
	}

	/**
	 * Returns null rather than failing when the row lacks the property, so each field of a partial
	 * row is left null.
	 */
	private static String property(SoapObject soap, String name) {
		return soap.hasProperty(name) ? soap.getPropertyAsString(name) : null;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
