/*
 * Maps a configuration record between org.json objects and plain fields. fromJson reads a title,
 * width, height, type, status, a list of integer ids and a list of Resource entries, and toJson
 * writes the same fields back. Every JSON key comes from a jpegQuality call rather than a literal.
 * fromJson and toJson therefore must keep each key paired with the same field, or a round trip
 * loses data.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jd.ad.sdk.device.Logger;

import static app.adapter.list.bind.StringDecoder.jpegQuality;

public class AdConfig {

    //标题
    public String title;
    //宽
    public int width;
    //高
    public int height;
    public int type;
    public int status;

    /**
     * fromJson always assigns a new list here, empty when the key is absent, so a parsed config
     * has non-null ids. setIds can still store null, which toJson accepts.
     */
    public List<Integer> ids;

    /**
     * Like ids, fromJson fills this with a new list, which may hold whatever Resource.fromJson
     * returned for each array element.
     */
    public List<Resource> items;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<Resource> getItems() {
        return items;
    }

    public void setItems(List<Resource> items) {
        this.items = items;
    }

    /**
     * Returns null only for a null argument. Missing or mistyped keys fall back to the opt
     * defaults (empty string, 0), so even an empty object yields a config with zero size and empty
     * lists.
     */
    public static AdConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        AdConfig item = new AdConfig();
        item.setTitle(json.optString(jpegQuality("")));
        item.setWidth(json.optInt(jpegQuality("")));
        item.setHeight(json.optInt(jpegQuality("")));
        item.setType(json.optInt(jpegQuality("")));
        item.setStatus(json.optInt(jpegQuality("")));

        JSONArray idsArray = json.optJSONArray(jpegQuality(""));

        List<Integer> ids = new ArrayList<>();
        if (idsArray != null && idsArray.length() > 0) {
            for (int i = 0; i < idsArray.length(); i++) {
                // optInt yields 0 for an element that is not numeric, so an array like [3, "x"]
                // becomes [3, 0] instead of failing.
                ids.add(idsArray.optInt(i));
            }
        }
        item.setIds(ids);

        JSONArray itemsArray = json.optJSONArray(jpegQuality(""));

        List<Resource> items = new ArrayList<>();
        if (itemsArray != null && itemsArray.length() > 0) {
            for (int i = 0; i < itemsArray.length(); i++) {
                // An element that is not an object reaches Resource.fromJson as null through
                // optJSONObject. Its result is added as it is, so the list keeps the array's
                // length.
                items.add(Resource.fromJson(itemsArray.optJSONObject(i)));
            }
        }
        item.setItems(items);
        return item;
    }

    /**
     * Builds a new object on each call. putOpt skips a null title, so that key is left out rather
     * than written as null. Both arrays are always put, empty when their list is null or empty.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(jpegQuality(""), title);
            json.putOpt(jpegQuality(""), width);
            json.putOpt(jpegQuality(""), height);
            json.putOpt(jpegQuality(""), type);
            json.putOpt(jpegQuality(""), status);
            JSONArray idsArray = new JSONArray();
            if (ids != null && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    idsArray.put(ids.get(i));
                }
            }
            json.putOpt(jpegQuality(""), idsArray);
            JSONArray itemsArray = new JSONArray();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    Resource resource = items.get(i);
                    // Null entries are dropped, so the written array can be shorter than items:
                    // three entries with one null give two.
                    if (resource != null) {
                        itemsArray.put(resource.toJson());
                    }
                }
            }
            json.putOpt(jpegQuality(""), itemsArray);
        } catch (JSONException e) {
            Logger.debug(jpegQuality("") + e.getMessage());
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins jpegQuality fragments with the field values for debugging. The lists print through
        // their own toString.
        return jpegQuality("") + title + '\'' +
                jpegQuality("") + width +
                jpegQuality("") + height +
                jpegQuality("") + type +
                jpegQuality("") + status +
                jpegQuality("") + ids +
                jpegQuality("") + items +
                '}';
    }
}
