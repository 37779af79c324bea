package org.lorvaria.ssplib.util;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.lorvaria.ssplib.net.ParamHelper;

import com.jd.ad.sdk.device.Md5Util;

// Stand-in for the SSP ad library's device helpers (its core is not served here): screen size,
// network type, local address and the device ids that its tracking macros carry.
public final class Util {
    public static int widthPixels;
    public static int heightPixels;
    private static Context appContext;

    private Util() {
    }

    public static void getDisplayMetrics(Context context) {
        appContext = context.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEIForMD5(Context context) {
        return md5(ParamHelper.getImei(context));
    }

    public static String getMacFromHardwareForMD5() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac != null && mac.length == 6) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(String.format("%02X:", b));
                    }
                    return md5(sb.substring(0, sb.length() - 1));
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getNetType() {
        return appContext == null ? "" : ParamHelper.getNetStatus(appContext);
    }

    private static String md5(String value) {
        return value == null || value.isEmpty() ? "" : Md5Util.md5(value);
    }
}
