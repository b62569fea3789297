/*
 * Turns server lookup data for registration into Java lists and display strings. Each parse method
 * walks the children of a SOAP response and hands each child to the matching model's parser.
 * parseList then turns such a model list into an array of English or Arabic labels, for example to
 * fill a picker. The class keeps no state; every method is static.
 */
package com.dalnovo.Sharka.manager;

import com.dalnovo.Sharka.models.CitizenClassificationModel;
import com.dalnovo.Sharka.models.CountriesModel;
import com.dalnovo.Sharka.models.GenderModel;
import com.dalnovo.Sharka.models.IdentityTypeListModel;
import com.dalnovo.Sharka.models.NotificationModel;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class RegistrationManager {

	/**
	 * Needs a non-empty list, because the first element's type picks which getter is used. Every
	 * element is then cast to that type, so a mixed list fails with a ClassCastException, and a
	 * list of any other type yields an array of nulls of the same length. Only "en", in any case,
	 * picks the English getters; any other language picks the Arabic ones. For example, three
	 * GenderModel items with "EN" give three English gender descriptions.
	 */
	public static String[] parseList(List<?> list,String Language)
	{
		// One slot per element, so each output index matches its input index.
		String textArray[] =new String[list.size()];
		Object obj = list.get(0);
		
		if(Language.equalsIgnoreCase("en")){
			if(obj instanceof IdentityTypeListModel){
				for (int i = 0; i < list.size(); i++) {
					IdentityTypeListModel t =(IdentityTypeListModel)list.get(i);
					textArray[i]= t.getIdentityTypeEn();
				}

			}else if(obj instanceof GenderModel){
				for (int i = 0; i < list.size(); i++) {
					GenderModel t =(GenderModel)list.get(i);
					textArray[i]= t.getGenderDescEn();
				}

			}else if(obj instanceof CountriesModel){
				for (int i = 0; i < list.size(); i++) {
					CountriesModel t =(CountriesModel)list.get(i);
					textArray[i]= t.getCountryNameEn();
				}

			}else if(obj instanceof CitizenClassificationModel){
				for (int i = 0; i < list.size(); i++) {
					CitizenClassificationModel t =(CitizenClassificationModel)list.get(i);
					textArray[i]= t.getCitizenTypeEn();
				}

			}else if(obj instanceof NotificationModel){
				for (int i = 0; i < list.size(); i++) {
					NotificationModel t =(NotificationModel)list.get(i);
					textArray[i]= t.getNotificationTypeEn();
				}
			}
		}else{
			if(obj instanceof IdentityTypeListModel){
				for (int i = 0; i < list.size(); i++) {
					IdentityTypeListModel t =(IdentityTypeListModel)list.get(i);
					textArray[i]= t.getIdentityTypeAr();
				}

			}else if(obj instanceof GenderModel){
				for (int i = 0; i < list.size(); i++) {
					GenderModel t =(GenderModel)list.get(i);
					textArray[i]= t.getGenderDescAr();
				}

			}else if(obj instanceof CountriesModel){
				for (int i = 0; i < list.size(); i++) {
					CountriesModel t =(CountriesModel)list.get(i);
					textArray[i]= t.getCountryNameAr();
				}

			}else if(obj instanceof CitizenClassificationModel){
				for (int i = 0; i < list.size(); i++) {
					CitizenClassificationModel t =(CitizenClassificationModel)list.get(i);
					textArray[i]= t.getCitizenTypeAr();
				}

			}else if(obj instanceof NotificationModel){
				for (int i = 0; i < list.size(); i++) {
					NotificationModel t =(NotificationModel)list.get(i);
					textArray[i]= t.getNotificationTypeAr();
				}
			}
		}


		return textArray;
	}
	
	
	/**
	 * Each child property is cast to SoapObject and parsed in order, so the list follows the
	 * response order, and a response with no properties gives an empty list. The four methods
	 * below follow the same steps for their own model.
	 */
	public static List<IdentityTypeListModel> parseIdentityType(SoapObject soapObject)
	{
		List<IdentityTypeListModel> list =new ArrayList<IdentityTypeListModel>();
		// The property count is read once; a child that is not a SoapObject makes the cast fail.
		int count =soapObject.getPropertyCount();
		for (int i =0;i < count ;i++ ){
			IdentityTypeListModel temp =IdentityTypeListModel.parseSoapObjectDetails((SoapObject)soapObject.getProperty(i));
			list.add(temp);
		}
		return list;
	}

	public static List<GenderModel> parseGender(SoapObject soapObject)
	{
		List<GenderModel> list =new ArrayList<GenderModel>();
		int count =soapObject.getPropertyCount();
		for (int i =0;i < count ;i++ ){
			GenderModel temp =GenderModel.parseSoapObjectDetails((SoapObject)soapObject.getProperty(i));
			list.add(temp);
		}
		return list;
	}

	public static List<CountriesModel> parseCountries(SoapObject soapObject)
	{
		List<CountriesModel> list =new ArrayList<CountriesModel>();
		int count =soapObject.getPropertyCount();
		for (int i =0;i < count ;i++ ){
			CountriesModel temp =CountriesModel.parseSoapObjectDetails((SoapObject)soapObject.getProperty(i));
			list.add(temp);
		}
		return list;
	}

	public static List<CitizenClassificationModel> parseCitizenClassification(SoapObject soapObject)
	{
		List<CitizenClassificationModel> list =new ArrayList<CitizenClassificationModel>();
		int count =soapObject.getPropertyCount();
		for (int i =0;i < count ;i++ ){
			CitizenClassificationModel temp =CitizenClassificationModel.parseSoapObjectDetails((SoapObject)soapObject.getProperty(i));
			list.add(temp);
		}
		return list;
	}

	public static List<NotificationModel> parseNotification(SoapObject soapObject)
	{
		List<NotificationModel> list =new ArrayList<NotificationModel>();
		int count =soapObject.getPropertyCount();
		for (int i =0;i < count ;i++ ){
			NotificationModel temp =NotificationModel.parseSoapObjectDetails((SoapObject)soapObject.getProperty(i));
			list.add(temp);
		}
		return list;
	}

}
