package app.core.list.renderer.service.list;

import android.content.pm.ApplicationInfo;

import app.AppContextHolder;

// The template items' switches: whether a locked item is unlocked (the app's store of unlocked
// resources), and the log switch (a debug build) with its tag.
public final class BaseCallback {
    private BaseCallback() {
    }

    public static boolean adView(String id) {
        return app.ad.slot.adlist.db.ImageLoader.BaseCallback.exists(id);
    }

    public static boolean adView() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String listener() {
        return BaseCallback.class.getSimpleName();
    }
}
