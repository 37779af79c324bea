/*
 * Carries a Gson-parsed category result, the "classifyList" array as a list of VideoCategory plus
 * the "total" count, with value equality over both fields.
 */
package app.adapter.list.bind.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.item.VideoCategory;
import kotlin.jvm.internal.Intrinsics;

public final class ApiException implements Serializable {
    @SerializedName("classifyList")
    public ArrayList<VideoCategory> CACHE_KEY_PREFIX;
    @SerializedName("total")
    public int URL_FORMAT;

    public final ArrayList<VideoCategory> INSTANCE() {
        return this.CACHE_KEY_PREFIX;
    }

    public final int CHARSET_NAME() {
        return this.URL_FORMAT;
    }

    @Override
    public boolean equals(Object Object) {
        if (this == Object) {
            return true;
        }
        if (!(Object instanceof ApiException)) {
            return false;
        }
        ApiException ApiException = (ApiException) Object;
        if (this.URL_FORMAT != ApiException.URL_FORMAT) {
            return false;
        }
        // Compares the lists with a null-safe check, so two instances that both lack the list
        // still count as equal here.
        if (!Intrinsics.areEqual(this.CACHE_KEY_PREFIX, ApiException.CACHE_KEY_PREFIX)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on the list directly, so it needs CACHE_KEY_PREFIX to
        // be non-null; the list's hash depends on both element order and contents.
        return (this.URL_FORMAT * 31) + this.CACHE_KEY_PREFIX.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.URL_FORMAT + StringDecoder.jpegQuality("") + this.CACHE_KEY_PREFIX + ")";
    }
}
