/*
 * Holds an item with an id, a name, an optional url and a selected flag, and carries it between
 * Android components as a Parcelable.
 */
package app.ad.slot.adlist.content.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseCallback implements Parcelable {
    public final int id;
    public final String name;
    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always starts unselected.
     */
    public boolean selected;
    public final String url;
    public static final Creator<BaseCallback> CREATOR = new Creator<BaseCallback>() {
        @Override
        public BaseCallback createFromParcel(Parcel parcel) {
            return new BaseCallback(parcel);
        }

        @Override
        public BaseCallback[] newArray(int i) {
            return new BaseCallback[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseCallback(int i, String str, String str2) {
        this.id = i;
        this.name = str;
        this.url = str2;
    }

    @Override
    public String toString() {
        // Joins id, name and url between strings from StringDecoder.jpegQuality; a null name or
        // url prints as null.
        String string = StringDecoder.jpegQuality("");
        int i = this.id;
        String string2 = StringDecoder.jpegQuality("");
        String str = this.name;
        String string3 = StringDecoder.jpegQuality("");
        String str2 = this.url;
        return string + i + string2 + str + string3 + str2 + StringDecoder.jpegQuality("");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order int, string, string must match the reads in the Parcel constructor, or
        // the fields shift.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getId() {
        return this.id;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Kotlin default-argument constructor: bit 4 of i2 marks url as omitted. So i2 = 4 gives a
     * null url, and i2 = 0 keeps str2.
     */
    public BaseCallback(int i, String str, String str2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, str, (i2 & 4) != 0 ? null : str2);
    }

    public BaseCallback(Parcel parcel) {
        this(parcel.readInt(), parcel.readString(), parcel.readString());
    }
}
