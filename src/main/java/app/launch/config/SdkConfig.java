/*
 * Gives the SDK its channel id, platform key and app name from decoded strings. String, long and
 * int config lookups are passed to WatermarkLayer together with the caller's default.
 */
package app.launch.config;

import app.adapter.list.bind.StringDecoder;

import core.delegate.Keys.WatermarkLayer;

public class SdkConfig extends core.AdsCoreKt.BaseSdkConfig {
    @Override
    public String getChannelId() {
        return StringDecoder.INSTANCE("");
    }

    @Override
    public String getPlatformKey() {
        return StringDecoder.INSTANCE("");
    }

    @Override
    public String getAppName() {
        return StringDecoder.INSTANCE("");
    }

    @Override
    public String getConfigString(String key, String defaultValue) {
        // The key and default are passed straight through, with no caching here.
        return WatermarkLayer.premiumIcon(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return WatermarkLayer.category(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return WatermarkLayer.tag(key, defaultValue);
    }
}
