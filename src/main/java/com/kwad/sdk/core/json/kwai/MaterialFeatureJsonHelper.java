/*
 * Copies the fourteen fields of a material feature between a JSONObject and the model object, in
 * both directions. readFromJson overwrites every field from the JSON. writeToJson adds only the
 * fields that differ from their default, so a zero number or an empty string is left out. Reading
 * that absent entry back gives the same zero or empty string, so a round trip keeps the values,
 * except that a null string comes back empty. The instance methods readJson and writeJson let the
 * generic JsonConverter interface reach the two static methods by casting the model, and no state
 * is kept between calls.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class MaterialFeatureJsonHelper implements JsonConverter {
    /**
     * A null json returns at once and leaves every field of materialFeature as it was; otherwise
     * each field is assigned, and optInt gives 0 for an entry that is missing or not numeric.
     */
    public static void readFromJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            return;
        }
        materialFeature.featureType = json.optInt(StringDecoder.jpegQuality(""));
        // optString yields an empty string for a missing entry but the text "null" for an explicit
        // JSON null, so the check below resets the field to empty; without it, materialUrl would
        // hold the four letters "null".
        materialFeature.materialUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read with optLong, so values beyond the int
        // range are kept whole.
        materialFeature.photoId = json.optLong(StringDecoder.jpegQuality(""));
        materialFeature.coverUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(StringDecoder.jpegQuality(""));
        materialFeature.firstFrame = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = json.optInt(StringDecoder.jpegQuality(""));
        materialFeature.videoHeight = json.optInt(StringDecoder.jpegQuality(""));
        materialFeature.likeCount = json.optLong(StringDecoder.jpegQuality(""));
        materialFeature.commentCount = json.optLong(StringDecoder.jpegQuality(""));
        materialFeature.source = json.optInt(StringDecoder.jpegQuality(""));
        // ruleId follows the same string pattern, with an explicit null reset to empty.
        materialFeature.ruleId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Adds to the given json, or starts a new object when json is null, and returns whichever
     * object was filled; callers that pass null must use the return value.
     */
    public static JSONObject writeToJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset: a featureType of 0 writes nothing, and readFromJson later restores
        // 0 from the missing entry.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.featureType);
        }
        String materialUrl = materialFeature.materialUrl;
        // Null and empty strings are both left out, so a null materialUrl reads back as an empty
        // string rather than null.
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.photoId);
        }
        String coverUrl = materialFeature.coverUrl;
        if (coverUrl != null && !coverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.videoDuration);
        }
        String firstFrame = materialFeature.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.firstFrame);
        }
        String blurBackgroundUrl = materialFeature.blurBackgroundUrl;
        if (blurBackgroundUrl != null && !blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.blurBackgroundUrl);
        }
        String webpCoverUrl = materialFeature.webpCoverUrl;
        if (webpCoverUrl != null && !webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.source);
        }
        String ruleId = materialFeature.ruleId;
        if (ruleId != null && !ruleId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialFeature.ruleId);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a MaterialFeature; a null json
        // still reaches readFromJson and its early return.
        readFromJson((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeJson(JsonModel model, JSONObject json) {
        // Uses the same cast as readJson and returns the object that writeToJson filled.
        return writeToJson((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }
}
