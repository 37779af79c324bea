/*
 * Converts a merchant live-reservation model to and from a JSONObject field by field. Two instance
 * methods let the generic JsonConverter interface reach the static pair by casting the model.
 * parseJson fills the model from the opt getters, so missing keys fall back to empty strings, zero
 * or false. toJson writes only non-default scalars, which parseJson then reads back as those same
 * defaults. The nested play-end card is parsed and written through its own model methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stringguard.runtime.internal.decoder.StringDecoder;

public final class MerchantLiveReservationJsonParser implements JsonConverter {
    /**
     * A null json leaves the model untouched. Otherwise every scalar field is overwritten, and the
     * list and play-end card are replaced by fresh objects even when their keys are absent.
     */
    public static void parseJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // An explicit JSON null is stored as an empty string rather than "null".
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // optInt yields 0 when the key is missing or holds a non-numeric value; for example, a
        // value of "abc" gives 0.
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decode(""));
        merchantLiveReservationInfo.liveStartTime = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(""));
        // A new list is built on each call, so a missing or non-array value leaves an empty list
        // rather than null or the previous contents.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList();
        JSONArray urlArray = json.optJSONArray(StringDecoder.decode(""));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Elements are cast to String one by one in array order, and opt(i) stays in range
                // because i is always below length().
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(""));
        // The card is created before parsing, so it exists even when its nested object is absent;
        // what it then holds depends on its own parseJson.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * A non-null json is filled in place and returned. Keys whose fields are now at their defaults
     * are not removed, so any value already stored under them stays.
     */
    public static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty strings, zeros and false values are left out.
        String title = merchantLiveReservationInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), merchantLiveReservationInfo.userHeadUrl);
        }
        int bookUserCount = merchantLiveReservationInfo.bookUserCount;
        if (bookUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), merchantLiveReservationInfo.liveStartTime);
        }
        boolean displayWeakCard = merchantLiveReservationInfo.displayWeakCard;
        if (displayWeakCard) {
            JsonUtils.putValue(json, StringDecoder.decode(""), displayWeakCard);
        }
        // The URL list here and the play-end card below skip the emptiness checks used for the
        // scalars, so JsonUtils alone decides what is written for them.
        JsonUtils.putValue(json, StringDecoder.decode(""), merchantLiveReservationInfo.bookUserUrlList);
        boolean displayBookCount = merchantLiveReservationInfo.displayBookCount;
        if (displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decode(""), displayBookCount);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), merchantLiveReservationInfo.playEndCard);
        return json;
    }

    /**
     * Casts the generic model, so passing any other JsonModel type throws ClassCastException
     * before parsing starts.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    /**
     * Same cast as parseJson, so the model must be a MerchantLiveReservationInfo.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }
}
