/*
 * Immutable holder for eight string settings, with equality, hashing and text output built over
 * all eight fields. isValid reports whether the whole record is blank, so a record holding no data
 * can be detected. Fields are public and final, so reading them directly gives the same values as
 * the getters.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
public final class ResultAdInfo {
    /**
     * Any field may be null. The constructor stores its arguments unchecked, and the other methods
     * treat null as a value of its own.
     */
    public final String INSTANCE;
    public final String CHARSET_NAME;
    public final String KEY_TAG;
    public final String URL_FORMAT;
    public final String CACHE_KEY_PREFIX;
    public final String LAST_CLEAN_TIME_KEY;
    public final String LAST_UPDATE_KEY;
    public final String CHECK_KEY_FORMAT;

    /**
     * The arguments are in field order. All eight are Strings, so swapping two of them still
     * compiles.
     */
    public ResultAdInfo(String instance, String charsetName, String keyTag, String urlFormat, String cacheKeyPrefix, String lastCleanTimeKey, String lastUpdateKey, String checkKeyFormat) {
        INSTANCE = instance;
        CHARSET_NAME = charsetName;
        KEY_TAG = keyTag;
        URL_FORMAT = urlFormat;
        CACHE_KEY_PREFIX = cacheKeyPrefix;
        LAST_CLEAN_TIME_KEY = lastCleanTimeKey;
        LAST_UPDATE_KEY = lastUpdateKey;
        CHECK_KEY_FORMAT = checkKeyFormat;
    }

    /**
     * Each getter returns its field unchanged, null included.
     */
    public final String getCharsetName() {
        String string = CHARSET_NAME;
        return string;
    }

    public final String getCheckKeyFormat() {
        String string = CHECK_KEY_FORMAT;
        return string;
    }

    public final String getInstance() {
        String string = INSTANCE;
        return string;
    }

    public final String getKeyTag() {
        String string = KEY_TAG;
        return string;
    }

    public final String getUrlFormat() {
        String string = URL_FORMAT;
        return string;
    }

    public final String getCacheKeyPrefix() {
        String string = CACHE_KEY_PREFIX;
        return string;
    }
    
    public final String getLastCleanTimeKey() {
        String string = LAST_CLEAN_TIME_KEY;
        return string;
    }
    
    public final String getLastUpdateKey() {
        String string = LAST_UPDATE_KEY;
        return string;
    }
    
    // True only when every field is null or empty.
    public final boolean isValid() {
        // The nested checks stop at the first non-blank field. For example, if only KEY_TAG is ""
        // and all other fields are null, every check passes and the result is true. If INSTANCE is
        // "x", the first check fails and the result is false without the rest being examined.
        boolean allEmpty;
        boolean result = false;
        if ((INSTANCE == null || INSTANCE.length() == 0)) {
            if ((CHARSET_NAME == null || CHARSET_NAME.length() == 0)) {
                if ((KEY_TAG == null || KEY_TAG.length() == 0)) {
                    if ((URL_FORMAT == null || URL_FORMAT.length() == 0)) {
                        if ((CACHE_KEY_PREFIX == null || CACHE_KEY_PREFIX.length() == 0)) {
                            if ((LAST_CLEAN_TIME_KEY == null || LAST_CLEAN_TIME_KEY.length() == 0)) {
                                if ((LAST_UPDATE_KEY == null || LAST_UPDATE_KEY.length() == 0)) {
                                    if ((CHECK_KEY_FORMAT == null || CHECK_KEY_FORMAT.length() == 0)) {
                                        allEmpty = true;
                                    } else{
                                        allEmpty = false;
                                    }
                                } else{
                                    allEmpty = false;
                                }
                            } else{
                                allEmpty = false;
                            }
                        } else{
                            allEmpty = false;
                        }
                    } else{
                        allEmpty = false;
                    }
                } else{
                    allEmpty = false;
                }
            } else{
                allEmpty = false;
            }
        } else{
            allEmpty = false;
        }
        // Every branch above assigns allEmpty, so the result simply mirrors it.
        if (allEmpty != false) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same-reference check returns early. The instanceof test also rejects null, because
        // null is never an instance.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ResultAdInfo)) {
            return false;
        }
        else {
            // Compares the eight fields in declaration order with null-safe equality and returns
            // false at the first mismatch. Two nulls in the same field count as equal.
            if (!Intrinsics.areEqual(this.INSTANCE, ((ResultAdInfo) obj).INSTANCE)) {
                return false;
            } else if (!Intrinsics.areEqual(this.CHARSET_NAME, ((ResultAdInfo) obj).CHARSET_NAME)) {
                return false;
            } else if (!Intrinsics.areEqual(this.KEY_TAG, ((ResultAdInfo) obj).KEY_TAG)) {
                return false;
            } else if (!Intrinsics.areEqual(this.URL_FORMAT, ((ResultAdInfo) obj).URL_FORMAT)) {
                return false;
            } else if (!Intrinsics.areEqual(this.CACHE_KEY_PREFIX, ((ResultAdInfo) obj).CACHE_KEY_PREFIX)) {
                return false;
            } else if (!Intrinsics.areEqual(this.LAST_CLEAN_TIME_KEY, ((ResultAdInfo) obj).LAST_CLEAN_TIME_KEY)) {
                return false;
            } else if (!Intrinsics.areEqual(this.LAST_UPDATE_KEY, ((ResultAdInfo) obj).LAST_UPDATE_KEY)) {
                return false;
            } else {
                if (Intrinsics.areEqual(this.CHECK_KEY_FORMAT, ((ResultAdInfo) obj).CHECK_KEY_FORMAT)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals with a multiplier of 31, counting null as 0, so
        // equal records always hash alike. Overflow wraps as normal int arithmetic does. For
        // example, a record with every field null hashes to 0.
        return ((((((((((((((this.INSTANCE == null ? 0 : this.INSTANCE.hashCode()) * 31) + (this.CHARSET_NAME == null ? 0 : this.CHARSET_NAME.hashCode())) * 31) + (this.KEY_TAG == null ? 0 : this.KEY_TAG.hashCode())) * 31) + (this.URL_FORMAT == null ? 0 : this.URL_FORMAT.hashCode())) * 31)
                + (this.CACHE_KEY_PREFIX == null ? 0 : this.CACHE_KEY_PREFIX.hashCode())) * 31) + (this.LAST_CLEAN_TIME_KEY == null ? 0 : this.LAST_CLEAN_TIME_KEY.hashCode())) * 31)
                + (this.LAST_UPDATE_KEY == null ? 0 : this.LAST_UPDATE_KEY.hashCode())) * 31) + (this.CHECK_KEY_FORMAT != null ? this.CHECK_KEY_FORMAT.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Places the eight field values in order between decoded label strings and ends with a
        // closing parenthesis. String concatenation prints a null field as "null".
        return StringDecoder.orEmpty("") + this.INSTANCE + StringDecoder.orEmpty("") + this.CHARSET_NAME + StringDecoder.orEmpty("") + this.KEY_TAG + StringDecoder.orEmpty("") + this.URL_FORMAT + StringDecoder.orEmpty("") + this.CACHE_KEY_PREFIX + StringDecoder.orEmpty("") + this.LAST_CLEAN_TIME_KEY + StringDecoder.orEmpty("") + this.LAST_UPDATE_KEY + StringDecoder.orEmpty("") + this.CHECK_KEY_FORMAT + ")";
    }
}
