package cn.tellazo.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON conversion through Gson. An empty or null string parses to null.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();
    /**
     * serializeNulls writes "field": null instead of leaving the field out.
     */
    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().create();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Malformed JSON throws JsonSyntaxException.
        return GSON.fromJson(json, clazz);
    }

    /**
     * Null fields are left out of the JSON.
     */
    public static String toJsonFilterNullField(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null fields are written as null.
     */
    public static String toJsonWtihNullField(Object object) {
        return GSON_WITH_NULLS.toJson(object);
    }
}
