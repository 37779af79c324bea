/*
 * Moves the settings of a patch ad, in its weak and strong display styles, between a JSON object
 * and a PatchAdInfo model. fillFromJson and toJson cast the generic model and hand off to the two
 * static methods, which can also be called directly. Reading overwrites every field from the
 * object, using the org.json opt defaults when a key is missing. Writing leaves out empty strings
 * and zero numbers, but always writes the two close flags. So empty strings and zeros come back
 * unchanged after a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class PatchAdInfoConverter implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a PatchAdInfo.
        fillPatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, json);
    }

    /**
     * A null json returns early and leaves the model untouched. Otherwise each field is assigned,
     * even when its key is missing.
     */
    public static void fillPatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // An explicit JSON null is stored as an empty string
        patchAdInfo.weakStyleIcon = json.optString(StringDecoder.jpegQuality(""));
        // optString turns JSONObject.NULL into the text "null", and this check replaces that text
        // with an empty string.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong gives 0 when the key is missing or not numeric, which matches the zero that
        // toJson leaves out.
        patchAdInfo.weakStyleAppearTime = json.optLong(StringDecoder.jpegQuality(""));
        // The fallback used when the key is missing is built by parsing a decoded string with the
        // Boolean constructor. It is true only if that string equals "true" ignoring case, and
        // false otherwise.
        patchAdInfo.weakStyleEnableClose = json.optBoolean(StringDecoder.jpegQuality(""), new Boolean(StringDecoder.jpegQuality("")).booleanValue());
        patchAdInfo.typePortrait = json.optInt(StringDecoder.jpegQuality(""));
        patchAdInfo.strongStyleCardUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = json.optLong(StringDecoder.jpegQuality(""));
        patchAdInfo.strongStyleTitle = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // This fallback also comes from parsing a decoded string with the Boolean constructor, as
        // for weakStyleEnableClose.
        patchAdInfo.strongStyleEnableClose = json.optBoolean(StringDecoder.jpegQuality(""), new Boolean(StringDecoder.jpegQuality("")).booleanValue());
        // Both show times default to 0 through optLong when absent.
        patchAdInfo.weakStyleShowTime = json.optLong(StringDecoder.jpegQuality(""));
        patchAdInfo.strongStyleShowTime = json.optLong(StringDecoder.jpegQuality(""));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPatchAdJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, json);
    }

    /**
     * The order of the puts follows the order of the fields in fillPatchAdInfo. A caller's object
     * is added to, and only a null one is replaced.
     */
    public static JSONObject buildPatchAdJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null and empty checks keep empty strings out of the output, and fillPatchAdInfo
        // reads a missing key back as an empty string.
        if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleIcon);
        }
        if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleTitle);
        }
        if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleDownloadingTitle);
        }
        if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleAdMark);
        }
        // A long of 0 is skipped. Reading it back through optLong gives 0 again.
        if (patchAdInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleAppearTime);
        }
        // The boolean is written even when false, because a missing key would read back as the
        // string-derived fallback, not as false.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleEnableClose);
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.typePortrait);
        }
        if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleAppearTime);
        }
        if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleTitle);
        }
        if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleSubTitle);
        }
        if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleAdMark);
        }
        // The boolean is always written, for the same reason as weakStyleEnableClose.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleEnableClose);
        if (patchAdInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), patchAdInfo.strongStyleShowTime);
        }
        // The result is the object that was passed in, or a new one if null was given.
        return json;
    }
}
