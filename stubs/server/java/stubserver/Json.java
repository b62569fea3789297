// JSON helpers of the stand-in server (part of the stand-in for the department's web services).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from name/value pairs: obj("Status", 0, "Count", "3"). */
    public static JsonObject obj(Object... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < nameValues.length; i += 2) {
            o.add((String) nameValues[i], GSON.toJsonTree(nameValues[i + 1]));
        }
        return o;
    }

    /** The WebAPI's answer head: {"Status":status,"Message":message,"ErrorCode":status}. */
    public static JsonObject status(int status, String message) {
        return obj("Status", status, "Message", message, "ErrorCode", status);
    }

    /** A member by name, the exact name first, else ignoring case; null when absent. */
    public static JsonElement get(JsonObject o, String name) {
        if (o == null || o.has(name)) {
            return o == null ? null : o.get(name);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** A scalar member as text; null when absent, JSON null or not a scalar. */
    public static String str(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
