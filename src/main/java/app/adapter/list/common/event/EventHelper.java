package app.adapter.list.common.event;

import android.app.ActivityManager;
import android.content.Context;

// Whether the app is in the foreground, where an ad can be shown.
public final class EventHelper {

    public static boolean isShown(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
