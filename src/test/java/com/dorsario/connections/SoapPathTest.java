/*
 * Calls the app's SOAP and JSON request paths against the AppTest server and checks what reaches
 * their callbacks. status runs a SoapConnectivityTask for fetchTransactionStatus with a single
 * transactionNo parameter and returns the SoapObject its callback received. The tests parse that
 * reply through TransactionModel. The JSON test drives RequestExecutor.performRequest with one
 * OnPostExecutorListener that records successes and errors separately, once for a known method and
 * once for an unknown one.
 */
package com.dorsario.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.exception.ApplicationException;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.models.CacheResponse;
import com.dalnovo.Sharka.models.TransactionModel;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.robolectric.RuntimeEnvironment;

/** The SOAP path (SoapConnectivityTask, SOAPRequestFactory) and RequestExecutor's JSON methods. */
public class SoapPathTest extends AppTest {

    /**
     * A separate done flag is needed because a fault reaches the callback as a null result, which
     * a wait on reply != null could never tell apart from no answer yet.
     */
    private static SoapObject status(String transactionNo) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<SoapObject> reply = new AtomicReference<>();
        new SoapConnectivityTask(RuntimeEnvironment.getApplication(), "fetchTransactionStatus",
                Collections.singletonMap("transactionNo", transactionNo), null, result -> {
                    // reply is set before done, so the wait never returns ahead of the stored
                    // result.
                    reply.set(result);
                    done.set(true);
                }).execute();
        waitFor(done::get);
        return reply.get();
    }

    @Test
    public void statusOfATransactionComesBackInBothLanguages() throws Exception {
        SoapObject reply = status("2024000000001003");

        // Property 0 of the reply is a primitive holding the status text, from which
        // parseSoapStatusObject fills the English and Arabic names.
        TransactionModel model = new TransactionModel().parseSoapStatusObject((SoapPrimitive) reply.getProperty(0));
        assertEquals("Completed", model.getTransactionStatusEN());
        assertEquals("\u0645\u0646\u062c\u0632\u0629", model.getTransactionStatusAR());
    }

    @Test
    public void unknownAndMalformedNumbers() throws Exception {
        // A well-formed number the server does not know still gets a reply, just with no English
        // status in it.
        TransactionModel unknown = new TransactionModel().parseSoapStatusObject((SoapPrimitive) status("2024999999999999").getProperty(0));
        assertNull(unknown.getTransactionStatusEN());
        // A fault reaches the listener as no reply.
        assertNull(status("12-AB"));
    }

    @Test
    public void jsonMethodAnswersItsModelOrAnError() {
        // Both calls share one listener, each outcome kept in its own reference.
        AtomicReference<Object> success = new AtomicReference<>(), error = new AtomicReference<>();
        OnPostExecutorListener listener = new OnPostExecutorListener() {
            @Override
            public void onSuccess(Object result, boolean isCache) {
                success.set(result);
            }

            @Override
            public void onError(Object result, boolean isCache) {
                error.set(result);
            }
        };
        RequestExecutor.performRequest("CacheControl", Collections.emptyMap(), CacheResponse.class, listener);
        waitFor(() -> success.get() != null);
        // CacheControl, called with no parameters, is mapped onto CacheResponse, whose remaining
        // hours must be 24.
        assertEquals(24, ((CacheResponse) success.get()).getRemainingHours());

        // success still holds the first result here, so the test waits on error alone.
        RequestExecutor.performRequest("NoSuchMethod", Collections.emptyMap(), CacheResponse.class, listener);
        waitFor(() -> error.get() != null);
        assertTrue(error.get() instanceof ApplicationException);
    }
}
