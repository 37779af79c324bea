package app.core.base.module.editor;

import android.app.Activity;

import app.feature.common.route.model.EditOptions;
import weltera.ResultActivity;

// Opens the result page of a finished photo (its original and its edited path).
public final class AbstractCacheBase {
    private AbstractCacheBase() {
    }

    // Kotlin's default-argument form (the mask's bits leave arguments at their defaults).
    public static void start(Activity activity, String imagePath, String editedPath, EditOptions options, Object extra,
            int requestCode, boolean showAd, int mask, Object marker) {
        ResultActivity.start(activity, editedPath, showAd, false);
    }
}
