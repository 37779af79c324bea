package app.core.lib.common.util;

import android.content.SharedPreferences;

import app.AppContextHolder;

// The camera's settings kept on the device: whether front-camera pictures are mirrored.
public final class CameraSettings {
    private static final CameraSettings INSTANCE = new CameraSettings();

    private CameraSettings() {
    }

    public static CameraSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("camera_settings", 0);
    }

    public final boolean isAutoMirror() {
        return prefs().getBoolean("auto_mirror", true);
    }

    public final void setAutoMirror(boolean autoMirror) {
        prefs().edit().putBoolean("auto_mirror", autoMirror).apply();
    }
}
