package app.data.common.editor.text.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

// What the text editor was given or made: the text, its colour, whether that colour is a
// background behind the text, and the font.
public final class Callback2 implements Parcelable {
    private final String text;
    private final int color;
    private final boolean backgroundVisible;
    private final int fontIndex;

    public Callback2(String text, int color, boolean backgroundVisible, int fontIndex) {
        this.text = text;
        this.color = color;
        this.backgroundVisible = backgroundVisible;
        this.fontIndex = fontIndex;
    }

    public String getText2() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Callback2)) {
            return false;
        }
        Callback2 other = (Callback2) o;
        return Objects.equals(text, other.text) && color == other.color
                && backgroundVisible == other.backgroundVisible && fontIndex == other.fontIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, color, backgroundVisible, fontIndex);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(color);
        dest.writeInt(backgroundVisible ? 1 : 0);
        dest.writeInt(fontIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Callback2> CREATOR = new Creator<Callback2>() {
        @Override
        public Callback2 createFromParcel(Parcel in) {
            return new Callback2(in.readString(), in.readInt(), in.readInt() != 0, in.readInt());
        }

        @Override
        public Callback2[] newArray(int size) {
            return new Callback2[size];
        }
    };
}
