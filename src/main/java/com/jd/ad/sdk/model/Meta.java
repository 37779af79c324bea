/*
 * Carries the label, code and title strings of a response's meta section and converts them to and
 * from JSONObject. host and secureHost are plain fields that neither toJson nor fromJson reads or
 * writes, so a round trip through JSON drops them.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.device.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class Meta {
    public String label;
    public String code;
    public String title;
    // read by RequestParams of the other SDK version; this version's config does not carry them
    public String host;
    public String secureHost;
    
    public String getLabel() { return label; }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getHost() { return host; }

    public String getSecureHost() { return secureHost; }

    /**
     * putOpt leaves out any of the three that is null. A Meta built by fromJson always has
     * non-null strings, so it always emits all three keys.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.jpegQuality(""), label);
            jsonObject.putOpt(StringDecoder.jpegQuality(""), code);
            jsonObject.putOpt(StringDecoder.jpegQuality(""), title);
        } catch (JSONException e) {
            Logger.debug(StringDecoder.jpegQuality("") + e.getMessage());
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints code, title and label in that order, which differs from the label, code, title
        // order toJson writes.
        return StringDecoder.jpegQuality("") + code + '\'' +
                StringDecoder.jpegQuality("") + title + '\'' +
                StringDecoder.jpegQuality("") + label + '\'' +
                '}';
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null for a null input. A missing key yields optString's default rather than null, so
     * the three strings of a parsed Meta are never null.
     */
    public static Meta fromJson(@Nullable JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        final Meta meta = new Meta();
        meta.setLabel(jsonObject.optString(StringDecoder.jpegQuality("")));
        meta.setCode(jsonObject.optString(StringDecoder.jpegQuality("")));
        meta.setTitle(jsonObject.optString(StringDecoder.jpegQuality("")));
        return meta;
    }

}
