/*
 * Maps an id, name and URL between fields and org.json. fromJson reads the three values and toJson
 * writes them back under keys from jpegQuality, so both methods must keep each key paired with the
 * same field.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import com.jd.ad.sdk.device.Logger;

import static app.adapter.list.bind.StringDecoder.jpegQuality;

public class AdResource {

    public int id;
    public String name;
    public String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String s) {
        this.name = s;
    }

    /**
     * Null input gives null. An absent id reads as 0 and absent strings as empty, so a later
     * toJson writes an empty name instead of leaving the key out.
     */
    public static AdResource fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        AdResource item = new AdResource();
        item.setId(json.optInt(jpegQuality("")));
        item.setUrl(json.optString(jpegQuality("")));
        item.setName(json.optString(jpegQuality("")));
        return item;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(jpegQuality(""), id);
            // putOpt skips null values, so an instance with a null name or url set directly
            // produces an object without those keys.
            json.putOpt(jpegQuality(""), name);
            json.putOpt(jpegQuality(""), url);
        } catch (JSONException e) {
            // The failure is logged, and the object built so far is still returned.
            Logger.debug(jpegQuality("") + e.getMessage());
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return jpegQuality("") + id +
                jpegQuality("") +  name + '\'' +
                jpegQuality("") + url + '\'' +
                '}';
    }
}
