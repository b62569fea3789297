/*
 * Builds a payment-recording call and hands it to RequestHandler. The bean given to the
 * constructor is kept in the inherited sharedObject, and postRecordPayment packs it, the listener,
 * the URL and the service type into a fresh RequestData.
 */
package com.dalnovo.Sharka.Dev.json_web_service.request;

import android.content.Context;

import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.RequestData;
import com.dalnovo.Sharka.Dev.json_web_service.RequestHandler;
import com.dalnovo.Sharka.Dev.json_web_service.request.base.BaseRequest;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BaseLandInfoBean;
import com.dalnovo.utils.Tags;

public class RecordPaymentRequest extends BaseRequest {

	Context context;
	JsonResponseListener responseListner;
	

	/**
	 * Call this before postRecordPayment, because the listener is read only while the request is
	 * built. A later call does not change a request that was already sent, and if it is never
	 * called the request carries a null listener.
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
	public RecordPaymentRequest(Context context, BaseLandInfoBean basePaymentRequestBean) {
		this.context = context;
		// The bean becomes the sharedModel of every request posted from this object.
		sharedObject = basePaymentRequestBean;
	}

	public RecordPaymentRequest() {
		
	}

	
	public void postRecordPayment() {

		RequestData requestData = new RequestData();
		requestData.method = 5;
		requestData.params = null;
		requestData.sharedModel = sharedObject;
		requestData.responseListener = responseListner;
		requestData.url = Tags.URL_RECORD_PAYMENT;
		requestData.serviceType = Tags.RESPONSE_RECORD_PAYMENT;

		RequestHandler.executeRequest(requestData);
	}

	
}
