package wallpaper.app.core.common.preview;

import android.os.Parcel;
import android.os.Parcelable;

// A promoted picture shown in the image popup: its id, title, picture and the link it leads to.
public final class PromotedPicture implements Parcelable {
    public final String id;
    public final String title;
    public final String imageUrl;
    public final String target;

    public PromotedPicture(String id, String title, String imageUrl, String target) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.target = target;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(imageUrl);
        out.writeString(target);
    }

    public static final Creator<PromotedPicture> CREATOR = new Creator<PromotedPicture>() {
        @Override
        public PromotedPicture createFromParcel(Parcel in) {
            return new PromotedPicture(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PromotedPicture[] newArray(int size) {
            return new PromotedPicture[size];
        }
    };
}
