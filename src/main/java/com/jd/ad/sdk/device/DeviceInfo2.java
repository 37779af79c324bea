/*
 * Gathers device, screen, network, location and app facts through static helpers that read Android
 * system services, Build constants or the default locale each time they are called. Most yes/no
 * answers come back as the int 1 or 0 rather than a boolean. The only shared state is three public
 * constants decoded once at class load, and only getLocation is synchronized. Most methods that
 * take a Context fetch a system service by a decoded name, so they need a live Context;
 * getAppVersionName and getAppPackageName instead return an empty string for a null Context.
 */
package com.jd.ad.sdk.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.list.bind.StringDecoder;

public class DeviceInfo2 {
    /**
     * Decoded once when the class is loaded and shared by every caller.
     */
    public static final String EMPTY_A = StringDecoder.jpegQuality("");
    public static final String EMPTY_B = StringDecoder.jpegQuality("");
    public static final String EMPTY_C = StringDecoder.jpegQuality("");

    /**
     * 返回设备ID经大写与哈希处理后的值
     */
    public static String getAppVersionKey(Context context) {
        // The device ID goes through hashUpperCase, so a null or empty ID yields an empty string
        // rather than a hash.
        return hashUpperCase(DeviceIdUtil.getDeviceId(context));
    }
    /**
     * 返回HARDWARE硬件信息
     */
    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getHardwareId() {
        return BootInfo.getId();
    }

    /**
     * 返回本机网络接口中匹配的IP地址
     */
    public static String getLocalIpAddress()  {
        // The pattern is compiled on every call, and the first address that matches it is
        // returned, in interface order and then address order.
        Pattern p = Pattern.compile(StringDecoder.jpegQuality(""));
        Enumeration<NetworkInterface> ifaces = null;
        // A SocketException is logged and leaves ifaces null, so the loop is skipped and the
        // method returns null.
        try {
            ifaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            String message = e.getMessage();
            Logger.error(StringDecoder.jpegQuality(""), message);
        }

        while (ifaces != null && ifaces.hasMoreElements())
        {
            NetworkInterface iface = ifaces.nextElement();
            Enumeration<InetAddress> addresses = iface.getInetAddresses();

            while (addresses.hasMoreElements())
            {
                InetAddress addr = addresses.nextElement();
                String hostAddress = addr.getHostAddress();
                Matcher m = p.matcher(hostAddress);
                // matches() requires the whole host address to fit the pattern, not just part of
                // it.
                if (m.matches()) {
                    Logger.debug(StringDecoder.jpegQuality(""));
                    return hostAddress;
                }
            }
        }
        // Reached when no address matched or enumeration failed, so callers must handle null.
        Logger.debug(StringDecoder.jpegQuality(""));
        return null;
    }

    /**
     * 返回硬件制造商信息
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 返回当前系统型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 返回系统属性与两段常量拼接后的字符串
     */
    public static String getSystemPropertyInfo() {
        // The decoded pieces are appended after the property value, and an unset property is
        // concatenated as the text null.
        return  System.getProperty(StringDecoder.jpegQuality("")) +
                StringDecoder.jpegQuality("") +
                StringDecoder.jpegQuality("");
    }

    /**
     * 调试开关开启时返回1，否则返回0
     */
    public static int isDebuggable() {
        return Constants.isDebug?1:0;
    }

    /**
     * 返回当前系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备是否亮屏
     */
    public static int isScreenOn2(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.jpegQuality(""));
        return pm.isScreenOn()?1:0;
    }

    /**
     * 获取设备当前语言
     */
    public static String getLanguage2(Context context) {
        // The context argument is not used, and the value comes from the default locale, for
        // example en for an English locale.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取经纬度信息
     */
    @SuppressLint("MissingPermission")
    @NonNull
    public static synchronized double[] getLocation(Context context) {
        // Index 0 holds latitude and index 1 holds longitude. Both stay 0.0 on any failure, so
        // callers cannot tell a failure from a real 0,0 fix.
        double[] location = new double[2];
        try {
            // 检查权限
            String firstPermission = StringDecoder.jpegQuality("");
            String secondPermission = StringDecoder.jpegQuality("");
            // Both decoded permissions must be granted; otherwise the zeroed array is returned
            // before LocationManager is touched.
            if(!PermissionUtil.hasPermissions(context, firstPermission, secondPermission)) {
                return location;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.jpegQuality(""));
            // With enabledOnly set to true, only a currently enabled provider that fits
            // createLocationCriteria is chosen, and a null or empty name skips straight to the
            // fallbacks.
            String bestProvider = locationManager.getBestProvider(createLocationCriteria(), true);
            Location locationRes = null;
            if(!TextUtils.isEmpty(bestProvider)) {
                locationRes = locationManager.getLastKnownLocation(bestProvider);
            }
            // Three named providers are tried in turn, each only while no fix has been found. Only
            // cached fixes are read, and no location update is requested.
            if(locationRes == null) {
                locationRes = locationManager.getLastKnownLocation(StringDecoder.jpegQuality(""));
            }
            if(locationRes == null) {
                locationRes = locationManager.getLastKnownLocation(StringDecoder.jpegQuality(""));
            }
            if(locationRes == null) {
                locationRes = locationManager.getLastKnownLocation(StringDecoder.jpegQuality(""));
            }
            if(locationRes == null) {
                return location;
            }
            double latitude = locationRes.getLatitude();
            double longitude = locationRes.getLongitude();
            location[0] = latitude;
            location[1] = longitude;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return location;
    }

    /**
     * 获取设备的DensityDpi
     */
    public static int getDensityDpi(Context context) {
        // getRealMetrics exists only from API 17, and older releases fall back to getMetrics.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.jpegQuality(""));
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        int densityDpi = metrics.densityDpi;
        return densityDpi;
    }

    /**
     * 获取设备的屏幕尺寸
     */
    public static int[] getScreenSize(Context context) {
        // Index 0 is the width and index 1 the height in pixels. Both follow the current rotation,
        // so they swap when the device turns.
        int[] screenSize = new int[2];

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.jpegQuality(""));
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        screenSize[0] = widthPixels;
        screenSize[1] = heightPixels;
        return screenSize;
    }

    /**
     * 粘性广播中的状态值为2或5时返回1，否则返回0
     */
    public static int checkStickyStatus(Context context) {
        // Registering a null receiver only returns the current sticky Intent for the filter;
        // nothing stays registered, so no unregister is needed.
        Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.jpegQuality("")));
        // A missing extra defaults to -1, which is neither 2 nor 5 and so gives 0.
        int status = intent.getIntExtra(StringDecoder.jpegQuality(""), -1);
        boolean inState = status == 2 ||
                status == 5;
        return inState?1:0;
    }

    /**
     * 是否锁屏
     */
    public static int isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(StringDecoder.jpegQuality(""));
        if(keyguardManager.inKeyguardRestrictedInputMode()){
            return 1;
        }
        return 0;
    }
    /**
     * 获取apk的版本名称 versionName
     */
    public static String getAppVersionName(Context context) {
        if(context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            // Flags of 0 request only the basic package fields, and a NameNotFoundException leaves
            // versionName as the empty string.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String hashUpperCase(String str) {
        // Null and empty input both return an empty string, so Md5Util never receives them.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Upper-casing first makes IDs that differ only in letter case, such as ab12 and AB12,
        // produce the same hash.
        str = str.toUpperCase();
        String hashCode = Md5Util.md5(str);
        return hashCode;
    }

    /**
     * 检查设备是否可疑
     */
    public static int isSuspiciousDevice() {
        String str = StringDecoder.jpegQuality("") +
                Build.FINGERPRINT +
                StringDecoder.jpegQuality("") +
                Build.MODEL +
                StringDecoder.jpegQuality("") +
                Build.MANUFACTURER +
                StringDecoder.jpegQuality("") +
                Build.BRAND +
                StringDecoder.jpegQuality("") +
                Build.DEVICE +
                StringDecoder.jpegQuality("") +
                Build.PRODUCT;
        // The clauses are short-circuit ORs, and any single match returns 1. FINGERPRINT is
        // lower-cased only for the contains checks, and the BRAND and DEVICE prefixes must both
        // match for their clause to count.
        boolean isSuspicious = Build.FINGERPRINT.startsWith(StringDecoder.jpegQuality(""))
                || Build.FINGERPRINT.toLowerCase().contains(StringDecoder.jpegQuality(""))
                || Build.FINGERPRINT.toLowerCase().contains(StringDecoder.jpegQuality(""))
                || Build.MODEL.contains(StringDecoder.jpegQuality(""))
                || Build.MODEL.contains(StringDecoder.jpegQuality(""))
                || Build.MANUFACTURER.contains(StringDecoder.jpegQuality(""))
                || (Build.BRAND.startsWith(StringDecoder.jpegQuality("")) && Build.DEVICE.startsWith(StringDecoder.jpegQuality("")))
                || StringDecoder.jpegQuality("").equals(Build.PRODUCT);
        if(isSuspicious) {
            return 1;
        }
        return 0;
    }

    /**
     * Asks for fine accuracy without speed, bearing or altitude, and excludes providers that may
     * incur cost. getLocation passes this to getBestProvider.
     */
    public static Criteria createLocationCriteria() {
        Criteria cri = new Criteria();
        cri.setAccuracy(Criteria.ACCURACY_FINE);
        cri.setSpeedRequired(false);
        cri.setCostAllowed(false);
        cri.setBearingRequired(false);
        cri.setAltitudeRequired(false);
        //对电量的要求
        cri.setPowerRequirement(Criteria.NO_REQUIREMENT);
        return cri;
    }
    /** 检查Activity是否活着 */
    public static boolean isActivityAlive(Activity activity) {
        // An Activity that is finishing counts as not alive even before it is destroyed.
        if(activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older releases repeat the finishing check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed();
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * 获取当前应用包名
     */
    public static String getAppPackageName(Context context) {
        if(context == null) { return ""; }
        PackageManager packageManager = context.getPackageManager();
        String packageName = "";
        try {
            // Looks up the context's own package name, and a NameNotFoundException is printed and
            // leaves the empty string as the result.
            packageName = packageManager.getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }
}
