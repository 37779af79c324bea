package app.adapter.list.list;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import app.AppContextHolder;

// What the device is: a low-memory one (it loads no dialog ads) and a large screen.
public final class DeviceTraits {
    private DeviceTraits() {
    }

    public static boolean isLowEndDevice() {
        ActivityManager manager = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    public static boolean isEnabled() {
        Configuration config = AppContextHolder.getContext().getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }
}
