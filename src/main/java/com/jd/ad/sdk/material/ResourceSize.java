/*
 * Describes an ad resource's pixel size against a reference size and keeps an area figure computed
 * by ScreenUtils.percent from the two products. It can be built from raw numbers, from a Parcel
 * filled by writeToParcel, or from JSON produced by toJson. isLarge compares the area with 50.
 */
package com.jd.ad.sdk.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.DeviceInfo2;
import com.jd.ad.sdk.device.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class ResourceSize implements Parcelable {

    public int type;
    public int width;
    public int height;
    public int sourceWidth;
    public int sourceHeight;
    public int area;

    public ResourceSize(int type, int width, int height, int sourceWidth, int sourceHeight) {
        this.type = type;
        // type 1 measures the given size against the screen size
        if (type == 1) {
            // The width and height arguments are ignored here: the source pair becomes the
            // resource size, and the screen size read from DeviceInfo2 replaces the reference.
            this.width = sourceWidth;
            this.height = sourceHeight;
            this.sourceWidth = DeviceInfo2.getScreenSize(AppContext.getApplication())[0];
            this.sourceHeight = DeviceInfo2.getScreenSize(AppContext.getApplication())[1];
            // Example: type 1 with source 540 x 960 on a 1080 x 1920 screen stores width 540,
            // height 960, reference 1080 x 1920 and area = percent(518400, 2073600); both products
            // are int and wrap if they exceed Integer.MAX_VALUE.
            area = ScreenUtils.percent(this.height * this.width, this.sourceWidth * this.sourceHeight);
        } else {
            this.sourceWidth = sourceWidth;
            this.sourceHeight = sourceHeight;
            this.width = width;
            this.height = height;
            area = ScreenUtils.percent(height * width, sourceWidth * sourceHeight);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other scrambles the values.
     */
    public ResourceSize(Parcel in) {
        type = in.readInt();
        area = in.readInt();
        sourceWidth = in.readInt();
        sourceHeight = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * type is not read and stays 0, and any missing key yields 0 through optInt.
     */
    public ResourceSize(JSONObject jsonObject) {
        area = jsonObject.optInt(StringDecoder.decode(""));
        sourceWidth = jsonObject.optInt(StringDecoder.decode(""));
        sourceHeight = jsonObject.optInt(StringDecoder.decode(""));
        width = jsonObject.optInt(StringDecoder.decode(""));
        height = jsonObject.optInt(StringDecoder.decode(""));
    }

    public boolean isLarge() {
        return area >= 50;
    }

    /**
     * type is not written, so a round trip through toJson and then the JSON constructor loses it;
     * if a put throws, the object is returned holding only the keys already added.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), area);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
        try {
            jsonObject.put(StringDecoder.decode(""), sourceWidth);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
        try {
            jsonObject.put(StringDecoder.decode(""), sourceHeight);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
        try {
            jsonObject.put(StringDecoder.decode(""), width);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
        try {
            jsonObject.put(StringDecoder.decode(""), height);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Parcelable needs this so a Parcel can rebuild instances through the Parcel constructor.
     */
    public static final Creator<ResourceSize> CREATOR = new Creator<ResourceSize>() {
        @Override
        public ResourceSize createFromParcel(Parcel in) {
            return new ResourceSize(in);
        }

        @Override
        public ResourceSize[] newArray(int size) {
            return new ResourceSize[size];
        }
    };

    @Override
    public String toString() {
        return StringDecoder.decode("") + type + StringDecoder.decode("") + area + StringDecoder.decode("") + sourceWidth + StringDecoder.decode("") + sourceHeight + StringDecoder.decode("") + width + StringDecoder.decode("") + height + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(area);
        dest.writeInt(sourceWidth);
        dest.writeInt(sourceHeight);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
