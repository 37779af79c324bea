/*
 * Holds one entry's data: an int type, a URL string, a boolean flag, a callback and a watermark
 * layer, reachable both as public fields and through accessors. Setting the callback or the layer
 * also overwrites the type with 1 or 2, so whichever of those two calls came last decides it,
 * while the other object stays stored.
 */
package app.adapter.list.bind.edit.panel.item.model;

import app.adapter.list.bind.callback.BaseCallback;
import app.adapter.list.bind.widget.watermark.WatermarkLayer;

public class Callback2 {
    /**
     * Starts at 0 until setType or one of those two setters assigns it.
     */
    public int INSTANCE;

    public String URL_FORMAT;

    public BaseCallback CHARSET_NAME;

    public WatermarkLayer KEY_TAG;

    public boolean CACHE_KEY_PREFIX;

    public boolean isCacheKeyPrefix() {
        return CACHE_KEY_PREFIX;
    }

    public void setCacheKeyPrefix(boolean cacheKeyPrefix) {
        CACHE_KEY_PREFIX = cacheKeyPrefix;
    }

    public int getType() {
        return INSTANCE;
    }

    public void setType(int type) {
        INSTANCE = type;
    }

    public String getUrl() {
        return URL_FORMAT;
    }

    public void setUrl(String url) {
        URL_FORMAT = url;
    }

    public BaseCallback getBaseCallback() {
        return CHARSET_NAME;
    }

    // Setting a callback marks this entry as type 1.
    public void setBaseCallback(BaseCallback baseCallback) {
        CHARSET_NAME = baseCallback;
        INSTANCE = 1;
    }

    public WatermarkLayer getWatermarkLayer() {
        return KEY_TAG;
    }

    // Setting a watermark layer marks this entry as type 2.
    public void setWatermarkLayer(WatermarkLayer watermarkLayer) {
        KEY_TAG = watermarkLayer;
        INSTANCE = 2;
    }
}
