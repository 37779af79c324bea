package app.weather;

import android.content.Context;

import app.common.util.text.StringDecoder;

public class WeatherSupport {

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static boolean isSupported(final Context context) {

        return true;
    }
}
