/*
 * Holds an int type and a non-null String id as a Parcelable value, with equality and hashing on
 * both fields. writeToParcel writes type then id, and CREATOR's createFromParcel reads them back
 * in that same order, so the two methods must change together.
 */
package app.grid.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.list.bind.StringDecoder;

public final class Function2 implements Parcelable {
    public static final Creator<Function2> CREATOR = new Creator<Function2>() {


        @Override
        public final Function2 createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcel, StringDecoder.jpegQuality(""));
            // A null string read here fails the constructor's null check.
            return new Function2(parcel.readInt(), parcel.readString());
        }

        @Override
        public final Function2[] newArray(int size) {
            // The array comes back filled with nulls for the Parcelable framework to populate.
            return new Function2[size];
        }
    };
    public final String id;
    public final int type;

    public Function2(int type, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(str, StringDecoder.jpegQuality(""));
        this.type = type;
        this.id = str;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Function2)) {
            return false;
        }
        Function2 function2 = (Function2) other;
        if (this.type != function2.type) {
            return false;
        }
        // areEqual compares the ids with equals, so instances with the same type and equal id text
        // are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, function2.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For type 2 and id "a" (hash 97) this gives 2*31+97 = 159, and the int arithmetic wraps
        // on overflow.
        return (this.type * 31) + this.id.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder defaultValueOutput = new StringBuilder();
        defaultValueOutput.append(StringDecoder.jpegQuality(""));
        defaultValueOutput.append(this.type);
        defaultValueOutput.append(StringDecoder.jpegQuality(""));
        defaultValueOutput.append(this.id);
        defaultValueOutput.append(")");
        return defaultValueOutput.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(parcel, StringDecoder.jpegQuality(""));
        parcel.writeInt(this.type);
        parcel.writeString(this.id);
    }
}
