/*
 * Sends each kind of request the network layer builds, a JSON POST, a GET, a file upload and a raw
 * SOAP envelope, through NetworkManager to the AppTest server. The answers are read back through
 * the response models. run executes one request with a fresh Answer as its listener and waits
 * until either callback has recorded the request type. A test then reads data on success or error
 * on failure. The last test also stops the server to provoke a refused connection, then starts a
 * new one on the same port.
 */
package com.selbetor.networklayer.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.exception.NoDataException;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.notification.MessagesRequestModel;
import com.selbetor.networklayer.models.notification.MessagesResponseModel;
import com.selbetor.networklayer.models.notification_new.GetUnreadNotificationCountRequestModel;
import com.selbetor.networklayer.models.notification_new.GetUnreadNotificationCountResponseModel;
import com.selbetor.networklayer.models.request_info.GetGISSettingsEnableResponseModel;
import com.selbetor.networklayer.protocols.IRequestProtocol;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.notification.MessagesRequest;
import com.selbetor.networklayer.requests.notification_new.GetUnreadNotificationCountRequest;
import com.selbetor.networklayer.requests.request_for_info.GetGISSettingsEnableRequest;
import com.selbetor.networklayer.requests.testsoaprequest.TestingSoapRequest;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import stubserver.StubServer;

/** Each kind of request through NetworkManager to the stand-in server and back into the models. */
public class NetworkManagerTest extends AppTest {

    /** What the listener heard. */
    private static class Answer implements IResponseProtocol {
        Object data;
        Exception error;
        /**
         * Both callbacks set type, which makes it the field to wait on; data and error show which
         * of the two ran.
         */
        NetworkRequestEnum type;

        @Override
        public void successWithData(Object successData, NetworkRequestEnum requestType) {
            data = successData;
            type = requestType;
        }

        @Override
        public void responseWithError(Exception e, NetworkRequestEnum requestType) {
            error = e;
            type = requestType;
        }
    }

    /**
     * Waits on type rather than on data because an error answer leaves data null.
     */
    private static Answer run(IRequestProtocol request, NetworkRequestEnum type) throws Exception {
        Answer answer = new Answer();
        NetworkManager.getInstance().executeRequest(request, answer, type);
        waitFor(() -> answer.type != null);
        return answer;
    }

    /**
     * Builds a complete SOAP envelope by hand, with a WS-Security username token in the header and
     * a fetchTransactionStatus call in the body; only the transaction number varies.
     */
    private static String envelope(String transactionNo) {
        return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>"
                + "<Security xmlns=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<UsernameToken><Username>mobileapp</Username><Password>mobileapp-password</Password></UsernameToken>"
                + "</Security></soap:Header><soap:Body><n1:fetchTransactionStatus xmlns:n1=\"http://integration.esi.dtps.gov.ae/\">"
                + "<transactionNo>" + transactionNo + "</transactionNo></n1:fetchTransactionStatus></soap:Body></soap:Envelope>";
    }

    @Test
    public void jsonPostCountsTheUsersUnreadNotifications() throws Exception {
        GetUnreadNotificationCountRequestModel model = new GetUnreadNotificationCountRequestModel();
        // User id 5 is the same id the transaction history tests log in with.
        model.setUserId("5");
        model.setType("0");
        model.setCurrentLanguage("1");
        Answer answer = run(new GetUnreadNotificationCountRequest(model), NetworkRequestEnum.GET_UNREAD_NOTIFICATION_COUNT);

        // answer.data is raw JSON data, which GsonUtil maps onto the response model class before
        // the fields are read.
        GetUnreadNotificationCountResponseModel count = (GetUnreadNotificationCountResponseModel)
                GsonUtil.getObjectFromJsonObject(answer.data, GetUnreadNotificationCountResponseModel.class);
        assertEquals(NetworkRequestEnum.GET_UNREAD_NOTIFICATION_COUNT, answer.type);
        assertEquals("0", count.getStatus());
        // Status and count are both strings in the response model, so they are compared as "0" and
        // "2".
        assertEquals("2", count.getCount());
    }

    @Test
    public void getReadsTheGisSwitch() throws Exception {
        Answer answer = run(new GetGISSettingsEnableRequest(), NetworkRequestEnum.GET_GIS_SETTINGS_ENABLE);

        GetGISSettingsEnableResponseModel gis = (GetGISSettingsEnableResponseModel)
                GsonUtil.getObjectFromJsonObject(answer.data, GetGISSettingsEnableResponseModel.class);
        assertTrue(gis.getIsGISEnabe());
    }

    @Test
    public void uploadStoresTheFileUnderTheNameItAnswers() throws Exception {
        File photo = File.createTempFile("plot", ".jpg");
        // Known bytes are written to a real temp file, and the request is given its path.
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        Answer answer = run(new UploadImageiOSRequest(photo.getPath()), NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);

        String name = ((AppointmentUploadResponse) GsonUtil.getObjectFromJsonObject(answer.data, AppointmentUploadResponse.class)).getFileName();
        assertTrue(name.endsWith(".jpg"));
        // The server stores the upload under the file name it answers with, so the bytes are
        // looked up by that name and compared with what was written.
        assertArrayEquals(bytes, server.store.files.get(name));
    }

    @Test
    public void soapAnswersTheEnvelopeText() throws Exception {
        Answer answer = run(new TestingSoapRequest(envelope("2024000000001001")), NetworkRequestEnum.BASE_REQUEST);

        // A SOAP request answers raw response text rather than a model. The test only checks that
        // the return element starts with the status of transaction 1001 followed by ###.
        assertTrue(answer.data.toString().contains("<return>Awaiting payment###"));
    }

    @Test
    public void errorsReachTheListener() throws Exception {
        // An error answer: the service faults on a malformed number.
        assertTrue(run(new TestingSoapRequest(envelope("12-AB")), NetworkRequestEnum.BASE_REQUEST).error instanceof IOException);

        // An empty list: no message is newer than the last one stored.
        long last = server.store.table("messages").all().stream().mapToLong(m -> m.get("id").getAsLong()).max().getAsLong();
        MessagesRequestModel model = new MessagesRequestModel();
        model.setLang("en");
        // Passing the highest stored id leaves nothing newer. NoDataException shows that the empty
        // list reaches responseWithError, not successWithData with no items.
        model.setLast_message_id(String.valueOf(last));
        Answer none = run(new MessagesRequest(model), NetworkRequestEnum.GET_MESSAGES);
        assertTrue(none.error instanceof NoDataException);
        assertNull(none.data);

        // One below the highest id, for example 6 when the highest is 7, returns a list whose
        // first message is id 7.
        model.setLast_message_id(String.valueOf(last - 1));
        Answer newer = run(new MessagesRequest(model), NetworkRequestEnum.GET_MESSAGES);
        assertEquals(String.valueOf(last), ((MessagesResponseModel) GsonUtil.getObjectFromJsonObject(newer.data, MessagesResponseModel.class)).getNMessageList().get(0).getId());

        // No answer: nothing listens on the port.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        // The port was read from the end of the url, after its last colon, before stopping: a url
        // ending in :43210 gives 43210. The replacement can then be started on that port.
        server.stop();
        try {
            // With nothing listening, the GET fails and the ConnectException arrives through
            // responseWithError.
            assertTrue(run(new GetGISSettingsEnableRequest(), NetworkRequestEnum.GET_GIS_SETTINGS_ENABLE).error instanceof ConnectException);
        } finally {
            // Restarted in finally and assigned back to the shared server field, so later tests
            // find a server on the same port even if the assertion fails.
            server = new StubServer().start(port);
        }
    }
}
