// A request to the stand-in server (part of the stand-in for the department's web services):
// method, path, query, headers, and the body read as JSON, form fields or multipart uploads.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    /** An uploaded file. */
    public static final class Upload {
        public final String field, fileName, contentType;
        public final byte[] data;

        Upload(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final StubServer server;
    public final String method, path;
    public final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final byte[] body;
    /** The body when it is a JSON object, else empty. */
    public final JsonObject json;
    /** The SOAP parameters (String, Map or List values) on the SOAP path, else null. */
    Map<String, Object> soap;

    private final HttpExchange ex;

    Request(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        body = ex.getRequestBody().readAllBytes();
        decode(ex.getRequestURI().getRawQuery(), query);
        String type = String.valueOf(header("Content-Type")).toLowerCase();
        String text = text().trim();
        try {
            json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(400, "Malformed JSON: " + e.getMessage());
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(text, form);
        } else if (type.startsWith("multipart/")) {
            multipart(param(header("Content-Type"), "boundary"));
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public Map<String, Object> soap() {
        return soap;
    }

    /** A field's text from the JSON body, form, query or SOAP parameters; exact name first, else any case. */
    public String str(String name) {
        String v = Json.str(json, name);
        for (Map<String, ?> m : Arrays.asList(form, query, soap)) {
            Object o = get(m, name);
            v = v == null && o instanceof String ? (String) o : v;
        }
        return v;
    }

    private static Object get(Map<String, ?> m, String name) {
        if (m == null || m.containsKey(name)) {
            return m == null ? null : m.get(name);
        }
        for (Map.Entry<String, ?> e : m.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=(\"([^\"]*)\"|[^;\\s]*)").matcher(header);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** multipart/form-data: parts with a filename go to files, the others to form. */
    private void multipart(String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0 && at + mark.length + 2 <= body.length && body[at + mark.length] != '-') {
            int head = at + mark.length + 2;
            int data = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            int next = data < 4 ? -1 : indexOf(body, mark, data);
            if (next < 0) {
                break;
            }
            String headers = new String(body, head, data - 4 - head, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, data, next - 2);
            String name = param(headers, "name"), fileName = param(headers, "filename");
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            if (fileName != null) {
                files.put(name, new Upload(name, fileName, type.find() ? type.group(1).trim() : null, content));
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            int j = 0;
            while (j < what.length && in[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }
}
