// Stands in for ksoap2-android (not served): posts a SOAP 1.1 envelope over HttpURLConnection and reads the answer.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
    /** Keeps requestDump and responseDump of the last call. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    private final Proxy proxy;
    private final String url;
    private final int timeout;
    private String xmlVersionTag = "";

    public HttpTransportSE(Proxy proxy, String url, int timeout) {
        this.proxy = proxy;
        this.url = url;
        this.timeout = timeout;
    }

    public HttpTransportSE(String url, int timeout) {
        this(null, url, timeout);
    }

    public HttpTransportSE(String url) {
        this(null, url, 20000);
    }

    /** Written as given before the envelope. */
    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag == null ? "" : tag;
    }

    /**
     * Posts the envelope's request and leaves the answer in envelope.bodyIn (a SoapFault for a
     * fault answer). Other answers than 200 that are no fault throw HttpResponseException.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        StringWriter writer = new StringWriter();
        writer.write(xmlVersionTag);
        KXmlSerializer serializer = new KXmlSerializer();
        serializer.setOutput(writer);
        envelope.write(serializer);
        serializer.flush();
        String request = writer.toString();
        byte[] body = request.getBytes(StandardCharsets.UTF_8);
        requestDump = debug ? request : null;
        responseDump = null;

        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? target.openConnection() : target.openConnection(proxy));
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            // soapAction is sent as given, where ksoap2 sends an empty quoted string when it is
            // null.
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // No Accept-Encoding is sent and the answer is read as plain bytes, unlike ksoap2,
            // which asks for gzip and unpacks a gzip answer.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] answer = readAll(in);
            if (debug) {
                responseDump = new String(answer, StandardCharsets.UTF_8);
            }
            if (status == 200) {
                envelope.parse(parser(answer));
                return;
            }
            try {
                envelope.parse(parser(answer));
            } catch (XmlPullParserException | IOException e) {
                envelope.bodyIn = null;
            }
            if (!(envelope.bodyIn instanceof SoapFault)) {
                throw new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static XmlPullParser parser(byte[] answer) throws XmlPullParserException {
        KXmlParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(answer), null);
        return parser;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
