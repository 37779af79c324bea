/*
 * Holds a name, an integer type and an enabled flag. equals and hashCode cover all three fields,
 * so two options with equal values are interchangeable as map keys. A second constructor applies a
 * default for enabled, and toString joins decoded labels with the field values.
 */
package app.adapter.list.bind.gallery.model;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeOption {
    public final String name;
    public final int type;
    public final boolean enabled;

    public TypeOption(String label, int audience, boolean fallbackEnabled) {
        this.name = label;
        this.type = audience;
        this.enabled = fallbackEnabled;
    }

    public final int getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    // Default-argument constructor: bit 2 of the mask means "enabled" was omitted and defaults to true.
    public TypeOption(String name, int type, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // With mask 4, enabled becomes true whatever was passed. With mask 0, the passed value is
        // kept.
        this(name, type, (mask & 4) != 0 ? true : enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TypeOption)) return false;
        TypeOption other = (TypeOption) obj;
        // areEqual lets two null names count as equal.
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (type != other.type) return false;
        return enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        int n = name.hashCode();
        // This computes ((name hash × 31) + type) × 31. For example, a name hash of 2 and type 3
        // gives (62 + 3) × 31 = 2015.
        n = n * 31 + type;
        n = n * 31;
        int bList = (enabled ? 1 : 0);
        // This adds 1 when enabled and 0 otherwise, so the example becomes 2016 when enabled.
        return n + (bList != 0 ? 1 : bList);
    }

    @Override
    public String toString() {
        // The decoded literals sit between the field values, and a closing parenthesis ends the
        // string.
        return StringDecoder.decode("")
                + name
                + StringDecoder.decode("")
                + type
                + StringDecoder.decode("")
                + enabled + ")";
    }
}
