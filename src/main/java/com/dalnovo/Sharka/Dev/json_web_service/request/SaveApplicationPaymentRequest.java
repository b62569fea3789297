/*
 * Posts a save-application-payment call. The bean from the constructor, held in the inherited
 * sharedObject, is copied with the listener, the save URL and the matching response type into a
 * new RequestData for RequestHandler.
 */
package com.dalnovo.Sharka.Dev.json_web_service.request;

import android.content.Context;

import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.RequestData;
import com.dalnovo.Sharka.Dev.json_web_service.RequestHandler;
import com.dalnovo.Sharka.Dev.json_web_service.request.base.BaseRequest;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentRequestBean;
import com.dalnovo.utils.Tags;

public class SaveApplicationPaymentRequest extends BaseRequest {

	Context context;
	JsonResponseListener responseListner;
	

	/**
	 * Must run before postRecordPayment, since the listener is copied into RequestData only when
	 * that method builds it; otherwise the request carries null.
	 */
	public void setResponseListener(JsonResponseListener responseListner) {
		this.responseListner = responseListner;
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param basePaymentRequestBean
	 */
	public SaveApplicationPaymentRequest(Context context, BasePaymentRequestBean basePaymentRequestBean) {
		this.context = context;
		// The bean is sent as the request's sharedModel.
		sharedObject = basePaymentRequestBean;
	}

	
	public void postRecordPayment() {

		RequestData requestData = new RequestData();
		requestData.method = 5;
		requestData.params = null;
		requestData.sharedModel = sharedObject;
		requestData.responseListener = responseListner;
		requestData.url = Tags.URL_SAVE_APPLICATION_PAYMENT;
		requestData.serviceType = Tags.RESPONSE_GET_SAVE_APPLICATION_PAYMENT;

		RequestHandler.executeRequest(requestData);
	}

	
}
