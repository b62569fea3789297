/*
 * Sends payment beans to the server through RequestHandler, with two entry points that build the
 * same RequestData apart from the URL. postRecordPayment targets the submit URL and
 * postsaveApplicationPayment targets the save-application URL. Both tag the reply with the submit
 * response type.
 */
package com.dalnovo.Sharka.Dev.json_web_service.request;

import android.content.Context;

import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.RequestData;
import com.dalnovo.Sharka.Dev.json_web_service.RequestHandler;
import com.dalnovo.Sharka.Dev.json_web_service.request.base.BaseRequest;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentRequestBean;
import com.dalnovo.utils.Tags;

public class SubmitRecordPaymentRequest extends BaseRequest {

	Context context;
	JsonResponseListener responseListner;
	

	/**
	 * Set this before posting, because each post method reads the listener only when it builds its
	 * request.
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
	public SubmitRecordPaymentRequest(Context context, BasePaymentRequestBean basePaymentRequestBean) {
		this.context = context;
		sharedObject = basePaymentRequestBean;
	}

	/**
	 * Leaves sharedObject null, so either post method sends a null sharedModel.
	 */
	public SubmitRecordPaymentRequest() {
		
	}

	
	public void postRecordPayment() {

		RequestData requestData = new RequestData();
		requestData.method = 5;
		requestData.params = null;
		requestData.sharedModel = sharedObject;
		requestData.responseListener = responseListner;
		requestData.url = Tags.URL_SUBMIT_RECORD_PAYMENT;
		requestData.serviceType = Tags.RESPONSE_SUBMIT_RECORD_PAYMENT;

		RequestHandler.executeRequest(requestData);
	}

	public void postsaveApplicationPayment() {

		RequestData requestData = new RequestData();
		requestData.method = 5;
		requestData.params = null;
		requestData.sharedModel = sharedObject;
		requestData.responseListener = responseListner;
		requestData.url = Tags.URL_SAVE_APPLICATION_PAYMENT;
		// The service type here is the submit one, so replies from both post methods reach the
		// listener under the same type.
		requestData.serviceType = Tags.RESPONSE_SUBMIT_RECORD_PAYMENT;

		RequestHandler.executeRequest(requestData);
	}
}
