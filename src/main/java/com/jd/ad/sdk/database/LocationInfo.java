/*
 * Carries a longitude and latitude pair as boxed Doubles and converts it to and from JSON and
 * Android Parcels. JSON input goes through parseJson and output through toJson, which toString
 * also uses, so printing an instance shows its JSON text. Boxed values let the Parcel path carry a
 * null coordinate, which writeValue and readValue round-trip.
 */
package com.jd.ad.sdk.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.jd.ad.sdk.device.JsonUtils;
import com.jd.ad.sdk.device.Logger;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class LocationInfo implements Parcelable {

    public Double longitude;
    public Double latitude;

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    /**
     * Delegates with a null object, so both coordinates stay null.
     */
    public LocationInfo() throws Exception {
        this((JSONObject) null);
    }

    /**
     * The JSONObject constructor throws JSONException for text that is not a JSON object, so bad
     * input fails here instead of yielding empty fields.
     */
    public LocationInfo(String json) throws Exception {
        this(new JSONObject(json));
    }

    public LocationInfo(JSONObject object) {
        if (object == null) return;
        parseJson(object);
    }

    /**
     * Order must match writeToParcel: longitude first, then latitude.
     */
    public LocationInfo(Parcel in) {
        longitude = (Double) in.readValue(null);
        latitude = (Double) in.readValue(null);
    }

    /**
     * optDouble returns NaN for a missing or non-numeric key, so such input gives NaN coordinates
     * rather than null.
     */
    private void parseJson(JSONObject object) {
        try {
            longitude = object.optDouble(StringDecoder.jpegQuality(""));
            latitude = object.optDouble(StringDecoder.jpegQuality(""));
        } catch (Exception e) {
            Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
        }
    }

    /**
     * Any exception from JsonUtils.putJsonValue is swallowed, so the result may hold both, one or
     * neither coordinate.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            JsonUtils.putJsonValue(object, StringDecoder.jpegQuality(""), longitude);
            JsonUtils.putJsonValue(object, StringDecoder.jpegQuality(""), latitude);
        } catch (Exception e) {
        }

        return object;
    }

    public String toJsonString() {
        return toJson().toString();
    }


    @Override
    public String toString() {
        return toJsonString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(longitude);
        dest.writeValue(latitude);
    }
}
