/*
 * A lazily created singleton reads the request's flags in executeRequest on the caller's thread to
 * pick the URL, content type and body, then gives these to a shared daemon pool. The worker calls
 * send, parses the answer as SOAP or JSON depending on whether the content type is text/xml, and
 * gives the outcome to deliver, which posts it to the main looper. send is public and static, and
 * RequestFactory calls it directly, blocking its own thread. On the SOAP path, readElement turns
 * the XML into a Gson tree, find searches that tree, and Gson maps the node it finds.
 */
package com.selbetor.networklayer.manager;

import android.os.Handler;
import android.os.Looper;

import com.dalnovo.Sharka.exception.NoDataException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.protocols.IRequestProtocol;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseSoapNetworkRequest;
import com.selbetor.utils.logger.Log4a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Runs a request over HTTP on a background thread, by the request's flags: a multipart file
 * upload, a SOAP envelope (raw, or parsed into the request's response class), a JSON POST, or a
 * GET. The listener hears back on the main thread: successWithData with a Gson JsonElement (the
 * raw XML String for raw SOAP, the model for parsed SOAP), or responseWithError with the
 * exception; an empty answer (no body, null or []) is a NoDataException.
 */
public class NetworkManager {

    /**
     * Serves both as the log tag and as the name of every worker thread.
     */
    private static final String TAG = "NetworkManager";
    /**
     * Milliseconds, applied separately to connecting and to each wait for data, so a whole slow
     * answer can take longer than this.
     */
    private static final int TIMEOUT = 30000;
    /** The multipart field the server reads the file from. */
    private static final String FILE_FIELD = "fileUpload";

    private static NetworkManager instance;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so parallel requests do not
     * queue behind each other; daemon threads do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Only parseSoap uses this; JSON answers stay as trees.
     */
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads calling at the same moment cannot both create an instance.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Reads what to send from the request on the calling thread (its getters may throw), then
     * sends it in the background.
     */
    public void executeRequest(IRequestProtocol request, IResponseProtocol listener, NetworkRequestEnum type) throws Exception {
        final String url;
        final String contentType;
        final byte[] body;
        final BaseSoapNetworkRequest soapParsing;
        // The flags are checked in the order image, SOAP, POST, GET, and the first one set wins;
        // Boolean.TRUE.equals treats anything but TRUE, null included, as unset.
        if (Boolean.TRUE.equals(request.haveImageData())) {
            url = request.getURL();
            // nanoTime makes the boundary differ for each request, and the boundary must not
            // appear inside the file bytes.
            String boundary = "----SharkaBoundary" + System.nanoTime();
            contentType = "multipart/form-data; boundary=" + boundary;
            // getImageData must return a File; the whole file is read into memory here, on the
            // caller's thread.
            body = multipart(boundary, (File) request.getImageData());
            soapParsing = null;
        } else if (Boolean.TRUE.equals(request.haveSoapDataWithParsing()) || Boolean.TRUE.equals(request.haveSoapData())) {
            url = request.getURL();
            contentType = "text/xml; charset=utf-8";
            body = String.valueOf(request.getSoapData()).getBytes(StandardCharsets.UTF_8);
            // The request is cast to BaseSoapNetworkRequest only when the parsing flag is set; for
            // raw SOAP this stays null and the worker returns the XML text.
            soapParsing = Boolean.TRUE.equals(request.haveSoapDataWithParsing()) ? (BaseSoapNetworkRequest) request : null;
        } else if (Boolean.TRUE.equals(request.havePostData())) {
            url = request.getURL();
            contentType = "application/json; charset=utf-8";
            body = String.valueOf(request.postData()).getBytes(StandardCharsets.UTF_8);
            soapParsing = null;
        } else {
            // With the GET flag set, the address fetched is getData instead of getURL.
            url = Boolean.TRUE.equals(request.haveGetData()) ? request.getData() : request.getURL();
            // A null body is what makes send use GET.
            contentType = null;
            body = null;
            soapParsing = null;
        }
        Log4a.d(TAG, type + " " + url);
        // Everything inside runs on a pool thread; exceptions never reach the caller and instead
        // become the error result.
        executor.execute(() -> {
            Object result;
            boolean success = false;
            try {
                String answer = send(url, contentType, body);
                // Only the SOAP branch sets a text/xml type, so GET, multipart and JSON POST
                // answers all go through parseJson.
                if (contentType != null && contentType.startsWith("text/xml")) {
                    result = soapParsing == null ? answer : parseSoap(answer, soapParsing);
                } else {
                    result = parseJson(answer);
                }
                success = true;
            } catch (Exception e) {
                Log4a.printException(e);
                // The caught exception serves as the result, so deliver can pass it to
                // responseWithError.
                result = e;
            }
            deliver(listener, type, result, success);
        });
    }

    private static void deliver(IResponseProtocol listener, NetworkRequestEnum type, Object result, boolean success) {
        // Posting to the main looper lets the listener touch the UI; a new Handler is made for
        // each call because none is kept.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                listener.successWithData(result, type);
            } else {
                // The cast holds because only the catch branch leaves success false.
                listener.responseWithError((Exception) result, type);
            }
        });
    }

    /** GET when body is null, else a POST of body; the answer's text, or IOException for HTTP errors. */
    public static String send(String url, String contentType, byte[] body) throws IOException {
        // The finally block closes the connection whether sending, reading or the status check
        // fails.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Without a body the connection keeps its default method, GET; with a body,
            // contentType must not be null.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                if (contentType.startsWith("text/xml")) {
                    // SOAP 1.1 endpoints read a SOAPAction header, and an empty quoted value is
                    // sent here.
                    connection.setRequestProperty("SOAPAction", "\"\"");
                }
                // Fixed-length mode streams the body out without buffering it, and exactly
                // body.length bytes must then be written.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // A status of 400 or more reads the error stream, which may be null; read turns null
            // into an empty string. For example, a 500 answer with body "fault" throws IOException
            // "HTTP 500 from <url>: fault".
            String answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + url + ": " + answer);
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; with a buffer longer than zero it does not return
            // 0 before that.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // The text is decoded as UTF-8 whatever charset the server declares.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] multipart(String boundary, File file) throws IOException {
        // The type is guessed from the file extension, so ".jpg" gives image/jpeg, and an unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes one part named FILE_FIELD carrying the file's name; the blank line after its
        // headers begins the raw bytes.
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + FILE_FIELD
                + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(Files.readAllBytes(file.toPath()));
        // The closing delimiter puts -- after the boundary and ends the body.
        out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static JsonElement parseJson(String answer) throws NoDataException {
        // Blank text becomes JSON null instead of going to the parser; malformed text makes
        // JsonParser throw, and that reaches the listener as an error.
        JsonElement json = answer.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(answer);
        // null and [] count as no data, but {} and other values pass.
        if (json.isJsonNull() || (json.isJsonArray() && json.getAsJsonArray().size() == 0)) {
            throw new NoDataException(-1);
        }
        return json;
    }

    /**
     * Turns the SOAP answer into a JSON tree, takes the element named by the request's
     * responseMethodName and reads it into its responseClassName.
     */
    private Object parseSoap(String answer, BaseSoapNetworkRequest request) throws Exception {
        // This is checked before parsing so that an empty body gives NoDataException instead of a
        // parser error.
        if (answer.trim().isEmpty()) {
            throw new NoDataException(-1);
        }
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // Namespace awareness makes getName return local names, so soap:Envelope is keyed as
        // Envelope and responseMethodName needs no prefix.
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(answer));
        // Skips the XML declaration and any whitespace to reach the root start tag.
        parser.nextTag();
        JsonObject root = new JsonObject();
        // The root is wrapped under its own name so that find can match the root element too.
        root.add(parser.getName(), readElement(parser));
        JsonElement element = find(root, request.getResponseMethodName());
        if (element == null || element.isJsonNull()) {
            throw new NoDataException(-1);
        }
        return gson.fromJson(element, request.getResponseClassName());
    }

    /** An element with child elements becomes an object (repeated names an array), a leaf its text. */
    private static JsonElement readElement(XmlPullParser parser) throws Exception {
        // xsi:nil="true" matters only for leaves, because an element with children becomes an
        // object anyway.
        boolean nil = "true".equals(parser.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil"));
        JsonObject object = null;
        StringBuilder text = new StringBuilder();
        // Each nested call consumes its own end tag, so the first END_TAG seen here belongs to
        // this element.
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new JsonObject();
                }
                String name = parser.getName();
                JsonElement child = readElement(parser);
                // Repeated names build an array: <A><B>1</B><B>2</B><C>x</C></A> yields
                // {B:["1","2"], C:"x"}, with the first B moved into a new array when the second B
                // arrives.
                JsonElement previous = object.get(name);
                if (previous == null) {
                    object.add(name, child);
                } else {
                    JsonArray array = previous.isJsonArray() ? previous.getAsJsonArray() : new JsonArray();
                    // This identity check is true only for an array just created, so an existing
                    // array is not added a second time.
                    if (array != previous) {
                        array.add(previous);
                        object.add(name, array);
                    }
                    array.add(child);
                }
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        // Once any child exists, text between the children, such as whitespace, is dropped.
        if (object != null) {
            return object;
        }
        // An empty leaf becomes an empty string rather than null, unless it is marked nil.
        return nil ? JsonNull.INSTANCE : new JsonPrimitive(text.toString());
    }

    /**
     * Depth-first search: it checks an object's own keys first, then searches its children in key
     * order. A match under an earlier key beats a shallower match under a later key. Returns null
     * when the name is not present.
     */
    private static JsonElement find(JsonElement tree, String name) {
        if (tree.isJsonArray()) {
            for (JsonElement item : tree.getAsJsonArray()) {
                JsonElement found = find(item, name);
                if (found != null) {
                    return found;
                }
            }
        } else if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            if (object.has(name)) {
                return object.get(name);
            }
            for (String key : object.keySet()) {
                JsonElement found = find(object.get(key), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
