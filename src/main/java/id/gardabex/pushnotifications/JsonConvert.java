/*
 * Converts JSON trees between org.json and the React Native bridge types, in both directions,
 * including nested values. Each direction has an object overload and an array overload, and the
 * two call each other for nested maps and arrays. The notification handler uses jsonToReact to
 * turn a message body into the map it emits to JavaScript. reactToJSON goes the other way, and it
 * restores whole numbers as longs because bridge numbers all arrive as doubles.
 */
package id.gardabex.pushnotifications;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.math.BigDecimal;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonConvert {
    /**
     * Each key's runtime value type picks the matching put method. A value that matches none of
     * the branches is skipped, so its key is missing from the result.
     */
    public static WritableMap jsonToReact(JSONObject jsonObject) throws JSONException {
        WritableMap writableMap = Arguments.createMap();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);

            // Float, Double and Long are tested before the general Number case. Otherwise getInt
            // would drop the fraction, so 2.5 would become 2, or cut a long such as a timestamp.
            if (value instanceof Float || value instanceof Double || value instanceof Long) {
                writableMap.putDouble(key, jsonObject.getDouble(key));
            } else if (value instanceof Number) {
                writableMap.putInt(key, jsonObject.getInt(key));
            } else if (value instanceof String) {
                writableMap.putString(key, jsonObject.getString(key));
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, jsonObject.getBoolean(key));
            } else if (value instanceof JSONObject) {
                writableMap.putMap(key, jsonToReact(jsonObject.getJSONObject(key)));
            } else if (value instanceof JSONArray) {
                writableMap.putArray(key, jsonToReact(jsonObject.getJSONArray(key)));
            } else if (value == JSONObject.NULL) {
                writableMap.putNull(key);
            }
        }
        return writableMap;
    }

    /**
     * Follows the same type order as the object overload, and pushes elements in index order so
     * the positions match the source array.
     */
    public static WritableArray jsonToReact(JSONArray jsonArray) throws JSONException {
        WritableArray writableArray = Arguments.createArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof Float || value instanceof Double || value instanceof Long) {
                writableArray.pushDouble(jsonArray.getDouble(i));
            } else if (value instanceof Number) {
                writableArray.pushInt(jsonArray.getInt(i));
            } else if (value instanceof String) {
                writableArray.pushString(jsonArray.getString(i));
            } else if (value instanceof Boolean) {
                writableArray.pushBoolean(jsonArray.getBoolean(i));
            } else if (value instanceof JSONObject) {
                writableArray.pushMap(jsonToReact(jsonArray.getJSONObject(i)));
            } else if (value instanceof JSONArray) {
                writableArray.pushArray(jsonToReact(jsonArray.getJSONArray(i)));
            } else if (value == JSONObject.NULL) {
                writableArray.pushNull();
            }
        }
        return writableArray;
    }

    /**
     * Inverse direction. Bridge numbers carry no int/double distinction, so each number is read as
     * a whole number first.
     */
    public static JSONObject reactToJSON(ReadableMap map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Keys are copied one at a time. A nested map or array is converted by recursion before it
        // is put under its key.
        ReadableMapKeySetIterator iterator = map.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = map.getType(key);

            switch (type) {
                case Number:
                    // If the value is not a whole number, reading it as one throws, and the double
                    // value is stored instead.
                    try {
                        // new BigDecimal(3.0).longValueExact() is 3, so the value is stored as
                        // Long 3. For 2.5 the call throws ArithmeticException, and Double 2.5 is
                        // stored. A value beyond the long range also throws and is stored as a
                        // double.
                        jsonObject.put(key, new BigDecimal(map.getDouble(key)).longValueExact());
                    } catch (Exception ignored) {
                        jsonObject.put(key, map.getDouble(key));
                    }
                    break;
                case String:
                    jsonObject.put(key, map.getString(key));
                    break;
                case Null:
                    jsonObject.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    jsonObject.put(key, map.getBoolean(key));
                    break;
                case Map:
                    jsonObject.put(key, reactToJSON(map.getMap(key)));
                    break;
                case Array:
                    jsonObject.put(key, reactToJSON(map.getArray(key)));
                    break;
            }
        }
        return jsonObject;
    }

    /**
     * Handles numbers the same way as the map overload, and appends elements in order, so index i
     * of the input stays index i of the output.
     */
    public static JSONArray reactToJSON(ReadableArray arr) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < arr.size(); i++) {
            ReadableType type = arr.getType(i);

            switch (type) {
                case Number:
                    try {
                        jsonArray.put(new BigDecimal(arr.getDouble(i)).longValueExact());
                    } catch (Exception ignored) {
                        jsonArray.put(arr.getDouble(i));
                    }
                    break;
                case String:
                    jsonArray.put(arr.getString(i));
                    break;
                case Null:
                    jsonArray.put(JSONObject.NULL);
                    break;
                case Boolean:
                    jsonArray.put(arr.getBoolean(i));
                    break;
                case Map:
                    jsonArray.put(reactToJSON(arr.getMap(i)));
                    break;
                case Array:
                    jsonArray.put(reactToJSON(arr.getArray(i)));
                    break;
            }
        }
        return jsonArray;
    }
}
