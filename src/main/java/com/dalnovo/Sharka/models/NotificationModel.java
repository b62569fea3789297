/*
 * Holds one notification type: an id plus Arabic and English labels, all strings.
 * parseSoapObjectDetails reads those three named properties from a ksoap2 SoapObject, builds an
 * instance through the three-argument constructor and prints the values. The no-argument
 * constructor leaves each field null for setter-based filling.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class NotificationModel implements Serializable {

	private static final long serialVersionUID = -252290604316507938L;

	public NotificationModel() {
	}

	String notificationTypeId;
	String notificationTypeAr;
	String notificationTypeEn;

	public NotificationModel(String notificationTypeId, String notificationTypeAr, String notificationTypeEn) {
		super();
		this.notificationTypeId = notificationTypeId;
		this.notificationTypeAr = notificationTypeAr;
		this.notificationTypeEn = notificationTypeEn;
	}

	public String getNotificationTypeId() {
		return notificationTypeId;
	}

	public void setNotificationTypeId(String notificationTypeId) {
		this.notificationTypeId = notificationTypeId;
	}

	public String getNotificationTypeAr() {
		return notificationTypeAr;
	}

	public void setNotificationTypeAr(String notificationTypeAr) {
		this.notificationTypeAr = notificationTypeAr;
	}

	public String getNotificationTypeEn() {
		return notificationTypeEn;
	}

	public void setNotificationTypeEn(String notificationTypeEn) {
		this.notificationTypeEn = notificationTypeEn;
	}

	public static NotificationModel parseSoapObjectDetails(SoapObject soap) {

		// Arguments follow id, Arabic, English order. A null property value makes toString() throw
		// NullPointerException, so no model is returned.
		NotificationModel detailsModel = new NotificationModel(soap.getProperty("notificationTypeId").toString(),
				soap.getProperty("notificationTypeAr").toString(), soap.getProperty("notificationTypeEn").toString());

		// Prints the same three values separated by ".."; this is output only and does not touch
		// the model.
		System.out.println(".." + soap.getProperty("notificationTypeId").toString() + ".."

				+ soap.getProperty("notificationTypeAr").toString() + ".."
				+ soap.getProperty("notificationTypeEn").toString());

		return detailsModel;

	}

}
