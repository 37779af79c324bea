package app.core.common.lib.keys;

import app.adapter.list.bind.StringDecoder;

// The app's keys and addresses; the values are hidden strings of the app.
public final class Keys {
    private Keys() {
    }

    public static String getAppId() {
        return StringDecoder.decode("");
    }

    public static String getAppKey() {
        return StringDecoder.decode("");
    }

    public static String getFeedbackUrl() {
        return StringDecoder.decode("");
    }

    public static String getPromoTitle() {
        return StringDecoder.decode("");
    }

    public static String getPromoMessage() {
        return StringDecoder.decode("");
    }
}
