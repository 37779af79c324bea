package app.core.DownloadResult.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

// The app's settings that screens switch: the camera-open lock (whether the camera opens at once).
public final class SettingsHolder {
    private static final CameraOpenLock cameraOpenLock = new CameraOpenLock();

    private SettingsHolder() {
    }

    public static CameraOpenLock cameraOpenLock() {
        return cameraOpenLock;
    }

    // Kept in the app's preferences.
    public static final class CameraOpenLock {
        public final boolean isLocked() {
            return prefs().getBoolean("camera_open_locked", false);
        }

        public final void setLocked(boolean locked) {
            prefs().edit().putBoolean("camera_open_locked", locked).apply();
        }

        private static SharedPreferences prefs() {
            return AppContextHolder.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        }
    }
}
