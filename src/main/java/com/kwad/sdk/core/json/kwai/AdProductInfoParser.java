/*
 * Reads and writes an ad's product data, AdProductInfo, to and from JSON: six text fields, a list
 * of coupons and a nested SpikeInfo block. Coupon and spike entries are built by handing each
 * nested JSON object to CouponInfo.parseJson and SpikeInfo.parseJson, so those classes read their
 * own keys. fromJson and toJson only cast the model and call the static methods, which hold all
 * the logic. Serializing leaves out text fields that are null or empty.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.util.StringDecoder;

public final class AdProductInfoParser implements JsonConverter {
    public static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adProductInfo.icon = jsonObject.optString(StringDecoder.jpegQuality(""));
        // optString would return an explicit JSON null as the text "null", so this check maps it
        // to ""; the same check follows each text field below.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced on every parse, so a missing or non-array value leaves an empty
        // list rather than null or the previous coupons.
        adProductInfo.couponList = new ArrayList();
        JSONArray couponArray = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        if (couponArray != null) {
            // Each slot gets its own CouponInfo in array order. A slot that is not a JSON object
            // reaches parseJson as null from optJSONObject but still adds an entry, so the list
            // length always equals the array length.
            for (int i = 0; i < couponArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(couponArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adProductInfo.rating = "";
        }
        // A fresh SpikeInfo is created even when the key is absent, in which case parseJson
        // receives null from optJSONObject.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
    }

    public static JSONObject toProductJson(AdProductInfo adProductInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String icon = adProductInfo.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.icon);
        }
        String name = adProductInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.name);
        }
        String price = adProductInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.price);
        }
        String originPrice = adProductInfo.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.originPrice);
        }
        // Unlike the text fields, the coupon list is passed on without an emptiness check, and so
        // is the spike block below.
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.couponList);
        String volume = adProductInfo.volume;
        if (volume != null && !volume.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.volume);
        }
        String rating = adProductInfo.rating;
        if (rating != null && !rating.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.rating);
        }
        JsonUtils.putObject(jsonObject, StringDecoder.jpegQuality(""), adProductInfo.seckillInfo);
        return jsonObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseProductInfo((AdProductInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toProductJson((AdProductInfo) jsonModel, jsonObject);
    }
}
