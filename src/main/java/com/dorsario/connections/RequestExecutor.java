/*
 * Runs one named request through RequestFactory on a background task, checks the raw response for
 * a server status message, and deserializes it into either a Class or a reflective Type.
 * doInBackground produces either the parsed value or an ApplicationException, and onPostExecute
 * routes it to the listener's onError or onSuccess by that instanceof test. The static
 * performRequest overloads build an executor with exactly one of the two target types set and
 * start it.
 */
package com.dorsario.connections;

import com.dalnovo.Sharka.exception.ApplicationException;
import com.dalnovo.Sharka.exception.NoDataException;
import com.dalnovo.Sharka.exception.QuestionAnsweredException;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.util.DataHelper;
import com.selbetor.utils.logger.Log4a;

import java.lang.reflect.Type;
import java.util.Map;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestExecutor<T> extends BaseTask {

    private OnPostExecutorListener mListenerRef;
    private Map<String, String> requestParams;
    private Class<T> returnType;
    private Type type;
    private String methodName;

    String responseString;

    public RequestExecutor(String methodName, Map<String, String> requestParams, Class<T> returnType, Type type, OnPostExecutorListener listener) {
        super();
        this.mListenerRef = listener;
        this.methodName = methodName;
        this.requestParams = requestParams;
        this.returnType = returnType;
        this.type = type;

    }

    @Override
    protected Object doInBackground(Object... params) {
        // Without a listener no result could be delivered, so no request is made at all.
        if (mListenerRef == null) {
            return null;
        }
        Object returnedValue = null;
        responseString = null;
        try {


            responseString = RequestFactory.performRequest(methodName, requestParams);
            Log4a.e("responseString", responseString);
            handleServerResponse(responseString);
            returnedValue = parseResult(responseString, returnType, type);
        } catch (Exception e) {
            ApplicationException exception;
            if (e instanceof NoDataException)
                exception = (NoDataException) e;

            else if (e instanceof ApplicationException)
                exception = (ApplicationException) e;
            else {
                exception = ApplicationException.getApplicationException(e);
            }
            returnedValue = exception;
            Log4a.printException(e);
            e.printStackTrace();
        }
        return returnedValue;
    }

    @Override
    protected void onPostExecute(Object result) {

        if (mListenerRef == null) {
            return;
        }

        // A parsed value that is itself null still goes to onSuccess.
        if (result instanceof ApplicationException) {
            mListenerRef.onError(result, false);
        } else {
            mListenerRef.onSuccess(result, false);
        }
    }

    /**
     * The Class target wins when both are set. With neither set the result is null, which still
     * counts as success.
     */
    private <T> T parseResult(String responseString, Class<T> returnType, Type type) throws JSONException, ParseException, ApplicationException {
        if (null != returnType) {
            return DataHelper.deserialize(responseString, returnType);
        } else if (null != type) {
            return DataHelper.deserialize(responseString, type);
        }
        return null;
    }

    public static BaseTask performRequest(String method_name, Map<String, String> param, Type type, OnPostExecutorListener listener) {

        RequestExecutor<?> executor = new RequestExecutor<Object>(method_name, param, null, type, listener);
        return (BaseTask) executor.execute();
    }

    public static <T> BaseTask performRequest(String method_name, Map<String, String> param, Class<T> returnType, OnPostExecutorListener listener) {
        RequestExecutor<T> executor = new RequestExecutor<T>(method_name, param, returnType, null, listener);
        return (BaseTask) executor.execute();
    }

    /**
     * Only a JSON object with a message field is checked. An empty string throws code -3, while a
     * JSON array or unparsable text passes through unchecked. Message "1" passes, "0" throws code
     * 0, "-1" throws NoDataException and "-2" throws QuestionAnsweredException. Any other text,
     * e.g. "Invalid user", is thrown as the ApplicationException's message.
     */
    private static void handleServerResponse(String responseString) throws ApplicationException, NoDataException {
        if (responseString.equalsIgnoreCase("")) {
            throw new ApplicationException(-3);
        }

        JSONObject json = null;
        try {
            json = new JSONObject(responseString);
        } catch (JSONException e1) {
            // A top-level array counts as a valid response with no status to check.
            try {
                JSONArray jsonArray = new JSONArray(responseString);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (json == null) {
            return;
        }

        if (!json.has("message")) {
            return;
        }
        String msg = json.optString("message");
        int msgCode = -99;


        if ("1".equals(msg)) {
            return;
        } else if (msg.equals("0")) {
            msgCode = 0;
        } else if (msg.equals("-1")) {
            throw new NoDataException(-1);

        } else if (msg.equals("-2")) {
            throw new QuestionAnsweredException(-2);
        } else msgCode = -99;


        if (msgCode == -99)
            throw new ApplicationException(msg);

        throw new ApplicationException(msgCode);
    }


}
