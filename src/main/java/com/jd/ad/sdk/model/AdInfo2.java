/*
 * Holds one ad creative's text, links, media and app details, built from a JSONObject by fromJson.
 * fromJson reads each field with optString or optJSONArray, under keys returned by
 * StringDecoder.jpegQuality. Nested item objects are converted by AdMedia.fromJson. String arrays
 * are copied element by element into new ArrayLists, so after fromJson the items, imageUrls and
 * keywords fields are never null, though they may be empty. Fields are public and the getters
 * return the stored list instances, so a caller that changes a returned list changes this object's
 * state.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class AdInfo2 {
    public static final String EMPTY_ARG_ONE = StringDecoder.jpegQuality("");
    public static final String EMPTY_ARG_TWO = StringDecoder.jpegQuality("");
    public static final String EMPTY_ARG_THREE = StringDecoder.jpegQuality("");

    /**
     * 标题
     */
    public String title;
    /**
     * 子标题
     */
    public String subtitle;
    /**
     * 图片地址
     */
    public String imageUrl;
    public String clickUrl;
    public String landingUrl;
    /**
     * 创意类型
     */
    public String adType;
    /**
     * Each entry is produced by AdMedia.fromJson from one element of a JSON array, in array order.
     */
    public List<AdMedia> items;

    public String deepLink;
    public String trackUrl;
    /**
     * Filled by fromJson from a JSON array of strings and read by AdResponse.getImageUrlArray,
     * which turns it into an array.
     */
    public List<String> imageUrls;
    /**
     * Filled by fromJson from a JSON array of strings and read by AdResponse.getDecodedImageUrls,
     * which passes it to UrlOpener.replaceMacros.
     */
    public List<String> keywords;

    /**
     * 应用包名
     */
    public String packageName;

    /**
     * 应用名称
     */
    public String appName;

    /**
     * 应用版本号
     */
    public String version;

    /**
     * 应用图标
     */
    public String iconUrl;
    /**
     * 广告流透传字段
     */
    public String extra;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getAdType() {
        return adType;
    }

    public List<AdMedia> getItems() {
        return items;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getKeywords() {
        return keywords;
    }


    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    public void setVersion(String version) {
        this.version = version;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setItems(List<AdMedia> items) {
        this.items = items;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @NonNull
    @Override
    public String toString() {
        // Each field is preceded by a label from StringDecoder.jpegQuality. String fields are
        // followed by a quote character, while items, imageUrls and keywords are not, because they
        // print through List.toString. The quote that closes extra comes from the final "'}"
        // literal.
        return StringDecoder.jpegQuality("") + title + '\'' +
                StringDecoder.jpegQuality("") + subtitle + '\'' +
                StringDecoder.jpegQuality("") + imageUrl + '\'' +
                StringDecoder.jpegQuality("") + clickUrl + '\'' +
                StringDecoder.jpegQuality("") + landingUrl + '\'' +
                StringDecoder.jpegQuality("") + adType + '\'' +
                StringDecoder.jpegQuality("") + items +
                StringDecoder.jpegQuality("") + deepLink + '\'' +
                StringDecoder.jpegQuality("") + trackUrl + '\'' +
                StringDecoder.jpegQuality("") + imageUrls +
                StringDecoder.jpegQuality("") + keywords +
                StringDecoder.jpegQuality("") + packageName + '\'' +
                StringDecoder.jpegQuality("") + appName + '\'' +
                StringDecoder.jpegQuality("") + version + '\'' +
                StringDecoder.jpegQuality("") + iconUrl + '\'' +
                StringDecoder.jpegQuality("") + extra +
                "'}";
    }

    /**
     * Returns null only for null input. Missing string keys do not leave a field null, because
     * optString returns an empty string for an absent key. For example, an object with only a
     * title gives a result whose other string fields are empty and whose three lists are empty.
     */
    public static AdInfo2 fromJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // The fields are filled in the order the setters are called here. No field depends on
        // another, so the order only matters for readability.
        AdInfo2 result = new AdInfo2();
        result.setTitle(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setSubtitle(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setImageUrl(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setClickUrl(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setLandingUrl(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setPackageName(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setAppName(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setAdType(jsonObject.optString(StringDecoder.jpegQuality("")));

        // optJSONArray returns null when the key is absent or holds a non-array value. The null
        // and length guard then leaves sonList empty instead of passing null to setItems.
        JSONArray itemArr = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        List<AdMedia> sonList = new ArrayList<>();
        if (itemArr != null && itemArr.length() > 0) {
            for (int i = 0; i < itemArr.length(); i++) {
                // optJSONObject yields null for an element that is not an object, and that null is
                // passed to AdMedia.fromJson as is. An array of two objects gives a two-element
                // list in the same order.
                sonList.add(AdMedia.fromJson(itemArr.optJSONObject(i)));
            }
        }
        // The list is always set, even when empty, so callers of getItems after fromJson can
        // iterate without a null check.
        result.setItems(sonList);

        result.setDeepLink(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setTrackUrl(jsonObject.optString(StringDecoder.jpegQuality("")));

        // Uses the same absent-or-non-array handling as items: a missing array becomes an empty
        // imageUrls list.
        JSONArray imgArr = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        List<String> imageList = new ArrayList<>();
        if (imgArr != null && imgArr.length() > 0) {
            for (int i = 0; i < imgArr.length(); i++) {
                // optString converts a non-string element to its string form, so a number 5 in the
                // array is stored as "5".
                imageList.add(imgArr.optString(i));
            }
        }
        result.setImageUrls(imageList);

        // Keywords follow the same pattern as image URLs: each element is read with optString into
        // a fresh list that is never null.
        JSONArray keywordsArr = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        List<String> keywordsList = new ArrayList<>();
        if (keywordsArr != null && keywordsArr.length() > 0) {
            for (int i = 0; i < keywordsArr.length(); i++) {
                keywordsList.add(keywordsArr.optString(i));
            }
        }
        result.setKeywords(keywordsList);

        result.setVersion(jsonObject.optString(StringDecoder.jpegQuality("")));
        result.setIconUrl(jsonObject.optString(StringDecoder.jpegQuality("")));
        // extra is kept as a plain string with no parsing, read with optString like the other
        // scalar fields.
        result.setExtra(jsonObject.optString(StringDecoder.jpegQuality("")));
        return result;
    }
}
