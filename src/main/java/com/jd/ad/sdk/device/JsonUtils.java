/*
 * Writes one value into a JSONObject and returns that same object, so calls can be chained. Null
 * input and JSON errors are absorbed, and errors are logged through Logger.debug instead of
 * thrown.
 */
package com.jd.ad.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * JsonObject 工具类
 */
public class JsonUtils {

    /**
     * 向JSONObject写入键值对，Double为NaN时写入-1
     *
     * @param json  目标对象
     * @param key   键
     * @param value 值，为null时不写入
     */
    public static JSONObject putJsonValue(final JSONObject json, final String key, final Object value) {
        // A null object or null value leaves json untouched and hands back what was passed in.
        if (json == null || value == null) {
            return json;
        }
        try {
            if (value instanceof String) {
                json.put(key, value);
            } else if (value instanceof Integer) {
                json.put(key, value);
            } else if (value instanceof Double) {
                // JSONObject.put rejects NaN, so 0.0/0.0 is stored as -1 while 2.5 stays 2.5; an
                // infinite value still throws and is logged below.
                json.put(key, Double.isNaN((double) value) ? -1 : value);
            } else {
                json.put(key, value);
            }
        } catch (JSONException e) {
            String msg = e.getMessage();
            Logger.debug(StringDecoder.jpegQuality(""), msg);
        }
        return json;
    }
}
