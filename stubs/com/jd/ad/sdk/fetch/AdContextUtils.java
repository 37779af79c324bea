package com.jd.ad.sdk.fetch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

// Stand-in for the JD ad SDK's network helpers (the SDK's core is not served here).
public final class AdContextUtils {
    private AdContextUtils() {
    }

    // The kind of network a device is on; a carrier network is told apart from its service state.
    public enum NetworkState {
        CARRIER
    }

    // A context an ad can still use: an activity that is not finishing.
    public static boolean isContextValid(Context context) {
        return context != null && !(context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing());
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    // 0 none, 1 wifi, 2 mobile
    public static int getNetworkType(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getNetworkOperator();
        return operator == null ? "" : operator;
    }
}
