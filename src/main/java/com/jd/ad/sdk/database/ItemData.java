/*
 * Holds three string fields (label, value and extra) and moves them between JSON, Android Parcels
 * and lists. The JSON constructor and toJson read and write the three fields under keys produced
 * by StringDecoder.jpegQuality. The Parcel constructor and writeToParcel must keep the same label,
 * value, extra order. toJsonArray and fromJsonArray apply the single-object conversions across a
 * list, skipping null items on the way out and array entries that are not objects on the way in.
 */
package com.jd.ad.sdk.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class ItemData implements Parcelable {

    /**
     * Required by the Parcelable contract; rebuilds each instance through the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<ItemData> CREATOR = new Parcelable.Creator<ItemData>() {
        public ItemData createFromParcel(Parcel in) {
            return new ItemData(in);
        }

        public ItemData[] newArray(int size) {
            return new ItemData[size];
        }
    };
    public String label;
    public String value;
    public String extra;

    public ItemData() {
    }

    /**
     * A null object leaves all three fields null, while optString turns a missing key into an
     * empty string rather than null.
     */
    public ItemData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        this.label = jsonObject.optString(StringDecoder.jpegQuality(""));
        this.value = jsonObject.optString(StringDecoder.jpegQuality(""));
        this.extra = jsonObject.optString(StringDecoder.jpegQuality(""));
    }

    /**
     * Reads in the same order writeToParcel writes; changing one order without the other swaps the
     * fields.
     */
    public ItemData(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.extra = in.readString();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    /**
     * A null field is left out, since JSONObject.put with a null value removes the key; a failure
     * on label or value returns early without the later fields.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.jpegQuality(""), label);
        } catch (JSONException e) {
            e.printStackTrace();
            return object;
        }
        try {
            object.put(StringDecoder.jpegQuality(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
            return object;
        }
        try {
            object.put(StringDecoder.jpegQuality(""), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.extra);
    }


    /**
     * A null or empty list gives an empty array, never null, and null elements are skipped.
     */
    public static JSONArray toJsonArray(List<ItemData> list) {
        JSONArray jsonArray = new JSONArray();
        if (list == null || list.isEmpty()) {
            return jsonArray;
        }
        for (ItemData data : list) {
            if (data != null) {
                jsonArray.put(data.toJson());
            }
        }
        return jsonArray;
    }

    /**
     * Always returns a non-null list; an entry getJSONObject cannot read as an object is logged
     * and skipped, so a three-entry array holding one string yields two items.
     */
    public static List<ItemData> fromJsonArray(JSONArray jsonArray) {
        List<ItemData> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    list.add(new ItemData(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
