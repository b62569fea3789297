/*
 * Builds one request per server operation. Each method fills a string map of fields, wraps it in a
 * RequestData with a URL and a response code from Tags, and hands it to RequestHandler. The
 * callback later reports the result to a listener along with that code, so one listener can serve
 * many calls. JSON requests go through RequestHandler.executeRequest, while file uploads call
 * RequestHandler.sendMultipartRequest directly. Most methods get the listener by casting the given
 * Context or Fragment to JsonResponseListener; the others take it as an argument. Requests run
 * asynchronously, so each method returns before any response arrives.
 */
package com.dalnovo.Sharka.Dev.json_web_service;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.plan.RegisterUserBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentRequestBean;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class JsonServiceCaller {
	JsonResponseListener responseListner;
	Context context;
	public JsonServiceCaller(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Casts the constructor's context to the listener, throwing ClassCastException if that context
	 * does not implement JsonResponseListener; the request methods below use their own context or
	 * listener argument instead.
	 */
	public void setResponseListener(){
		responseListner = (JsonResponseListener)context;
	}
	/**
	 * Requests the suggestion categories with the current language as the only field; the cast of
	 * context throws ClassCastException before anything is sent if it is not a
	 * JsonResponseListener.
	 */
	public void callGetAllSuggestioncategory(Context context){


		HashMap<String, String> params = new HashMap<>();
		// The language value is appended to an empty string because the params map holds only
		// String values.
		params.put("CurrentLanguage", CommonObjects.getLanguageinInt()+"" );

		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_GET_ALL_SUGGESTION_CATEGORY;
		requestData.serviceType = Tags.RESPONSE_GET_ALL_SUGGESTION_CATEGORY;
		RequestHandler.executeRequest(requestData);

	}
	/**
	 * The paging values are sent exactly as given, with no range check here. This method takes
	 * pageNo before userId, while callGetMySuggestions takes userId first, so the argument order
	 * must be watched at call sites.
	 */
	public void callGetVoteForSuggestions(Context context, String pageNo,String pageSize,String userId){
		HashMap<String, String> params = new HashMap<>();
		params.put("CurrentLanguage", CommonObjects.getLanguageinInt()+"" );
		params.put("PageNo",pageNo);
		params.put("Pagesize", pageSize);
		params.put("UserId", userId);

		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_GET_VOTE_FOR_SUGGESTION;
		requestData.serviceType = Tags.RESPONSE_GET_VOTE_FOR_SUGGESTION;
		RequestHandler.executeRequest(requestData);
	}
	public void callGetMySuggestions(Context context,String userId,String pageNo,String pageSize){
		HashMap<String, String> params = new HashMap<>();
		params.put("CurrentLanguage", CommonObjects.getLanguageinInt()+"" );
		params.put("UserId",userId);
		params.put("PageNo", pageNo);
		params.put("Pagesize", pageSize);

		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_GET_MY_SUGGESTION;
		requestData.serviceType = Tags.RESPONSE_GET_MY_SUGGESTION;
		RequestHandler.executeRequest(requestData);
	}
	/**
	 * Sends a single vote; unlike the listing calls, it carries no CurrentLanguage field.
	 */
	public void callVoteForSuggestion(Context context,String suggestionId,String userId,String vote){
		HashMap<String, String> params = new HashMap<>();
		params.put("SuggestionId",suggestionId);
		params.put("UserId",userId);
		params.put("Vote",vote);

		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_VOTE_FOR_SUGGESTION;
		requestData.serviceType = Tags.RESPONSE_VOTE_FOR_SUGGESTION;
		RequestHandler.executeRequest(requestData);
	}
	/**
	 * Takes a Fragment rather than a Context, and casts that Fragment to the listener, so it must
	 * implement JsonResponseListener. The map gets sixteen entries: one for each string argument,
	 * one for the joined image list and one for CurrentLanguage. Key case differs between entries
	 * (SuggestionCategoryId versus city), so keys must be kept exactly as written.
	 */
	public void callAddSuggestion(Fragment context, String suggestionCategoryId, String city, String area, String address, String nearestLandMark, String description, String longitude,String latitude,ArrayList<String> arrImages,String name,String email,String mobile,String userId,String firstName,String lastName){

		HashMap<String, String> params = new HashMap<>();
		params.put("SuggestionCategoryId",suggestionCategoryId);
		params.put("city",city);
		params.put("area",area);
		params.put("address",address);
		params.put("nearestlandmark",nearestLandMark);
		params.put("description",description);
		params.put("longitude",longitude);
		params.put("latitude",latitude);
		// The image list is sent as one comma-separated string, e.g. ["a.jpg", "b.jpg"] becomes
		// "a.jpg,b.jpg"; an empty list gives an empty string.
		params.put("images", TextUtils.join(",", arrImages));
		params.put("name",name);
		params.put("email",email);
		params.put("mobile",mobile);
		params.put("CurrentLanguage",CommonObjects.getLanguageinInt()+"");
		params.put("UserId",userId);
		params.put("firstName",firstName);
		params.put("lastName",lastName);

		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_ADD_SUGGESTION;
		requestData.serviceType = Tags.RESPONSE_ADD_SUGGESTION;
		RequestHandler.executeRequest(requestData);
	}
	/**
	 * Uploads the file at fullFilePath as the multipart field fileUpload, and the context, cast to
	 * the listener, receives the result.
	 */
	public void callPostFile(Context context, String fullFilePath){
		HashMap<String, String> params = new HashMap<>();
		params.put("fileUpload", fullFilePath);
		RequestData requestData = new RequestData();
		requestData.method =RequestData.MULTIPART;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_POST_FILE;
		requestData.serviceType = Tags.RESPONSE_POST_FILE;
		// The RequestData only gathers the url, the code and the listener. executeRequest has no
		// MULTIPART case, so the upload goes straight to sendMultipartRequest, and the params map
		// is not sent.
		RequestHandler.sendMultipartRequest(requestData.serviceType,"fileUpload",new File(fullFilePath),requestData.responseListener,requestData.url);
	}
	/**
	 * Same upload as callPostFile, but the listener comes from the argument, so the caller need
	 * not be the context; context is not read.
	 */
	public void callPostFileFragment(Context context,JsonResponseListener responseListener, String fullFilePath){
		HashMap<String, String> params = new HashMap<>();
		params.put("fileUpload", fullFilePath);
		RequestData requestData = new RequestData();
		requestData.method =RequestData.MULTIPART;
		requestData.params = params;
		requestData.responseListener = responseListener;
		requestData.url = Tags.URL_POST_FILE;
		requestData.serviceType = Tags.RESPONSE_POST_FILE;
		RequestHandler.sendMultipartRequest(requestData.serviceType,"fileUpload",new File(fullFilePath),requestData.responseListener,requestData.url);
	}
	/**
	 * Differs from callPostFileFragment only in its response code, which lets one listener tell
	 * this upload's result apart from other uploads sent to the same URL.
	 */
	public void callPostFileFragmentOptional(Context context,JsonResponseListener responseListener, String fullFilePath){
		HashMap<String, String> params = new HashMap<>();
		params.put("fileUpload", fullFilePath);
		RequestData requestData = new RequestData();
		requestData.method =RequestData.MULTIPART;
		requestData.params = params;
		requestData.responseListener = responseListener;
		requestData.url = Tags.URL_POST_FILE;
		requestData.serviceType = Tags.RESPONSE_POST_FILE_OPTIONAL;
		RequestHandler.sendMultipartRequest(requestData.serviceType,"fileUpload",new File(fullFilePath),requestData.responseListener,requestData.url);
	}
	/**
	 * Same upload again with its own response code, so the listener can route this result
	 * separately.
	 */
	public void callPostFileBuildingCompletionCertificate(Context context,JsonResponseListener responseListener, String fullFilePath){
		HashMap<String, String> params = new HashMap<>();
		params.put("fileUpload", fullFilePath);
		RequestData requestData = new RequestData();
		requestData.method =RequestData.MULTIPART;
		requestData.params = params;
		requestData.responseListener = responseListener;
		requestData.url = Tags.URL_POST_FILE;
		requestData.serviceType = Tags.RESPONSE_POST_FILE_BUILDING_COMPLETION_CERTIFICATE;
		RequestHandler.sendMultipartRequest(requestData.serviceType,"fileUpload",new File(fullFilePath),requestData.responseListener,requestData.url);
	}
	/**
	 * Registers a user from the bean's name, email and mobile plus the current language; no other
	 * bean field is sent.
	 */
	public void callAddNewUser(Context context, RegisterUserBean registerUserBean){

		HashMap<String, String> params = new HashMap<>();
		params.put("CurrentLanguage", CommonObjects.getLanguageinInt()+"" );
		params.put("name",registerUserBean.getName());
		params.put("email",registerUserBean.getEmail());

		params.put("mobile",registerUserBean.getMobile());


		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = (JsonResponseListener) context;
		requestData.url = Tags.URL_ADD_NEW_USER;
		requestData.serviceType = Tags.RESPONSE_ADD_NEW_USER;
		RequestHandler.executeRequest(requestData);

	}
	/**
	 * Flattens the transaction bean into a string map. Values appended to "" become text even when
	 * they are numbers, and a null object becomes the string "null". Values put directly, such as
	 * GovNum or OrderNo, stay null when null, and getJsonFromMap then sends them as JSON null.
	 */
	public void callSaveAppliactionPayment(JsonResponseListener responseListener,TransactionListBean transactionListBean){

		HashMap<String, String> params = new HashMap<>();

		params.put("Amount",transactionListBean.getAmount()+"" );
		params.put("UserName",transactionListBean.getUserName()+"" );
		params.put("AppTypeId",transactionListBean.getAppTypeId()+"" );
		params.put("AreaCode",transactionListBean.getAreaCode()+"" );
		params.put("CityCode",transactionListBean.getCityCode()+"" );
		params.put("ExpectedDeliveryDate",transactionListBean.getExpectedDeliveryDate() );
		params.put("GovNum",transactionListBean.getGovNum() );

		params.put("LandUsageId",transactionListBean.getLandUsageId()+"" );
		params.put("MobileNo",transactionListBean.getMobileNo()+"" );

		params.put("OrderNo",transactionListBean.getOrderNo() );

		params.put("OwnerName",transactionListBean.getOwnerName() );

		params.put("PlotArea",transactionListBean.getPlotArea() );
		params.put("PropertyNo",transactionListBean.getPropertyNo() );

		params.put("StatusId",transactionListBean.getStatusId()+"" );
		params.put("SubmissionDate",transactionListBean.getSubmissionDate() );

		params.put("SuburbCode",transactionListBean.getSuburbCode() );
		params.put("TrxNo",transactionListBean.getTrxNo() );
		params.put("TrxTypeId",transactionListBean.getTrxTypeId()+"" );
		params.put("WorkflowStatusId",transactionListBean.getWorkflowStatusId()+"" );


		RequestData requestData = new RequestData();
		requestData.method =RequestData.JSON;
		requestData.params = params;
		requestData.responseListener = responseListener;
		requestData.url = Tags.URL_SAVE_APPLICATION_DETAIL;
		requestData.serviceType = Tags.RESPONSE_GET_SAVE_APPLICATION_DETAIL;
		RequestHandler.executeRequest(requestData);


	}
	/**
	 * Sends the receipt, reference, status and payment-method fields unchanged, so a null getter
	 * result becomes JSON null in the body. It uses a URL and response code different from
	 * callSaveAppliactionPayment.
	 */
	public void callSaveApplicationPayment(JsonResponseListener responseListener, BasePaymentRequestBean basePaymentRequestBean){

		HashMap<String, String> params=new HashMap<>();
		params.put("RecieptNo",basePaymentRequestBean.getRecieptNo());
		params.put("ReferenceNo",basePaymentRequestBean.getReferenceNo());
		params.put("RecieptDate",basePaymentRequestBean.getRecieptDate());
		params.put("StatusCode",basePaymentRequestBean.getStatusCode());
        params.put("PayVCode",basePaymentRequestBean.getPayVCode());
        params.put("PaymentMethod",basePaymentRequestBean.getPaymentMethod());

		RequestData requestData=new RequestData();
		requestData.method=RequestData.JSON;
		requestData.params=params;
		requestData.responseListener=responseListener;
		requestData.url=Tags.URL_SAVE_APPLICATION_PAYMENT;
		requestData.serviceType=Tags.RESPONSE_GET_SAVE_APPLICATION_PAYMENT;
		RequestHandler.executeRequest(requestData);
	}
}
