/*
 * Copies the fields of a PatchEcInfo model to and from an org.json JSONObject, using one decoded
 * key per field. readPatchEcInfo fills nine string fields and one int field from the object.
 * writePatchEcInfo does the reverse, but writes only fields that hold a non-empty string or a
 * non-zero int. parseJson and toJson meet the JsonConverter contract by casting the generic model
 * and handing it to these two static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protection.runtime.decoder.StringDecoder;

public final class PatchEcInfoParser implements JsonConverter {
    /**
     * Overwrites every listed field of patchEcInfo. A null object returns at once and leaves the
     * model as it was instead of resetting it. A missing key reads as "" for the strings and 0 for
     * platformTypeCode, which are the same values the writer leaves out.
     */
    public static void readPatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        patchEcInfo.strongStyleItemId = object.optString(StringDecoder.jpegQuality(""));
        // optString turns a JSON null into the text "null", so this check stores "" instead. Each
        // string field below repeats the same read-then-check pair.
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = object.optString(StringDecoder.jpegQuality(""));
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            patchEcInfo.linkCode = "";
        }
        // No null check is needed here, because optInt yields 0 for both a missing key and a JSON
        // null.
        patchEcInfo.platformTypeCode = object.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Adds entries to the given object, or to a new one when object is null, and returns that
     * object. Because empty strings and zero are skipped, a model read from an empty object writes
     * back with no keys. For example, strongStyleItemId = "" and platformTypeCode = 0 produce no
     * entries.
     */
    public static JSONObject writePatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Both null and "" are skipped, so the reader's "" default never reaches the output.
        if (patchEcInfo.strongStyleItemId != null && !patchEcInfo.strongStyleItemId.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStyleItemId);
        }
        if (patchEcInfo.strongStylePicUrl != null && !patchEcInfo.strongStylePicUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStylePicUrl);
        }
        if (patchEcInfo.strongStyleItemUrl != null && !patchEcInfo.strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStyleItemUrl);
        }
        if (patchEcInfo.strongStyleItemPrice != null && !patchEcInfo.strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStyleItemPrice);
        }
        if (patchEcInfo.strongStylePriceAfterComm != null && !patchEcInfo.strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStylePriceAfterComm);
        }
        if (patchEcInfo.strongStyleUserCommAmountBuying != null && !patchEcInfo.strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        if (patchEcInfo.strongStyleUserCommAmountSharing != null && !patchEcInfo.strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        if (patchEcInfo.nebulaKwaiLink != null && !patchEcInfo.nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.nebulaKwaiLink);
        }
        if (patchEcInfo.linkCode != null && !patchEcInfo.linkCode.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.linkCode);
        }
        // Zero counts as unset. A platformTypeCode of 0 is dropped here and reads back as 0
        // through optInt's default.
        if (patchEcInfo.platformTypeCode != 0) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), patchEcInfo.platformTypeCode);
        }
        return object;
    }

    /**
     * The cast throws ClassCastException if this converter is handed a model of any other type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readPatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writePatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, object);
    }
}
