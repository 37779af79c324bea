package com.ss.android.socialbase.appdownloader.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

// Stand-in for the ByteDance app downloader's debug check (its core is not served here): the
// app is debuggable.
public final class IStatusQuery {
    private IStatusQuery() {
    }

    public static boolean isDebugMode(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
