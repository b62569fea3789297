// Stand-in server's answer (part of the stand-in for the department's web services): status,
// content type and body.
package stubserver;

import java.nio.charset.StandardCharsets;

public final class Response {
    public static final String TEXT = "text/plain; charset=utf-8";
    public static final String JSON = "application/json; charset=utf-8";
    public static final String XML = "text/xml; charset=utf-8";

    public final int status;
    public final String type;
    public final byte[] body;

    public Response(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Response of(int status, String type, String body) {
        return new Response(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A handler's result: a Response as it is, null as an empty 204, a String as text, byte[] as
     * octet-stream, anything else (JsonElement, Map, List, bean) as JSON.
     */
    static Response from(Object o) {
        if (o instanceof Response) {
            return (Response) o;
        } else if (o == null) {
            return new Response(204, TEXT, new byte[0]);
        } else if (o instanceof String) {
            return of(200, TEXT, (String) o);
        } else if (o instanceof byte[]) {
            return new Response(200, "application/octet-stream", (byte[]) o);
        }
        return of(200, JSON, Json.GSON.toJson(o));
    }
}
