package com.music;

import android.os.Parcel;
import android.os.Parcelable;

import app.extract.ListUtils;

// A piece of music for a photo clip: its name, where its sound is (its path: a file, or a raw
// resource id when raw; also its source, which the clip export takes where no sound was picked)
// and its cache folder; once a clip is asked for, the photo it goes with.
// The clip export (app.extract.AssetUpdater) takes it as the clip's settings.
public class MusicItem extends ListUtils implements Parcelable {
    public boolean raw;
    public String sourceName;
    public String fallbackUrl;
    public String cacheDir;

    public MusicItem(String name, String path, boolean raw) {
        this.name = name;
        this.dataPath = path;
        this.raw = raw;
        setSourceDir(path);
    }

    protected MusicItem(Parcel in) {
        name = in.readString();
        dataPath = in.readString();
        raw = in.readInt() != 0;
        sourceName = in.readString();
        fallbackUrl = in.readString();
        cacheDir = in.readString();
    }

    // The clip preview hands the picked sound (or the piece's own) over here: the sound it plays and saves.
    public void setName(String path) {
        this.dataPath = path;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The photo of the clip. */
    public String getOutputPath() {
        return sourceName;
    }

    public boolean isRaw() {
        return raw;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(dataPath);
        dest.writeInt(raw ? 1 : 0);
        dest.writeString(sourceName);
        dest.writeString(fallbackUrl);
        dest.writeString(cacheDir);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicItem> CREATOR = new Creator<MusicItem>() {
        @Override
        public MusicItem createFromParcel(Parcel in) {
            return new MusicItem(in);
        }

        @Override
        public MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    };
}
