package com.selbetor.utils.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Gson conversions between models, JSON trees and JSON text.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Reads a model from a JSON tree (as NetworkManager delivers it) or from anything whose
     * toString() is JSON text.
     */
    public static <T> T getObjectFromJsonObject(Object json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        if (json instanceof JsonElement) {
            return GSON.fromJson((JsonElement) json, clazz);
        }
        return GSON.fromJson(json.toString(), clazz);
    }

    public static JsonObject getJsonObjectFromObject(Object object) {
        return GSON.toJsonTree(object).getAsJsonObject();
    }

    public static <T> T getObjectFromString(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String getStringFromObject(Object object) {
        return GSON.toJson(object);
    }
}
