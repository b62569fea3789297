/*
 * Checks for any connected network on construction and, if one exists, posts a single form field
 * named input to the URL built by URLBuilder on a background task, storing the reply in response
 * and logging it. With no network it only shows a connection-error toast.
 */
package com.dalnovo.Sharka.Dev;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dalnovo.Sharka.R;
import com.dalnovo.base.networking.PostMethodConnection;
import com.dalnovo.utils.URLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetTransactionInfo {
	private String url;
	private List<NameValuePair> nameValuePairs;
	private PostMethodConnection connection;
	private String response;
	Context context;

	public GetTransactionInfo(Context context) {
		this.context=context;

		// The request starts from the constructor, so creating an instance is enough to send it,
		// and each new instance sends it again.
		if (HaveNetworkConnection()) {
			new gettransaction_result().execute();
		} else {
			Toast.makeText(context,
					context.getString(R.string.internetconnectionerror),
					Toast.LENGTH_SHORT).show();
		}

	}

	public class gettransaction_result extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {

			url = new URLBuilder("").getURLString(0);
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("input", "2032011000158237"));
			connection = new PostMethodConnection(nameValuePairs);
			// Runs on the worker thread, keeping network I/O off the UI thread; the reply replaces
			// the response field.
			response = connection.OpenHttpConnection(url);

			Log.v("response now is", " "+response);

			return null;

		}
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
		}

	}

	/**
	 * Returns true as soon as any network reports CONNECTED, whatever its type; a missing service
	 * or a null list gives false.
	 */
	private boolean HaveNetworkConnection() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] netInfoArray = connectivityManager
					.getAllNetworkInfo();
			if (netInfoArray != null) {
				for (int index = 0; index < netInfoArray.length; index++) {
					if (netInfoArray[index].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
