/*
 * Holds process-wide session state in static fields: two decoded key names and a session value
 * that stays null until setValue is called.
 */
package app.weather.api.http;

import app.adapter.list.bind.StringDecoder;

public class SessionCookie {
    public static String sessionKey = StringDecoder.decode("");

    public static String cookieKey = StringDecoder.decode("");

    public static String sessionValue = null;

    public static String getValue() {
        return sessionValue;
    }

    public static void setValue(String sessionValue1) {
        sessionValue = sessionValue1;
    }
}
