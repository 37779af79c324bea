package app.ui.ImageLoader.BaseCallback.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An album of the device's pictures (a media-store bucket): its id, name, how many pictures it
 * holds and its cover picture.
 */
public class BaseCallback implements Parcelable {
    public final long id;
    public final String name;
    public final int count;
    public final String imageUrl;

    public BaseCallback(long id, String name, int count, String imageUrl) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.imageUrl = imageUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeInt(count);
        out.writeString(imageUrl);
    }

    public static final Creator<BaseCallback> CREATOR = new Creator<BaseCallback>() {
        @Override
        public BaseCallback createFromParcel(Parcel in) {
            return new BaseCallback(in.readLong(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public BaseCallback[] newArray(int size) {
            return new BaseCallback[size];
        }
    };
}
