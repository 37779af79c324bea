/*
 * An immutable pair of two nullable strings. equals compares both fields null-safely through
 * Intrinsics.areEqual, and hashCode combines them with a multiplier of 31, so equal pairs hash
 * equally and can be used as map or set keys.
 */
package app.ImageLoader.ImageLoader.watermark;

import kotlin.jvm.internal.Intrinsics;

public final class Callback2{


    public final String first;

    public final String second;

    public Callback2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String first() {
        return this.first;
    }

    public final String second() {
        return this.second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Callback2)) {
            return false;
        }
        Callback2 other = (Callback2) o;
        if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        String str = this.first;
        int result = 0;
        // For example, first "a" (hash 97) with second null gives 31*0+97 = 97, then 31*97+0 =
        // 3007.
        result = 31 * result + ((str != null) ? str.hashCode() : 0);
        str = this.second;
        result = 31 * result + ((str != null) ? str.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text is built from two decoded literals placed around the fields and closes with
        // ')'.
        StringBuilder sb = new StringBuilder(app.adapter.list.bind.StringDecoder.INSTANCE(""))
                .append(this.first)
                .append(app.adapter.list.bind.StringDecoder.INSTANCE(""))
                .append(this.second)
                .append(')');
        return sb.toString();
    }
}
