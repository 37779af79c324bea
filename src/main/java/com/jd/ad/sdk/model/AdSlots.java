/*
 * Wraps the list of AdCreative entries in a response's data object. fromJson builds it by
 * converting each element of one required JSON array with AdCreative.fromJson, keeping JSON order.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class AdSlots {
    /**
     * 广告返回参数集合
     */
    public List<AdCreative> slots;

    public List<AdCreative> getSlots() {
        return slots;
    }

    public void setSlots(List<AdCreative> slots) {
        this.slots = slots;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints a label from StringDecoder.jpegQuality followed by List.toString of slots.
        return StringDecoder.jpegQuality("") +
                slots +
                '}';
    }

    /**
     * Returns null for null input. Unlike AdInfo2.fromJson, it uses getJSONArray and
     * getJSONObject, so a missing key, a non-array value or a non-object element throws
     * JSONException instead of being skipped. An empty array gives an empty list.
     */
    public static AdSlots fromJson(@Nullable JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        AdSlots result = new AdSlots();
        List<AdCreative> slots = new ArrayList<>();
        JSONArray adCreativeArr = jsonObject.getJSONArray(StringDecoder.jpegQuality(""));
        if (adCreativeArr != null && adCreativeArr.length() > 0) {
            for (int i = 0; i < adCreativeArr.length(); i++) {
                slots.add(AdCreative.fromJson(adCreativeArr.getJSONObject(i)));
            }
        }
        result.setSlots(slots);
        return result;
    }
}
