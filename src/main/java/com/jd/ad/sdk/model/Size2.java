/*
 * Holds an integer width and height plus a unit string and converts them to and from a flat
 * JSONObject. AdData nests one instance under its own key on both read and write.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.device.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class Size2 {
    public String unit;
    public int width;
    public int height;
    
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getWidth() {
        return width;
    }

    public String getUnit() {
        return unit;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Width and height are always written. unit is left out only when it is null, which cannot
     * happen for an instance built by fromJson.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.jpegQuality(""), unit);
            jsonObject.putOpt(StringDecoder.jpegQuality(""), width);
            jsonObject.putOpt(StringDecoder.jpegQuality(""), height);
        } catch (JSONException e) {
            Logger.debug(StringDecoder.jpegQuality("") + e.getMessage());
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + unit + '\'' +
                StringDecoder.jpegQuality("") + width +
                StringDecoder.jpegQuality("") + height +
                '}';
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Reads height before width, but the order has no effect because each setter touches only its
     * own field. Absent numeric keys give 0, so a Size2 parsed from {} is 0 by 0 with a non-null
     * unit.
     */
    public static Size2 fromJson(@Nullable JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        final Size2 size = new Size2();
        size.setHeight(jsonObject.optInt(StringDecoder.jpegQuality("")));
        size.setWidth(jsonObject.optInt(StringDecoder.jpegQuality("")));
        size.setUnit(jsonObject.optString(StringDecoder.jpegQuality("")));
        return size;
    }

}
