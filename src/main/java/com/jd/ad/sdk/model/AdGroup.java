/*
 * Wraps a list of AdInfo2 slots that fromJson fills from a JSON array stored under a jpegQuality
 * key.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static app.adapter.list.bind.StringDecoder.jpegQuality;

public class AdGroup {

    public List<AdInfo2> slots;

    public List<AdInfo2> getSlots() {
        return slots;
    }

    public void setSlots(List<AdInfo2> slots) {
        this.slots = slots;
    }

    /**
     * Null input gives null. Otherwise slots is set to a new list, empty when the array is absent,
     * so a parsed group has non-null slots.
     */
    public static AdGroup fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }

        AdGroup group = new AdGroup();
        JSONArray slotsJsonArray = json.optJSONArray(jpegQuality(""));
        List<AdInfo2> slots = new ArrayList<>();
        if (slotsJsonArray != null && slotsJsonArray.length() > 0) {
            for (int i = 0; i < slotsJsonArray.length(); i++) {
                // Non-object elements pass null to AdInfo2.fromJson, and its result is kept at the
                // same index.
                slots.add(AdInfo2.fromJson(slotsJsonArray.optJSONObject(i)));
            }
        }
        group.setSlots(slots);

        return group;
    }

    @NonNull
    @Override
    public String toString() {
        return jpegQuality("") + slots +
                '}';
    }
}
