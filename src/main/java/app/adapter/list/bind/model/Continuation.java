/*
 * Holds one template entry as read from JSON by Gson: each public field is bound to a JSON key by
 * its @SerializedName annotation, so the key, not the Java field name, tells what a field holds. A
 * few getters expose fields by their JSON meaning. getPreferredUrl picks the first non-empty of
 * three URL fields and never returns null. equals and hashCode both work over the same 23 of the
 * 31 fields. toString joins those same fields in the same order.
 */
package app.adapter.list.bind.model;

import app.adapter.list.bind.StringDecoder;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

/**
 * All fields are public and mutable and are filled by Gson through reflection. The Java field
 * names do not match the JSON keys, so read each field by its annotation, for example LIST_PATH
 * holds "sort" and cancelButton holds "duration".
 */
public final class Continuation implements Serializable {
    @SerializedName("name")
    public String URL_FORMAT;
    @SerializedName("author")
    public String fetchFallbackPage;
    @SerializedName("description")
    public String CACHE_KEY_PREFIX;
    /**
     * Holds "sort". setSort and getSort are the only methods that write or read it, and it is also
     * compared in equals.
     */
    @SerializedName("sort")
    public int LIST_PATH;
    @SerializedName("isNew")
    public int adUnitId;
    @SerializedName("staticUrl")
    public String CHECK_KEY_FORMAT;
    @SerializedName("dynamicUrl")
    public String KEY_BUILDER;
    /**
     * Holds "videoUrl". It is the second choice in getPreferredUrl, used when the unnamed URL
     * field is null or empty.
     */
    @SerializedName("videoUrl")
    public String handler;
    @SerializedName("imagePlayMode")
    public int blurredBitmap;
    /**
     * First choice in getPreferredUrl. Its annotation carries no key text, so it is read only as
     * the field that is tried before the video and cover URLs.
     */
    @SerializedName("")
    public String PAGE_URL_PATH;
    @SerializedName("isWatermark")
    public int closeAnimator;
    @SerializedName("imageKeyWord")
    public String filterAndPost;
    /**
     * Holds "ratio" as a double. equals compares it as a boxed Double, so NaN matches NaN but 0.0
     * does not match -0.0.
     */
    @SerializedName("ratio")
    public double CACHE_DIR_NAME;
    @SerializedName("imageEngineExtra")
    public String baseBitmap;
    @SerializedName("goodsId")
    public String fullScreen;
    @SerializedName("templateId")
    public int LAST_CLEAN_TIME_KEY;
    @SerializedName("videoSize")
    public String cancelable;
    @SerializedName("thirdpartyActivityId")
    public String groupByFlag;
    /**
     * Holds "coverUrl". getCoverUrl returns it, and getPreferredUrl uses it as the last fallback.
     */
    @SerializedName("coverUrl")
    public String TEMPLATE_KEY;
    @SerializedName("engine")
    public String clearCleanTime;
    @SerializedName("height")
    public int KEY_PREFIX;
    @SerializedName("tagIds")
    public String getPairLiveData;
    @SerializedName("imageRatio")
    public int fetchGroupedPairs;
    @SerializedName("imageGenerateCount")
    public int listCachedTemplates;
    @SerializedName("thirdpartyTemplateId")
    public String editType;
    @SerializedName("isHot")
    public int getEntries;
    @SerializedName("width")
    public int PREF_RECORDS_KEY;
    @SerializedName("isPayed")
    public int LIST_PATH_ALT;
    @SerializedName("videoMd5")
    public String dismissOnTouch;
    @SerializedName("duration")
    public int cancelButton;
    @SerializedName("recommendId")
    public String LAST_UPDATE_KEY;
    
    public final void setSort(int sort) {
        this.LIST_PATH = sort;
    }
    
    public final int getSort() {
        return this.LIST_PATH;
    }
    
    public final int getTemplateId() {
        return this.LAST_CLEAN_TIME_KEY;
    }
    
    // First non-empty of the unnamed URL field, the video URL and the cover URL; "" if all are empty.
    public final String getPreferredUrl() {
        String url = this.PAGE_URL_PATH;
        boolean primaryEmpty = true;
        if (url == null || url.length() == 0) {
            primaryEmpty = true;
        } else {
            primaryEmpty = false;
        }
        
        // The video URL is taken only when the first field is null or has length 0. A non-empty
        // value, even one that is all spaces, is kept as it is.
        if (primaryEmpty) {
            url = this.handler;
        }
        
        boolean fallbackEmpty = true;
        if (url == null || url.length() == 0) {
            fallbackEmpty = true;
        } else {
            fallbackEmpty = false;
        }
        
        // This check covers two cases: the first field was non-empty but the video URL replaced
        // it, or both were empty. For example, with the unnamed field null and the video URL
        // empty, url is empty here, so the cover URL is used.
        if (fallbackEmpty) {
            url = this.TEMPLATE_KEY;
        }
        
        boolean resultEmpty = true;
        if (url == null || url.length() == 0) {
            resultEmpty = true;
        } else {
            resultEmpty = false;
        }
        
        // A null or empty cover URL ends as "", so callers never get null. With all three fields
        // null, the method returns "".
        return resultEmpty ? "" : url;
    }
    
    public final double getRatio() {
        return this.CACHE_DIR_NAME;
    }
    
    public final String getCoverUrl() {
        return this.TEMPLATE_KEY;
    }
    
    public final String getStaticUrl() {
        return this.CHECK_KEY_FORMAT;
    }
    
    public final String getName() {
        return this.URL_FORMAT;
    }
    
    public final int getDuration() {
        return this.cancelButton;
    }
    
    @Override
    public boolean equals(Object o) {
        // The identity check returns early, so no fields are compared when an object is tested
        // against itself.
        if (this == o) {
            return true;
        } else if (!(o instanceof Continuation)) {
            return false;
        } else {
            Continuation other = (Continuation) o;
            // Fields are compared in a fixed chain, and the first mismatch returns false.
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals on the first
            // value. Fields outside this chain are ignored: imagePlayMode, imageKeyWord,
            // imageEngineExtra, videoSize, engine, imageRatio, imageGenerateCount and videoMd5.
            // Two entries that differ only in those fields count as equal.
            if (!Intrinsics.areEqual(this.URL_FORMAT, other.URL_FORMAT)) {
                return false;
            } else if (!Intrinsics.areEqual(this.CACHE_KEY_PREFIX, other.CACHE_KEY_PREFIX)) {
                return false;
            } else if (this.LAST_CLEAN_TIME_KEY != other.LAST_CLEAN_TIME_KEY) {
                return false;
            } else if (!Intrinsics.areEqual(this.LAST_UPDATE_KEY, other.LAST_UPDATE_KEY)) {
                return false;
            } else if (!Intrinsics.areEqual(this.CHECK_KEY_FORMAT, other.CHECK_KEY_FORMAT)) {
                return false;
            } else if (this.PREF_RECORDS_KEY != other.PREF_RECORDS_KEY) {
                return false;
            } else if (this.KEY_PREFIX != other.KEY_PREFIX) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.CACHE_DIR_NAME, (Object) other.CACHE_DIR_NAME)) {
                return false;
            } else if (!Intrinsics.areEqual(this.TEMPLATE_KEY, other.TEMPLATE_KEY)) {
                return false;
            } else if (!Intrinsics.areEqual(this.KEY_BUILDER, other.KEY_BUILDER)) {
                return false;
            } else if (!Intrinsics.areEqual(this.handler, other.handler)) {
                return false;
            } else if (!Intrinsics.areEqual(this.PAGE_URL_PATH, other.PAGE_URL_PATH)) {
                return false;
            } else if (this.cancelButton != other.cancelButton) {
                return false;
            } else if (this.LIST_PATH != other.LIST_PATH) {
                return false;
            } else if (this.LIST_PATH_ALT != other.LIST_PATH_ALT) {
                return false;
            } else if (this.getEntries != other.getEntries) {
                return false;
            } else if (this.adUnitId != other.adUnitId) {
                return false;
            } else if (this.closeAnimator != other.closeAnimator) {
                return false;
            } else if (!Intrinsics.areEqual(this.fullScreen, other.fullScreen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.getPairLiveData, other.getPairLiveData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fetchFallbackPage, other.fetchFallbackPage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groupByFlag, other.groupByFlag)) {
                return false;
            } else {
                // The last field decides the result directly, so the method returns true only when
                // all 23 compared fields match.
                return Intrinsics.areEqual(this.editType, other.editType);
            }
        }
    }
    
    @Override
    public int hashCode() {
        // This uses the same 23 fields as equals, in the same order, combined by multiplying by 31
        // and adding. That keeps equal objects on equal hashes. Int overflow wraps around and is
        // harmless here. Double.hashCode matches the Double.equals rule that equals uses for
        // ratio.
        return (((((((((((((((((((((Objects.hashCode(this.URL_FORMAT) * 31 + Objects.hashCode(this.CACHE_KEY_PREFIX)) * 31 + this.LAST_CLEAN_TIME_KEY) * 31 + Objects.hashCode(this.LAST_UPDATE_KEY)) * 31 + Objects.hashCode(this.CHECK_KEY_FORMAT)) * 31 + this.PREF_RECORDS_KEY) * 31 + this.KEY_PREFIX) * 31 + Double.hashCode(this.CACHE_DIR_NAME)) * 31 + Objects.hashCode(this.TEMPLATE_KEY)) * 31 + Objects.hashCode(this.KEY_BUILDER)) * 31 + Objects.hashCode(this.handler)) * 31 + Objects.hashCode(this.PAGE_URL_PATH)) * 31 + this.cancelButton) * 31 + this.LIST_PATH) * 31 + this.LIST_PATH_ALT) * 31 + this.getEntries) * 31 + this.adUnitId) * 31 + this.closeAnimator) * 31 + Objects.hashCode(this.fullScreen)) * 31 + Objects.hashCode(this.getPairLiveData)) * 31 + Objects.hashCode(this.fetchFallbackPage)) * 31 + Objects.hashCode(this.groupByFlag)) * 31 + Objects.hashCode(this.editType);
    }
    
    @Override
    public String toString() {
        // The values are joined in the same order as equals, with a separator from
        // StringDecoder.orEmpty between them and ")" at the end. A null field appears as "null"
        // through Java string concatenation.
        return StringDecoder.orEmpty("") + this.URL_FORMAT + StringDecoder.orEmpty("") + this.CACHE_KEY_PREFIX + StringDecoder.orEmpty("") + this.LAST_CLEAN_TIME_KEY + StringDecoder.orEmpty("") + this.LAST_UPDATE_KEY + StringDecoder.orEmpty("") + this.CHECK_KEY_FORMAT + StringDecoder.orEmpty("") + this.PREF_RECORDS_KEY + StringDecoder.orEmpty("") + this.KEY_PREFIX + StringDecoder.orEmpty("") + this.CACHE_DIR_NAME + StringDecoder.orEmpty("") + this.TEMPLATE_KEY + StringDecoder.orEmpty("") + this.KEY_BUILDER + StringDecoder.orEmpty("") + this.handler + StringDecoder.orEmpty("") + this.PAGE_URL_PATH + StringDecoder.orEmpty("") + this.cancelButton + StringDecoder.orEmpty("") + this.LIST_PATH + StringDecoder.orEmpty("") + this.LIST_PATH_ALT + StringDecoder.orEmpty("") + this.getEntries + StringDecoder.orEmpty("") + this.adUnitId + StringDecoder.orEmpty("") + this.closeAnimator + StringDecoder.orEmpty("") + this.fullScreen + StringDecoder.orEmpty("") + this.getPairLiveData + StringDecoder.orEmpty("") + this.fetchFallbackPage + StringDecoder.orEmpty("") + this.groupByFlag + StringDecoder.orEmpty("") + this.editType + ")";
    }
}
