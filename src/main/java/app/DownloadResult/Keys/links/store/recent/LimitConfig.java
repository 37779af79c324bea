package app.DownloadResult.Keys.links.store.recent;

import app.adapter.list.bind.StringDecoder;

import core.delegate.Keys.WatermarkLayer;

public final class LimitConfig {

    public static final String listener = StringDecoder.INSTANCE("");

    public static final String KEY_TAG = StringDecoder.INSTANCE("");

    public static final LimitConfig INSTANCE;

    static {
        StringDecoder.INSTANCE("");
        INSTANCE = new LimitConfig();
    }

    public static final int getInt() {
        int value = WatermarkLayer.listener.getInt(listener, KEY_TAG, 20);
        return value >= 0 ? value : 20;
    }

}
