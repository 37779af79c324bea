/*
 * Holds one parsed ad response: a Meta, a Size2, lists of AdResource slots, AdConfig banners and
 * AdLabel creatives, a start and end time, a level and a Token. fromJson builds an instance by
 * handing each nested object or array element to the matching model's fromJson. toJson walks the
 * same fields back out through each model's toJson. Every key in both directions comes from a
 * StringDecoder.jpegQuality call, so a round trip depends on a field's read and write using the
 * same key. getSlots lazily swaps a missing or empty slot list for a one-item default, which
 * toJson never sees because it reads the field directly.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.device.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class AdData {
    public Meta meta;
    public Size2 size;
    public List<AdResource> slots;
    public List<AdConfig> banners;
    public List<AdLabel> creatives;
    public long startTime;
    public long endTime;

    /**
     * Used by fromJson when no usable level is found, and also the starting level of any newly
     * constructed instance.
     */
    public static final int DEFAULT_LEVEL = 2;

    public int level = DEFAULT_LEVEL;
    
    public Token token;

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public Meta getMeta() {
        return meta;
    }

    public Size2 getSize() {
        return size;
    }

    public List<AdLabel> getCreatives() { return creatives;}

    public long getEndTime() { return endTime;}

    /**
     * This getter mutates state. A null or empty list is replaced, not filled in place, by a new
     * list holding one AdResource with id 1. Later calls return that same list, and an empty list
     * passed to setSlots is discarded here.
     */
    public List<AdResource> getSlots() {

        // 备注：默认策略下创建广告位对象
        if (slots == null || slots.isEmpty()) {
            slots = new ArrayList<>(1);
            AdResource item = new AdResource();
            item.setId(1);
            item.setName(StringDecoder.jpegQuality(""));
            item.setUrl(StringDecoder.jpegQuality(""));
            slots.add(item);
        }

        return slots;
    }

    public int getLevel() {
        return level;
    }

    public long getStartTime() { return startTime;}

    public List<AdConfig> getBanners() {
        return banners;
    }

    /**
     * Serializes every field into a new JSONObject. The meta, size and token keys appear only when
     * those objects are non-null. The three array keys are always written, as an empty array when
     * the list is null or empty.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if (getMeta() != null) {
                jsonObject.putOpt(StringDecoder.jpegQuality(""), getMeta().toJson());
            }

            if (getSize() != null) {
                jsonObject.putOpt(StringDecoder.jpegQuality(""), getSize().toJson());
            }

            JSONArray jsonAdResources = new JSONArray();
            // Reads the field rather than calling getSlots, so no default slot is created or
            // emitted here. Null entries are skipped, so a list [a, null, b] becomes a two-element
            // array.
            if (slots != null && slots.size() > 0) {
                for (int i = 0; i < slots.size(); i++) {
                    AdResource adResource = slots.get(i);
                    if (adResource != null) jsonAdResources.put(adResource.toJson());
                }
            }
            jsonObject.putOpt(StringDecoder.jpegQuality(""), jsonAdResources);

            // Times and level are primitives, so these three keys are always written, for example
            // 0 for a time that was never set.
            jsonObject.putOpt(StringDecoder.jpegQuality(""), getStartTime());
            jsonObject.putOpt(StringDecoder.jpegQuality(""), getEndTime());
            jsonObject.putOpt(StringDecoder.jpegQuality(""), getLevel());

            JSONArray jsonAdConfigs = new JSONArray();
            if (banners != null && banners.size() > 0) {
                for (int i = 0; i < banners.size(); i++) {
                    AdConfig adConfig = banners.get(i);
                    if (adConfig != null) jsonAdConfigs.put(adConfig.toJson());
                }
            }
            jsonObject.putOpt(StringDecoder.jpegQuality(""), jsonAdConfigs);

            JSONArray jsonAdLabels = new JSONArray();
            if (creatives != null && creatives.size() > 0) {
                for (int i = 0; i < creatives.size(); i++) {
                    AdLabel adLabel = creatives.get(i);
                    if (adLabel != null) jsonAdLabels.put(adLabel.toJson());
                }
            }
            jsonObject.putOpt(StringDecoder.jpegQuality(""), jsonAdLabels);

            if (null != token) {
                jsonObject.putOpt(StringDecoder.jpegQuality(""), token.toJson());
            }

        } catch (JSONException e) {
            // A JSONException stops serialization early, but the object is still returned with
            // whatever keys were added before the failure.
            Logger.debug(StringDecoder.jpegQuality("") + e.getMessage());
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the text from each nested object's own toString, so null fields print as null.
        return StringDecoder.jpegQuality("") + meta +
                StringDecoder.jpegQuality("") + size +
                StringDecoder.jpegQuality("") + slots +
                StringDecoder.jpegQuality("") + startTime +
                StringDecoder.jpegQuality("") + endTime +
                StringDecoder.jpegQuality("") + banners +
                StringDecoder.jpegQuality("") + level +
                StringDecoder.jpegQuality("") + creatives +
                StringDecoder.jpegQuality("") + token +
                '}';
    }

    public void setSize(Size2 size) {
        this.size = size;
    }

    public void setSlots(List<AdResource> slots) {
        this.slots = slots;
    }

    public void setBanners(List<AdConfig> banners) {
        this.banners = banners;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCreatives(List<AdLabel> creatives) {
        this.creatives = creatives;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    /**
     * Returns null only for a null input. Otherwise slots, banners and creatives are always
     * non-null lists, empty when their key is missing or not an array.
     */
    public static AdData fromJson(@Nullable JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        final AdData data = new AdData();
        // Meta.fromJson, Size2.fromJson and Token.fromJson return null when handed null, which
        // happens when the key is absent or not an object, so those fields stay null.
        data.setMeta(Meta.fromJson(jsonObject.optJSONObject(StringDecoder.jpegQuality(""))));
        data.setSize(Size2.fromJson(jsonObject.optJSONObject(StringDecoder.jpegQuality(""))));

        JSONArray array = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        List<AdResource> adResources = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // An element that is not a JSON object makes optJSONObject return null, and
                // whatever AdResource.fromJson returns for it is still added. The list therefore
                // keeps one entry per array position.
                adResources.add(AdResource.fromJson(array.optJSONObject(i)));
            }
        }
        data.setSlots(adResources);
        // optLong gives 0 when the key is missing or not numeric.
        data.setStartTime(jsonObject.optLong(StringDecoder.jpegQuality("")));
        data.setEndTime(jsonObject.optLong(StringDecoder.jpegQuality("")));
        // A missing or unparsable level falls back to DEFAULT_LEVEL (2) rather than 0.
        data.setLevel(jsonObject.optInt(StringDecoder.jpegQuality(""), DEFAULT_LEVEL));

        // The array variable is reused: this lookup replaces the slot array reference with the
        // banner array, and the next one does the same for creatives.
        array = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        List<AdConfig> adConfigs = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i=0; i < array.length(); i++) {
                adConfigs.add(AdConfig.fromJson(array.optJSONObject(i)));
            }
        }
        data.setBanners(adConfigs);

        array = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        List<AdLabel> labels = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i=0; i < array.length(); i++) {
                labels.add(AdLabel.fromJson(array.optJSONObject(i)));
            }
        }
        data.setCreatives(labels);

        data.setToken(Token.fromJson(jsonObject.optJSONObject(StringDecoder.jpegQuality(""))));

        return data;
    }

}
