/*
 * Reads an integer limit from AssetLoader under a fixed key pair, defaulting to 20.
 */
package app.DownloadResult.Keys.links.store.recent;

import app.adapter.list.bind.StringDecoder;

import app.delegate.AssetLoader;

public final class LimitConfig {

    public static final String listener = StringDecoder.INSTANCE("");

    public static final String KEY_TAG = StringDecoder.INSTANCE("");

    public static final LimitConfig INSTANCE;

    static {
        StringDecoder.INSTANCE("");
        INSTANCE = new LimitConfig();
    }

    public static final int getInt() {
        int value = AssetLoader.INSTANCE.getInt(listener, KEY_TAG, 20);
        // A negative stored value such as -5 becomes 20, while zero is kept.
        return value >= 0 ? value : 20;
    }

}
