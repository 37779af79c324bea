/*
 * Models a named resource with an integer width and height and maps it to and from a flat
 * JSONObject. fromJson and toJson fetch each field's key through the same
 * StringDecoder.jpegQuality call.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.device.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class Resource {

    public String name;
    public int width;
    public int height;
    
    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Width and height are always written because ints cannot be null. putOpt leaves out name only
     * when it is null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.jpegQuality(""), name);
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
        return StringDecoder.jpegQuality("") + name + '\'' +
                StringDecoder.jpegQuality("") + width +
                StringDecoder.jpegQuality("") + height +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static Resource fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        final Resource resource = new Resource();
        resource.setName(jsonObject.optString(StringDecoder.jpegQuality("")));
        resource.setWidth(jsonObject.optInt(StringDecoder.jpegQuality("")));
        resource.setHeight(jsonObject.optInt(StringDecoder.jpegQuality("")));
        return resource;
    }

}
