/*
 * Holds a titled media URL read from org.json. fromJson sets both strings and toString prints them
 * for debugging.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import static app.adapter.list.bind.StringDecoder.jpegQuality;

public class AdMedia {

    /**
     * 标题
     */
    public String title;

    /**
     * URL
     */
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null for null input. Missing keys become empty strings through optString, so url and
     * title are non-null after parsing.
     */
    public static AdMedia fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }
        AdMedia media = new AdMedia();
        media.setUrl(json.optString(jpegQuality("")));
        media.setTitle(json.optString(jpegQuality("")));
        return media;
    }

    @Override
    @NonNull
    public String toString() {
        return jpegQuality("") + url + '\'' +
                jpegQuality("") + title + '\'' +
                '}';
    }
}
