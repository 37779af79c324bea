/*
 * Maps the two int fields of AdStyleInfo.AdBrowseInfo to and from a JSONObject. Reads use optInt,
 * which defaults to 0, and writes include only nonzero values, so a zero value and an absent entry
 * mean the same thing.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.StringDecoder;

public final class AdBrowseInfoParser implements JsonConverter {
    public static void fromJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt truncates a fractional entry, so 2.7 reads as 2, and yields 0 for a missing or
        // non-numeric one.
        adBrowseInfo.enableAdBrowse =
                json.optInt(StringDecoder.jpegQuality(
                        ""));
        adBrowseInfo.adBrowseDuration =
                json.optInt(StringDecoder.jpegQuality(
                        ""));
    }

    public static JSONObject toJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        int enableAdBrowse = adBrowseInfo.enableAdBrowse;
        // Skipping zero loses nothing, because fromJson reads a missing entry back as 0.
        if (enableAdBrowse != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    enableAdBrowse);
        }
        int adBrowseDuration = adBrowseInfo.adBrowseDuration;
        if (adBrowseDuration != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    adBrowseDuration);
        }
        return result;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the JsonModel is of a different type.
        fromJson((AdStyleInfo.AdBrowseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.AdBrowseInfo) jsonModel, json);
    }
}
