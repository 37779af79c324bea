package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;

// Stand-in for the ByteDance app downloader's resource lookup (its core is not served here): a
// string resource of the app by its name.
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static int getStringId(String name) {
        Context context = DownloadConnectionFactory.getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
