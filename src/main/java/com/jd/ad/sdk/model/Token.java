/*
 * Wraps a single string value that AdData writes and reads under its own key, with three static
 * string fields kept at class level beside it.
 */
package com.jd.ad.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class Token {

    // Static values not referenced within this class.
    public static String sharedValue;
    public static String sharedKey;
    public static String sharedType;

    public String value;
    
    public String getValue() {
        return value;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a null value, which leaves an empty object. Errors print a stack trace
            // rather than going through Logger as the other models do.
            jsonObject.putOpt(StringDecoder.jpegQuality(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + value + '}';
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Null input gives null, which is how AdData.token stays null when its key is missing or not
     * an object.
     */
    public static Token fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        final Token token = new Token();
        token.setValue(jsonObject.optString(StringDecoder.jpegQuality("")));
        return token;
    }

}
