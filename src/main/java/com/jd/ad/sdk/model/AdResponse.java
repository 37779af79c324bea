/*
 * Models the outer response of an ad request. fromJson parses a JSON string into the code,
 * message, request id, trace id and an AdSlots tree. Data runs from this object's data field,
 * through the AdSlots list of AdCreative, to the first creative's group, whose slots hold AdInfo2
 * ads. Static helpers walk that chain and return 0 or null when the response or a list on the path
 * is absent, and two helpers turn an AdInfo2's lists into arrays.
 */
package com.jd.ad.sdk.model;

import com.jd.ad.sdk.codec.Codec;
import com.jd.ad.sdk.device.UrlOpener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 广告请求最外层的响应体
 **/
public final class AdResponse {

    /**
     * 异常码
     */
    public int code;
    /**
     * 异常信息描述
     */
    public String message;

    /**
     * 本次请求的唯一 id
     */
    public String requestId;

    /**
     * 链路 id
     */
    public String traceId;

    /**
     * 广告请求响应体
     */
    public AdSlots data;
    /**
     * body is not read from JSON: fromJson always assigns a new, empty AdBody.
     */
    public AdBody body;

    public AdBody getBody() {
        return body;
    }

    public void setBody(AdBody body) {
        this.body = body;
    }

    /**
     * Returns the price of the first creative only. For slots holding creatives priced 1.5 and 3,
     * the result is 1.5. It returns 0 when the response, its data, or that first creative is null,
     * and also when the slot list is null or empty, because result keeps its starting value of 0.
     */
    public static double getFirstValue(AdResponse adResponse) {
        if (adResponse == null) {
            return 0D;
        }
        AdSlots adSlots = adResponse.getData();
        if (adSlots == null) {
            return 0D;
        }
        List<AdCreative> adCreativeList = adSlots.getSlots();
        double result = 0;
        if (adCreativeList != null && adCreativeList.size() != 0) {
            AdCreative adCreative = adCreativeList.get(0);
            if (adCreative == null) {
                return 0D;
            }
            result = adCreative.getPrice();
        }
        return result;
    }

    /**
     * Returns the first creative's group slot list itself, not a copy. It returns null when the
     * data, the slot list, the group or the group's list is null or empty, so callers never
     * receive an empty list from this method.
     */
    public static List<AdInfo2> extractAds(AdResponse adResponse) {
        if (adResponse == null || adResponse.getData() == null || adResponse.getData().getSlots() == null || adResponse.getData().getSlots().isEmpty()) {
            return null;
        }
        if (adResponse.getData().getSlots().get(0).getGroup() == null || adResponse.getData().getSlots().get(0).getGroup().getSlots() == null || adResponse.getData().getSlots().get(0).getGroup().getSlots().isEmpty()) {
            return null;
        }
        return adResponse.getData().getSlots().get(0).getGroup().getSlots();
    }

    /**
     * Copies the image URL list into a new array and returns null when the ad or its list is null.
     * Lists built by AdInfo2.fromJson are never null, so a parsed ad without images gives an empty
     * array.
     */
    public static String[] getImageUrlArray(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return null;
        }
        List<String> imageUrlList = adInfo2.getImageUrls();
        if (imageUrlList == null) {
            return null;
        }
        return imageUrlList.toArray(new String[0]);
    }

    /**
     * Reads the ad's keywords list, converts it to an array and returns whatever
     * UrlOpener.replaceMacros makes of it with the given codec. Returns null when the ad or its
     * keywords list is null.
     */
    public static String[] getDecodedImageUrls(AdInfo2 adInfo2, Codec codec) {
        if (adInfo2 == null) {
            return null;
        }
        List<String> imageUrlList = adInfo2.getKeywords();
        if (imageUrlList == null) {
            return null;
        }
        return UrlOpener.replaceMacros(imageUrlList.toArray(new String[0]), codec);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public AdSlots getData() {
        return data;
    }

    public void setData(AdSlots data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") +
                code +
                StringDecoder.jpegQuality("") + message + '\'' +
                StringDecoder.jpegQuality("") + requestId + '\'' +
                StringDecoder.jpegQuality("") + traceId + '\'' +
                StringDecoder.jpegQuality("") + data + '}';
    }

    /**
     * Malformed JSON makes the JSONObject constructor throw, and the catch passes that
     * JSONException on unchanged. A missing code becomes 0 through optInt. A missing data object
     * yields null data. A data object without its slot array makes AdSlots.fromJson throw.
     */
    public static AdResponse fromJson(String jsonString) throws JSONException {
        AdResponse result = new AdResponse();
        String content = StringDecoder.jpegQuality("") + jsonString;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            result.setCode(jsonObject.optInt(StringDecoder.jpegQuality("")));
            result.setMessage(jsonObject.optString(StringDecoder.jpegQuality("")));
            result.setRequestId(jsonObject.optString(StringDecoder.jpegQuality("")));
            result.setTraceId(jsonObject.optString(StringDecoder.jpegQuality("")));
            JSONObject dataJsonObject = jsonObject.optJSONObject(StringDecoder.jpegQuality(""));
            result.setData(AdSlots.fromJson(dataJsonObject));
            result.setBody(new AdBody());
        } catch (JSONException e) {
            throw e;
        }
        return result;
    }
}
