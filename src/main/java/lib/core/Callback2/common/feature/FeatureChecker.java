package lib.core.Callback2.common.feature;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

// Whether a camera feature is on: on unless the app's settings switched it off.
public final class FeatureChecker {
    private FeatureChecker() {
    }

    public static boolean isFeatureEnabled(Context context, String feature) {
        return CommonSharedPrefs.getBoolean("camera_features", context, feature, true);
    }
}
