/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * the JSON library it carries (here Gson itself).
 */
package com.jalvolia.zoom.sdk.libs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class af {
    private final Gson gson = new Gson();

    public Object ı(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }

    public String ı(JsonElement json) {
        return gson.toJson(json);
    }

    public String Ι(Object source, Type type) {
        return gson.toJson(source, type);
    }
}
