package base.app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import app.AppContextHolder;

// The app's distribution channel (the manifest's meta-data "CHANNEL") and this device's id.
public final class AppUtils {
    private AppUtils() {
    }

    public static String getChannelId() throws PackageManager.NameNotFoundException {
        Context context = AppContextHolder.getContext();
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle data = info.metaData;
        return data == null ? null : data.getString("CHANNEL");
    }

    public static String getIdentifier() {
        return Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
