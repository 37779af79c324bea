/*
 * Holds one configured entry as six immutable values, built by ConfigManager.parseList from a JSON
 * object. Equality and hashing cover all six fields together, so two entries match only when every
 * string and the enabled flag agree.
 */
package app.camera.capture;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class CacheKey {
    public final String url;

    public final String size;

    public final String format;

    public final String transform;

    public final String signature;

    public final boolean enabled;

    /**
     * Stores the arguments as given; parseList turns any null string into an empty one before
     * calling, so its entries always have non-null fields.
     */
    public CacheKey(String url, String size, String format, String transform, String signature, boolean enabled) {
        this.url = url;
        this.size = size;
        this.format = format;
        this.transform = transform;
        this.signature = signature;
        this.enabled = enabled;
    }

    public final String getFormat() {
        return url;
    }

    public final String getSize() {
        return size;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getSignature() {
        return signature;
    }

    public final String getTransform() {
        return format;
    }

    public final String getUrlSize() {
        return transform;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference;
     * Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other1 = (CacheKey) other;
            if (!Intrinsics.areEqual(this.url, other1.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.size, other1.size)) {
                return false;
            } else if (!Intrinsics.areEqual(this.format, other1.format)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transform, other1.transform)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signature, other1.signature)) {
                return false;
            } else {
                return this.enabled == other1.enabled;
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, each string is dereferenced here, so hashing needs non-null fields. Each
        // field folds in as hash*31+next, and enabled adds 1 or 0 last.
        int hash = this.url.hashCode();
        hash = hash * 31 + this.size.hashCode();
        hash = hash * 31 + this.format.hashCode();
        hash = hash * 31 + this.transform.hashCode();
        hash = hash * 31 + this.signature.hashCode();
        hash = hash * 31 + (enabled ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field in order and ends with a closing parenthesis;
        // enabled prints as true or false.
        return StringDecoder.decode("") + this.url + StringDecoder.decode("") + this.size + StringDecoder.decode("") + this.format + StringDecoder.decode("") + this.transform + StringDecoder.decode("") + this.signature + StringDecoder.decode("") + this.enabled + ")";
    }
}
