/*
 * Reads package-manager facts about the host app and other installed apps: whether a named package
 * is installed, and the host's version code and version name. isPackageInstalled and
 * getVersionName take the application from AppContext and return a neutral value (false or "")
 * when it is not yet set. getVersionCode instead works from the Context the caller passes in.
 * Lookup failures are absorbed and give the default value instead of reaching the caller.
 */
package com.jd.ad.sdk.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.adapter.list.bind.StringDecoder;

// 应用包信息工具
public class AppInfo {

    /**
     * These six constants come from StringDecoder when the class loads and are not read by any
     * method in this class.
     */
    public static final String stringOne = StringDecoder.jpegQuality("");
    public static final String stringTwo = StringDecoder.jpegQuality("");
    public static final String stringThree = StringDecoder.jpegQuality("");
    public static final String stringFour = StringDecoder.jpegQuality("");
    public static final String stringFive = StringDecoder.jpegQuality("");
    public static final String stringSix = StringDecoder.jpegQuality("");

    // 判断指定包名的应用是否已安装
    public static boolean isPackageInstalled(String packageName) {
        // Stays null unless getPackageInfo returns, so any Throwable, including an unknown
        // package, ends in false.
        PackageInfo packageInfo = null;
        try {
            Application application = AppContext.getApplication();
            // Called before AppContext holds an application, the answer is simply "not installed".
            if (application == null) {
                return false;
            }
            PackageManager packageManager = application.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Throwable ignored) {
        }
        return packageInfo != null;
    }

    // 获取当前应用的VersionCode
    public static int getVersionCode(Context context) {
        // Zero is what the caller gets if the host's own package cannot be found.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for basic package info only, which is enough for the version fields.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 获取VersionName
    public static String getVersionName(){
        // Starts as "" so both an unset application and a failed lookup return the empty string.
        String versionName ="";
        try {
            Application application = AppContext.getApplication();
            if (application == null) {
                return "";
            }
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
