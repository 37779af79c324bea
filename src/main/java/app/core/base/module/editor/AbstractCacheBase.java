package app.core.base.module.editor;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import app.adapter.list.bind.StringDecoder;
import app.feature.common.route.model.EditOptions;
import weltera.WatermarkShareActivity;

// Opens the save page of a finished photo (its original and its edited path, where it comes from,
// and what it was made with), for a result.
public final class AbstractCacheBase {
    private AbstractCacheBase() {
    }

    // Kotlin's default-argument form (the mask's bits leave arguments at their defaults). The page's
    // keys are hidden; its share data goes last, so that where they read as one the page's cast holds.
    public static void start(Activity activity, String imagePath, String editedPath, EditOptions options, Object extra,
            int requestCode, boolean showAd, int mask, Object marker) {
        Intent intent = new Intent(activity, WatermarkShareActivity.class);
        intent.putExtra(StringDecoder.decode(""), imagePath);
        intent.putExtra(StringDecoder.decode(""), editedPath);
        intent.putExtra(StringDecoder.decode(""), options.source);
        intent.putExtra(StringDecoder.decode(""), options.type);
        intent.putExtra(StringDecoder.decode(""), (mask & 16) == 0 ? (Serializable) extra : null);
        activity.startActivityForResult(intent, requestCode);
    }
}
