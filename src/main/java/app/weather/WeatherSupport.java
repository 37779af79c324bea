/*
 * Reports weather support as always available: isSupported returns true for any context, without
 * reading it.
 */
package app.weather;

import android.content.Context;

import app.adapter.list.bind.StringDecoder;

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
