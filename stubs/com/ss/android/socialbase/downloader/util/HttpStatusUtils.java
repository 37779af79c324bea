package com.ss.android.socialbase.downloader.util;

// Stand-in for the ByteDance downloader's HTTP status texts (its core is not served here).
public final class HttpStatusUtils {
    private HttpStatusUtils() {
    }

    public static String getStatusMessage(int code) {
        if (code >= 200 && code < 300) {
            return "OK";
        }
        if (code >= 300 && code < 400) {
            return "Redirect";
        }
        if (code >= 400 && code < 500) {
            return "Client Error";
        }
        return code >= 500 ? "Server Error" : "";
    }
}
