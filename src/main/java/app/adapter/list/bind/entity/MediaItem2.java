/*
 * Describes one media entry parsed by Gson, with its video url, id and status taken from JSON,
 * plus two unannotated numeric fields and an optional text field. INSTANCE picks a single string
 * for the item, preferring that optional field over the url. Equality and hashing cover the id,
 * url, status and optional field, but not CHECK_KEY_FORMAT or PREF_RECORDS_KEY.
 */
package app.adapter.list.bind.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem2 implements Serializable {
    @SerializedName("videoUrl")
    public String CACHE_KEY_PREFIX;
    @SerializedName("id")
    public String URL_FORMAT;
    @SerializedName("status")
    public int LAST_CLEAN_TIME_KEY;
    public int CHECK_KEY_FORMAT;
    public double PREF_RECORDS_KEY;
    @SerializedName("")
    public String LAST_UPDATE_KEY;

    public final String CACHE_KEY_PREFIX() {
        return this.CACHE_KEY_PREFIX;
    }

    // Prefers LAST_UPDATE_KEY, falls back to the video url, else an empty string.
    public final String INSTANCE() {
        String string = this.LAST_UPDATE_KEY;
        boolean z = false;
        // Null and empty both count as missing; for example a null LAST_UPDATE_KEY with a url of
        // "v.mp4" returns "v.mp4".
        if (string == null || string.length() == 0) {
            z = true;
        }
        if (!z) {
            return this.LAST_UPDATE_KEY;
        }
        String str = this.CACHE_KEY_PREFIX;
        z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            return "";
        }
        return this.CACHE_KEY_PREFIX;
    }

    public final int URL_FORMAT() {
        return this.CHECK_KEY_FORMAT;
    }

    public final double CHARSET_NAME() {
        return this.PREF_RECORDS_KEY;
    }

    @Override
    public boolean equals(Object Object) {
        if (this == Object) {
            return true;
        }
        if (!(Object instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 MediaItem2 = (MediaItem2) Object;
        if (!Intrinsics.areEqual(this.URL_FORMAT, MediaItem2.URL_FORMAT)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.CACHE_KEY_PREFIX, MediaItem2.CACHE_KEY_PREFIX)) {
            return false;
        }
        if (this.LAST_CLEAN_TIME_KEY != MediaItem2.LAST_CLEAN_TIME_KEY) {
            return false;
        }
        if (!Intrinsics.areEqual(this.LAST_UPDATE_KEY, MediaItem2.LAST_UPDATE_KEY)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on URL_FORMAT and CACHE_KEY_PREFIX, so both must be non-null,
        // while a null LAST_UPDATE_KEY adds 0.
        int hashCode = ((((this.URL_FORMAT.hashCode() * 31) + this.CACHE_KEY_PREFIX.hashCode()) * 31) + this.LAST_CLEAN_TIME_KEY) * 31;
        String str = this.LAST_UPDATE_KEY;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.URL_FORMAT + StringDecoder.jpegQuality("") + this.CACHE_KEY_PREFIX + StringDecoder.jpegQuality("") + this.LAST_CLEAN_TIME_KEY + StringDecoder.jpegQuality("") + this.LAST_UPDATE_KEY + ")";
    }
}
