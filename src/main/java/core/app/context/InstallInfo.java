package core.app.context;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

// What the crash reporter is told about this install: its channel, version, whether this is the
// main process, and the device it runs on.
public final class InstallInfo {
    private InstallInfo() {
    }

    private static Application app() {
        return app.AppContextHolder.getApplication();
    }

    // the channel named in the manifest's "CHANNEL" meta-data, or "" where none is named
    public static String getChannel() {
        try {
            ApplicationInfo info = app().getPackageManager().getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // the version name of this install
    public static String getVersionName() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // true in the app's main process, whose name is the package name
    public static boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return app().getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }

    // the device's id
    public static String getDeviceId() {
        return Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
