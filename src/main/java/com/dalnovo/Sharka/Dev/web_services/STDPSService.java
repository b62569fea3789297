/*
 * Turns each screen call into a SOAP method name, a result code and an argument list, then runs it
 * one of two ways. callForSoapObject hands the work to SoapConnectivityTask and reports the
 * resulting SoapObject to the SoapResponseListener. callForString runs a StringTask that fetches
 * the raw reply text and reports it to the ResponseListenerString. Both listeners are looked up
 * when the reply arrives, so a listener set after the call but before the reply still receives it,
 * and a reply that finds no listener is dropped.
 */
package com.dalnovo.Sharka.Dev.web_services;

import android.content.Context;
import android.os.AsyncTask;

import com.dalnovo.Sharka.data.params.ComplexParam;
import com.dalnovo.Sharka.data.params.Parameter;
import com.dalnovo.Sharka.data.params.SimpleParam;
import com.dalnovo.Sharka.util.Defines;
import com.dalnovo.utils.Tags;
import com.dorsario.connections.SOAPRequestFactory;
import com.dorsario.connections.SoapConnectivityTask;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * The integration service's calls for the screens. Each call runs in the background and answers
 * on the main thread with its Tags.RESPONSE_* code: to the SoapResponseListener with the answer's
 * body element, or to the ResponseListenerString with the answer's raw XML; null when the call
 * failed. Arguments go as arg0, arg1...
 */
public class STDPSService {

    /**
     * Used only by StringTask's failure log.
     */
    private static final String TAG = "STDPSService";

    private final Context context;
    /**
     * Only one listener of each kind is held, and setting another replaces it. Every pending reply
     * goes to whichever listener is set when it arrives, and the code passed with the reply lets
     * that listener tell the calls apart.
     */
    private SoapResponseListener responseListener;
    private ResponseListenerString responseListenerString;

    public STDPSService(Context context) {
        this.context = context;
    }

    public void setResponseListener(SoapResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void setResponseListnerString(ResponseListenerString responseListenerString) {
        this.responseListenerString = responseListenerString;
    }

    public void callGetMapDetails(String userName, String trxNo) {
        // userName goes as arg0 and trxNo as arg1.
        callForSoapObject(Tags.RESPONSE_GET_MAP_DETAILS, Defines.GET_MAP_DETAILS, args(userName, trxNo));
    }

    public void callGetServiceFees(String serviceId, String buildId) {
        callForString(Tags.RESPONSE_GET_FEES, "getfees", args(serviceId, buildId));
    }

    public void callTransactionList(String userName, String trxNo, String statusId, String pageNo, String pageSize) {
        // The filter values are listed as name, value pairs and travel as named fields inside one
        // element, not as arg0, arg1 and so on.
        callForString(Tags.RESPONSE_GET_TRANSACTION, Defines.GET_TRANSACTIONS_HISTORY, transactionFilter(
                Defines.TRANSACTION_HISTORY_LOGGEN_IN_USER, userName,
                Defines.TRANSACTION_HISTORY_NUMBER, trxNo,
                Defines.TRANSACTION_HISTORY_STATUS_ID, statusId,
                "pageNo", pageNo,
                "pageSize", pageSize));
    }

    public void getTransactionListMyRequest(String userName, String statusId, String fromDate, String toDate, String trxNo, String pageNo, String pageSize) {
        // This uses the same method and result code as callTransactionList, adds a date range, and
        // puts statusId before trxNo.
        callForString(Tags.RESPONSE_GET_TRANSACTION, Defines.GET_TRANSACTIONS_HISTORY, transactionFilter(
                Defines.TRANSACTION_HISTORY_LOGGEN_IN_USER, userName,
                Defines.TRANSACTION_HISTORY_STATUS_ID, statusId,
                "fromDate", fromDate,
                "toDate", toDate,
                Defines.TRANSACTION_HISTORY_NUMBER, trxNo,
                "pageNo", pageNo,
                "pageSize", pageSize));
    }

    public void callGetLandMaps(String userName) {
        callForSoapObject(Tags.RESPONSE_GET_MAPS_BY_USERNAME, "getMapsByUsername", args(userName));
    }

    public void callCoordinatesByTrxId(String trxId) {
        callForSoapObject(Tags.RESPONSE_GET_COORD_BY_TRX_ID, "getCoordByTrxId", args(trxId));
    }

    public void callAttachmentsByTrxNo(String trxNo) {
        callForSoapObject(Tags.RESPONSE_GET_ATTACHMENTS_BY_TRX_NO, "getAttachmentsByTrxNo", args(trxNo));
    }

    /**
     * Names follow the order of the values: args("a", "b") gives arg0=a and arg1=b. Passing no
     * values gives an empty list, so the call carries no arguments.
     */
    private static List<Parameter> args(String... values) {
        List<Parameter> parameters = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            parameters.add(new SimpleParam("arg" + i, values[i]));
        }
        return parameters;
    }

    /** The filter goes as one arg0 element of name/value pairs, as in TransactionHistoryFragment. */
    private static List<Parameter> transactionFilter(String... namesAndValues) {
        // Built with no name of its own; it only carries the fields, and the element name comes
        // from the ComplexParam it is wrapped in.
        SoapObject filter = new SoapObject();
        // Steps two at a time: index i is a name and i + 1 is its value. The arguments must
        // therefore come in pairs; with an odd count, the read at i + 1 throws.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            new SimpleParam(namesAndValues[i], namesAndValues[i + 1]).addParam(filter);
        }
        // Arrays.asList gives a fixed-size list, so this one-element list cannot be added to
        // later.
        return Arrays.<Parameter>asList(new ComplexParam(Defines.TRANSACTION_HISTORY_ELEMENT, filter));
    }

    private void callForSoapObject(final int code, String method, List<Parameter> parameters) {
        // Only an exception thrown while creating or starting the task is caught and logged here,
        // and in that case the listener gets no call at all for this code.
        try {
            new SoapConnectivityTask(context, method, parameters, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject result) {
                    if (responseListener != null) {
                        responseListener.onResponse(code, result);
                    }
                }
            }).execute();
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    private void callForString(int code, String method, List<Parameter> parameters) {
        // A new task is made for each call, because an AsyncTask can be executed only once.
        new StringTask(this, code, method, parameters).execute();
    }

    private static class StringTask extends AsyncTask<Void, Void, String> {
        /**
         * A static nested class has no implicit outer reference, so the service is held explicitly
         * to look up its current listener at delivery time.
         */
        private final STDPSService service;
        private final int code;
        private final String method;
        private final List<Parameter> parameters;

        StringTask(STDPSService service, int code, String method, List<Parameter> parameters) {
            this.service = service;
            this.code = code;
            this.method = method;
            this.parameters = parameters;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Any failure is logged with the method name and turned into a null result, so unlike
            // the SoapObject path, the listener is still called, with null.
            try {
                return SOAPRequestFactory.performSoapRequestForString(method, parameters);
            } catch (Exception e) {
                Log4a.e(TAG, method + " failed: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground; the listener is looked up only at this
            // point.
            if (service.responseListenerString != null) {
                service.responseListenerString.onResponse(code, result);
            }
        }
    }
}
