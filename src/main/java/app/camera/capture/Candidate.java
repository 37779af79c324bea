/*
 * Immutable value describing one candidate by URL, size and format, with equality over all three
 * fields; a size of exactly 1 marks it as primary.
 */
package app.camera.capture;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class Candidate {
    public final String url;
    public final int size;
    public final String format;

    public Candidate(String url, int size, String format) {
        this.url = url;
        this.size = size;
        this.format = format;
    }

    public final String getFormat() {
        return format;
    }

    /**
     * True only for size 1, so sizes 0, 2 or negative all count as non-primary.
     */
    public final boolean isPrimary() {
        return size == 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Candidate)) {
            return false;
        } else {
            Candidate other1 = (Candidate) other;
            if (!Intrinsics.areEqual(this.url, other1.url)) {
                return false;
            } else if (this.size != other1.size) {
                return false;
            } else {
                return Intrinsics.areEqual(this.format, other1.format);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, so equal candidates hash
        // alike; e.g. url hash 7, size 2, format hash 3 gives (7*31+2)*31+3 = 6792. Both strings
        // are dereferenced here, so url and format must be non-null.
        return (this.url.hashCode() * 31 + this.size) * 31 + this.format.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + this.url
                + StringDecoder.decode("")
                + this.size
                + StringDecoder.decode("")
                + this.format
                + ")";
    }

    public final int getSize() {
        return size;
    }

    public final String getUrl() {
        return url;
    }
}
