package org.lorvaria.ssplib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Stand-in for the SSP ad library's request parameters (its core is not served here).
public final class ParamHelper {
    private ParamHelper() {
    }

    // The IMEI needs a privileged permission that the app does not hold: none is read.
    public static String getImei(Context context) {
        return "";
    }

    public static String getNetStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
