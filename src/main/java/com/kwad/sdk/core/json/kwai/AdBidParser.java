/*
 * Moves the fields of an AdBid between the object and a JSONObject. fromJson reads with org.json's
 * lenient opt getters, so missing or mistyped entries become 0 or "" instead of throwing. toJson
 * writes only fields that differ from those defaults, so writing and then reading gives the same
 * values back. The JsonModel overrides just cast and forward to the typed static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.StringDecoder;

public final class AdBidParser implements JsonConverter {
    /**
     * A null json leaves adBid unchanged; a null adBid with non-null json throws
     * NullPointerException at the first assignment.
     */
    public static void fromJson(AdBid adBid, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong coerces a numeric string, so "42" reads as 42, and returns 0 when nothing
        // convertible is there.
        adBid.creativeId =
                json.optLong(StringDecoder.jpegQuality(
                        ""));
        adBid.ecpm =
                json.optLong(StringDecoder.jpegQuality(
                        ""));
        adBid.bidEcpm =
                json.optInt(StringDecoder.jpegQuality(
                        ""));
        adBid.winNoticeUrl = json.optString(
                StringDecoder.jpegQuality(""));
        // optString would give the text "null" for an explicit JSON null, so an entry holding
        // JSONObject.NULL resets the field to "" here.
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId =
                json.optString(StringDecoder.jpegQuality(
                        ""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBid.materialId = "";
        }
    }

    public static JSONObject toJson(AdBid adBid, JSONObject json) {
        JSONObject result;
        // A given object is filled in place and returned, so the caller's JSONObject is changed.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        long creativeId = adBid.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    creativeId);
        }
        long ecpm = adBid.ecpm;
        if (ecpm != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    ecpm);
        }
        int bidEcpm = adBid.bidEcpm;
        if (bidEcpm != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    bidEcpm);
        }
        String winNoticeUrl = adBid.winNoticeUrl;
        if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    adBid.winNoticeUrl);
        }
        String materialId = adBid.materialId;
        if (materialId != null && !materialId.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    adBid.materialId);
        }
        return result;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdBid) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdBid) jsonModel, json);
    }
}
