/*
 * Holds two counts that Gson fills from the "remainCount" and "remainSuccessCount" JSON keys,
 * exposes each through an accessor with the same name, and compares, hashes and prints instances
 * by both values.
 */
package app.adapter.list.bind.entity;

import com.google.gson.annotations.SerializedName;

import app.adapter.list.bind.StringDecoder;

public final class AdConfig {
    @SerializedName("remainCount")
    public int INSTANCE;
    @SerializedName("remainSuccessCount")
    public int CHARSET_NAME;

    public final int INSTANCE() {
        return this.INSTANCE;
    }

    public final int CHARSET_NAME() {
        return this.CHARSET_NAME;
    }

    @Override
    public boolean equals(Object Object) {
        if (this == Object) {
            return true;
        }
        if (!(Object instanceof AdConfig)) {
            return false;
        }
        AdConfig AdConfig = (AdConfig) Object;
        if (this.INSTANCE != AdConfig.INSTANCE) {
            return false;
        }
        if (this.CHARSET_NAME != AdConfig.CHARSET_NAME) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both counts with the first weighted by 31, so equal objects always hash alike;
        // for example counts 2 and 3 give 2*31+3 = 65.
        return (this.INSTANCE * 31) + this.CHARSET_NAME;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.INSTANCE + StringDecoder.jpegQuality("") + this.CHARSET_NAME + ")";
    }
}
