package app.feature.core.ui.storage;

import android.content.Context;

// Where the app keeps its passing files.
public final class AbstractCacheBase {
    private AbstractCacheBase() {
    }

    public static String getPath(Context context) {
        return context.getCacheDir().getPath();
    }
}
