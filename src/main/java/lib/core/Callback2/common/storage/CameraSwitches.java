package lib.core.Callback2.common.storage;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;

// Switches kept on the device by name (the camera's "new" marks: on until switched off).
public final class CameraSwitches {
    static final String PREFS = "camera_switches";

    private CameraSwitches() {
    }

    public static void setEnabled(String key, boolean enabled) {
        CommonSharedPrefs.putBoolean(PREFS, AppContextHolder.getContext(), key, enabled);
    }
}
