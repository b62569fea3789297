/*
 * Runs one SOAP call through SOAPRequestFactory on an AsyncTask and hands the resulting SoapObject
 * to a required listener on the main thread. The request comes from a Parameter list when one was
 * given; otherwise it comes from the string and nested-object maps, with the factory's precedence
 * between them. Any failure yields a null result rather than an exception, so listeners must
 * handle null.
 */
package com.dorsario.connections;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.data.params.Parameter;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class SoapConnectivityTask extends AsyncTask<String, Integer, SoapObject> {
	public interface OnPostExecuteListener {
		public void onPostExecute(SoapObject result);
	}

	/**
	 * Defaults to empty maps, and the list constructor leaves them so. If that constructor gets a
	 * null list, the map path runs with the empty string map, sending a request with no
	 * properties.
	 */
	private Map<String, SoapObject> complexProperty = new HashMap<>();
	private Map<String, String> property = new HashMap<>();
	private OnPostExecuteListener postExecuteListener = null;
	private boolean exceptionFlag = false;
	private Context context;
	private String method;
	private List<Parameter> paramaters;

	/**
	 * A null listener is rejected with an Exception, since the result would have nowhere to go.
	 */
	public SoapConnectivityTask(Context context, String method, List<Parameter> paramaters, OnPostExecuteListener listen) throws Exception {
		this.context = context;
		this.method = method;
		this.paramaters = paramaters;
		this.postExecuteListener = listen;

		if(listen == null){
			throw new Exception("Param cannot be null.");
		}
	}

	public SoapConnectivityTask(Context context, String method, Map<String, String> property, Map<String, SoapObject> complexProperty, OnPostExecuteListener listen) throws Exception {
		this.context = context;
		this.method = method;
		this.property = property;
		this.complexProperty = complexProperty;
		this.postExecuteListener = listen;

		if(listen == null){
			throw new Exception("Param cannot be null.");
		}
	}


	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected SoapObject doInBackground(String ... arg) {
		SoapObject soapObject = null;
		try {
			Object returnObject = null;
			if(paramaters != null) {
				returnObject = SOAPRequestFactory.performSoapRequest(method, paramaters);
			}
			else {
				returnObject = SOAPRequestFactory.performSoapRequest(method, property, complexProperty);
			}
			System.out.println("Retrn Object :" +returnObject);
			if( returnObject instanceof SoapObject) {
				soapObject = (SoapObject) returnObject;
			}
			else if(!(returnObject instanceof SoapFault)) {
				soapObject = (SoapObject) returnObject;
			}
		} catch (SoapFault e) {
			// Faults, timeouts and every other exception end with soapObject still null, which is
			// what the listener then receives.
			exceptionFlag = true;
		} catch (ConnectTimeoutException e) {
			Log.i("Connect Timeout Exception: ", e.toString());
			exceptionFlag = true;
		} catch (SocketTimeoutException e) {
			Log.i("Socket Timeout Exception: ", e.toString());
			exceptionFlag = true;
		} catch (Exception e) {
			e.printStackTrace();
			exceptionFlag = true;
		}
		
		return soapObject;
	}

	protected void onPostExecute(SoapObject result) {
		if (postExecuteListener != null) {
			// Exceptions thrown by the listener are caught and printed so they do not propagate
			// out of the main-thread callback.
			try {
				postExecuteListener.onPostExecute(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds an alert with the resource error title and message and a single button that only
	 * dismisses it.
	 */
	private void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(R.string.error_message)).setMessage(context.getString(R.string.server_error));
		builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		if (context != null) {
			builder.create();
			builder.show();
		}
	}

	@Override
	protected void onProgressUpdate(Integer ... progress) {
		super.onProgressUpdate(progress);
	}
}
