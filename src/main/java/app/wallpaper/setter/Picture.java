/*
 * A picture resource stored in the Room table tb_res_picture, adding width and height columns to
 * the shared ones, that can also be passed between Android components as a Parcel. writeToParcel
 * flattens every field in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so a field added to one must be added at the same position in the
 * other.
 */
package app.wallpaper.setter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "tb_res_picture")
public final class Picture extends BaseResource {
    @ColumnInfo(name = "width")
    public int LIST_PATH_ALT;
    @ColumnInfo(name = "height")
    public int getEntries;

    public Picture(int id, int catId, String resUrl) {
        super(id, catId, resUrl);
    }

    // The one Room builds from a row (it fills the columns' fields).
    public Picture() {
        // Starts from id 0, category 0 and an empty url, which Room then overwrites with the row's
        // values.
        this(0, 0, "");
    }

    public final int getWidth() {
        return LIST_PATH_ALT;
    }

    public final int getHeight() {
        return getEntries;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is id, category, url, title, name, size, top as 1 or 0, lock type,
        // price, author id, nick, portrait, description, width, height.
        parcel.writeInt(this.CHECK_KEY_FORMAT());
        parcel.writeInt(this.CACHE_KEY_PREFIX());
        parcel.writeString(this.getUrl());
        parcel.writeString(this.PAGE_URL_PATH());
        parcel.writeString(this.KEY_PREFIX());
        parcel.writeLong(this.KEY_BUILDER());
        parcel.writeInt(this.cancelButton() ? 1 : 0);
        parcel.writeInt(this.PREF_RECORDS_KEY());
        parcel.writeDouble(this.CACHE_DIR_NAME());
        parcel.writeInt(this.INSTANCE());
        parcel.writeString(this.CHARSET_NAME());
        parcel.writeString(this.URL_FORMAT());
        parcel.writeString(this.TEMPLATE_KEY());
        parcel.writeInt(this.LIST_PATH_ALT);
        parcel.writeInt(this.getEntries);
    }

    public Picture(Parcel parcel) {
        // Java evaluates arguments left to right, so id, category and url come off the Parcel in
        // the order they were written.
        this(parcel.readInt(), parcel.readInt(), readCaptured(parcel));
        this.setTitle(parcel.readString());
        this.setName(parcel.readString());
        this.setSize(parcel.readLong());
        // Top is written as 1 or 0, and any value other than 1 reads back as false.
        boolean top = 1 == parcel.readInt();
        this.setTop(top);
        this.setLockType(parcel.readInt());
        this.setPrice(parcel.readDouble());
        this.LIST_PATH(parcel.readInt());
        this.getEntries(parcel.readString());
        this.setAuthorPortrait(parcel.readString());
        this.setDescription(parcel.readString());
        this.LIST_PATH_ALT = parcel.readInt();
        this.getEntries = parcel.readInt();
    }

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
            @Override
            public Picture createFromParcel(Parcel parcel) {
                return new Picture(parcel);
            }

            @Override
            public Picture[] newArray(int size) {
                return new Picture[size];
            }
        };

    // Reads a string and passes it to StringUtils.captureSession before it is used
    private static String readCaptured(Parcel parcel) {
        String s = parcel.readString();
        // If the url was null when written, checkNotNull throws a NullPointerException and the
        // picture is not rebuilt.
        Intrinsics.checkNotNull(s);
        return s;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened data holds no file descriptors.
        return 0;
    }

}
