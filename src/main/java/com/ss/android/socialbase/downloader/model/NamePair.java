/*
 * Holds an immutable name/value string pair that can travel through a Parcel. Equality and hashing
 * use both strings, while compareTo orders by name alone. So two pairs with the same name and
 * different values compare as 0 yet are not equal.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.adapter.list.bind.StringDecoder;

public class NamePair implements Parcelable, Comparable {
    public final String name;
    public final String value;

    public NamePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * A non-NamePair argument sorts after (returns 1). Equal names, including both null, give 0,
     * and a null own name sorts first; otherwise String order is clamped to -1, 0 or 1. A null
     * name on the argument alone reaches String.compareTo(null), which throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof NamePair) {
            NamePair pair = (NamePair) o;
            if (TextUtils.equals(this.name, pair.getName())) {
                return 0;
            }
            if (this.name == null) {
                return -1;
            }
            int compareTo = this.name.compareTo(pair.getName());
            return compareTo > 0 ? 1 : compareTo < 0 ? -1 : 0;
        }
        return 1;
    }

    /**
     * Needs an exact class match, so a subclass instance is never equal; TextUtils.equals treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && NamePair.class == o.getClass()) {
            NamePair pair = (NamePair) o;
            if (!TextUtils.equals(this.name, pair.name)) {
                return false;
            }
            if (TextUtils.equals(this.value, pair.value)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Computes 31 * name hash + value hash with nulls as 0, matching equals on both fields; a pair
     * of two nulls hashes to 0.
     */
    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2 = (this.name == null ? 0 : this.name.hashCode()) * 31;
        if (this.value != null) {
            hashCode = this.value.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode + hashCode2;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.name + ""
                + StringDecoder.decode("") + this.value + "";
    }

    /**
     * Reads name then value, the order writeToParcel writes them.
     */
    public NamePair(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    public static final Creator<NamePair> CREATOR = new Creator<NamePair>() {

        public NamePair createNamePair(Parcel parcel) {
            return new NamePair(parcel);
        }

        public NamePair[] newNamePairArray(int size) {
            return new NamePair[size];
        }

        @Override
        public NamePair[] newArray(int size) {
            return newNamePairArray(size);
        }

        @Override
        public NamePair createFromParcel(Parcel parcel) {
            return createNamePair(parcel);
        }
    };
}
