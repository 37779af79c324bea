/*
 * Converts advertiser details between a model and JSON: a numeric id, several text fields, a
 * followed flag and a fans count. Parsing reads each key with org.json defaults and turns explicit
 * JSON nulls in text fields into empty strings. Serializing writes a key only when its value is
 * not the default, so the output stays minimal and parses back to the same values. The interface
 * methods parseJson and toJson cast the generic model and delegate to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import obfuscated.strings.runtime.codec.support.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

public final class AdvertiserInfoJsonParser implements JsonConverter {

    /**
     * Returns without touching the model when the object is null; otherwise all ten fields are
     * overwritten, so values already in the model are lost even for keys absent from the JSON.
     */
    public static void parseAdvertiserInfo(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        advertiserInfo.userId = jsonObject.optLong(StringDecoder.jpegQuality(""));
        advertiserInfo.userName = jsonObject.optString(StringDecoder.jpegQuality(""));
        // Each text field is read and then checked for an explicit JSON null, which is forced to
        // the empty string whatever optString returned.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.authorIconGuide = "";
        }
        // A missing followed key gives false and a missing fansCount gives 0, the same values
        // toAdvertiserJson leaves out.
        advertiserInfo.followed = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
        advertiserInfo.fansCount = jsonObject.optInt(StringDecoder.jpegQuality(""));
        advertiserInfo.brief = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Writes into the given object when one is passed, so keys it already holds that are not
     * written here remain; a null argument gets a fresh object.
     */
    public static JSONObject toAdvertiserJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.userId);
        }
        String userName = advertiserInfo.userName;
        // Null and empty names are both skipped; for example userName "" adds no key, and parsing
        // the result sets it back to "".
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.userName);
        }
        String rawUserName = advertiserInfo.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.rawUserName);
        }
        String userGender = advertiserInfo.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.userGender);
        }
        String portraitUrl = advertiserInfo.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.portraitUrl);
        }
        String adAuthorText = advertiserInfo.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.adAuthorText);
        }
        String authorIconGuide = advertiserInfo.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.authorIconGuide);
        }
        // Only true is written, since false is the value parsing gives for an absent key.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.followed);
        }
        // A fans count of 0 is dropped, so 0 and a missing key look the same in the output.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.fansCount);
        }
        String brief = advertiserInfo.brief;
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), advertiserInfo.brief);
        }
        return jsonObject;
    }

    /**
     * Casts the model to the advertiser type; any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdvertiserInfo((AdInfo.AdvertiserInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAdvertiserJson((AdInfo.AdvertiserInfo) jsonModel, jsonObject);
    }
}
