/*
 * Sends HTTP requests with Ion and reports the results through JsonResponseListener.
 * executeRequest picks a sender from RequestData.method, while sendMultipartRequest is public and
 * is called directly for file uploads. The JSON, POST_JSON and multipart senders share one
 * callback pattern. On completion they parse the response body into a JSONObject and pass it to
 * the listener with the request's service type. When there is no response or the body is not a
 * JSON object, they pass the exception and a null object instead. Helpers turn a params map into a
 * query string, a JSON body or form parameters.
 */
package com.dalnovo.Sharka.Dev.json_web_service;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.MyLog;
import com.selbetor.utils.logger.Log4a;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHandler {

	/**
	 * Log prefix; " GET" or " JSON" is appended to it to show which helper logged.
	 */
	private static String TAG = "SDTPS REQUEST";

	/**
	 * Casts params to a String map without a check. MULTIPART and any unknown method value match
	 * no case, so nothing is sent and the listener is never called.
	 */
	public static void executeRequest(RequestData requestData) {
		switch (requestData.method) {
			case RequestData.GET:
				sendGetRequest(requestData.serviceType, (Map<String, String>) requestData.params, requestData.responseListener, requestData.url);
				break;
			case RequestData.POST:
				sendPostRequest(requestData.serviceType, (Map<String, String>) requestData.params, requestData.responseListener, requestData.url);
				break;
			case RequestData.JSON:
				sendJsonRequest(requestData.serviceType, (Map<String, String>) requestData.params, requestData.responseListener, requestData.url);
				break;
			case RequestData.POST_JSON:
				excutePostJson(requestData);
				break;
		}
	}

	/**
	 * The body is the Gson serialization of sharedModel and params is not read. A null model is
	 * sent as an empty JSON object; any other model must serialize to a JSON object, or the cast in
	 * getJsonFromObject throws before the request starts.
	 */
	private static void excutePostJson(RequestData requestData) {
		Log4a.e("URL", requestData.url + " ");
		// getJsonFromObject runs once for this log line and again for the body, so the model is
		// serialized twice per request.
		Log4a.e("json request", "" + getJsonFromObject(requestData.sharedModel).toString());
		Ion.with(SharkaController.getAppContext()).load(requestData.url)
				.setTimeout(60 * (60 * 1000)).setJsonObjectBody(getJsonFromObject(requestData.sharedModel))
				.asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
			@Override
			public void onCompleted(Exception exception, Response<String> response) {

				try {
					if (response == null)
						throw new Exception("Error");
					requestData.responseListener.onResponseListener(requestData.serviceType, exception, new JSONObject(response.getResult()));
				} catch (JSONException e) {
					requestData.responseListener.onResponseListener(requestData.serviceType, e, null);
				} catch (Exception e) {
					requestData.responseListener.onResponseListener(requestData.serviceType, e, null);
				}
			}
		});
	}

	private static void sendJsonRequest(final int serviceType, final Map<String, String> params, final JsonResponseListener responseListner, final String url) {
		// The body is the params map as a flat JSON object of strings. The timeout is 1 × 60 ×
		// 1000 = 60,000 ms (one minute), against 3,600,000 ms (one hour) for POST_JSON.
		Ion.with(SharkaController.getAppContext()).load(url)
				.setTimeout(1 * (60 * 1000)).setJsonObjectBody(getJsonFromMap(params))
				.asString().withResponse().setCallback(new FutureCallback<Response<String>>() {

			@Override
			public void onCompleted(Exception exception, Response<String> response) {
				try {
					// A null response is turned into an exception so that it reaches the listener
					// through the same catch path as parse failures. When a response exists, Ion's
					// exception is passed along with the parsed body.
					if (response == null)
						throw new Exception("Error");
					// The body text must be a JSON object; a top-level array or plain text throws
					// JSONException, and the listener gets null json.
					responseListner.onResponseListener(serviceType, exception, new JSONObject(response.getResult()));
				} catch (JSONException e) {
					e.printStackTrace();
					responseListner.onResponseListener(serviceType, e, null);
				} catch (Exception e) {
					e.printStackTrace();
					responseListner.onResponseListener(serviceType, e, null);
				}
			}
		});
	}

	private static void sendGetRequest(final int serviceType, final Map<String, String> params, final JsonResponseListener responseListner, final String url) {
		Ion.with(SharkaController.getAppContext()).load(getFinalUrl(url, params)).asString()
				.withResponse().setCallback(new FutureCallback<Response<String>>() {

			@Override
			public void onCompleted(Exception exception, Response<String> response) {
				// the response is ignored
			}
		});
	}

	private static void sendPostRequest(final int serviceType, final Map<String, String> params, final JsonResponseListener responseListner, final String url) {
		Ion.with(SharkaController.getAppContext()).load(url)
				.setBodyParameters(getFinalMap(params)).asString().withResponse()
				.setCallback(new FutureCallback<Response<String>>() {

					@Override
					public void onCompleted(Exception exception, Response<String> response) {
						// the response is ignored
					}
				});
	}

	/**
	 * Sends the file as the single multipart part named fiedname, with no other fields. No timeout
	 * is set here, so Ion's default applies.
	 */
	public static void sendMultipartRequest(final int serviceType, final String fiedname, File file, final JsonResponseListener responseListner, final String url) {
			Ion.with(SharkaController.getAppContext()).load(url)
					.setMultipartFile(fiedname,file)
					.asString().withResponse().setCallback(new FutureCallback<Response<String>>() {

				@Override
				public void onCompleted(Exception exception, Response<String> response) {
					try {

						if (response == null)
							throw new Exception("Error");

						responseListner.onResponseListener(serviceType, exception, new JSONObject(response.getResult()));
					} catch (JSONException e) {
						e.printStackTrace();
						responseListner.onResponseListener(serviceType, e, null);
					} catch (Exception e) {
						e.printStackTrace();
						responseListner.onResponseListener(serviceType, e, null);
					}
				}
			});
		}
	/**
	 * Builds a query string: url "u" with {a: "x y"} gives "u?a=x%20y". Values are encoded with
	 * Uri.encode but keys are not. A null map leaves the url unchanged, while an empty map still
	 * adds "?", giving "u?". Parameter order follows the map's iteration order.
	 */
	private static String getFinalUrl(String url, Map<String, String> params) {
		if (params != null) {
			boolean first = true;
			url = url + "?";
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (first) {
					url = url + entry.getKey() + "=" + Uri.encode(entry.getValue());
					first = false;
				} else {
					url = url + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
				}
			}
		}
		MyLog.d(TAG + " GET", "" + url);
		return url;
	}

	/**
	 * Each entry becomes a string property; params must not be null, since the loop reads its
	 * entry set.
	 */
	private static JsonObject getJsonFromMap(Map<String, String> params) {
		JsonObject jsonObj = new JsonObject();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			jsonObj.addProperty(entry.getKey(), entry.getValue());
		}
		MyLog.d(TAG + " JSON", "" + jsonObj.toString());
		return jsonObj;
	}

	private static JsonObject getJsonFromObject(Object sharedModel) {
		Gson gson = new Gson();
		String jsonStr = sharedModel == null ? "{}" : gson.toJson(sharedModel);
		JsonParser parser = new JsonParser();
		return (JsonObject) parser.parse(jsonStr);
	}

	/**
	 * Wraps each value in a one-element list, the form Ion's setBodyParameters takes, e.g. {a:
	 * "1"} becomes {a: ["1"]}.
	 */
	private static Map<String, List<String>> getFinalMap(Map<String, String> params) {
		Map<String, List<String>> mp = new HashMap<>();
		List<String> value;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			value = new ArrayList<String>();
			value.add(entry.getValue());
			mp.put(entry.getKey(), value);
		}

		return mp;
	}


}
