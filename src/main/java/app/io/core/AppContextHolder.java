package app.io.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.io.core.util.AndroidIds;

// What the API client tells the server about this install: the app, its channel, the device's
// client id and when the app was installed and last updated. The context is the one app context.
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return app.AppContextHolder.getContext();
    }

    public static String appId() {
        return getContext().getPackageName();
    }

    public static String channelId() {
        return core.app.context.InstallInfo.getChannel();
    }

    public static String clientId() {
        return AndroidIds.androidId(getContext());
    }

    public static long installTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.firstInstallTime;
    }

    public static long updateTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.lastUpdateTime;
    }

    private static PackageInfo packageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
