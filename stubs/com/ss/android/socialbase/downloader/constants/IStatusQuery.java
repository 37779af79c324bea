package com.ss.android.socialbase.downloader.constants;

// Stand-in for the ByteDance downloader's restart types (its core is not served here).
public final class IStatusQuery {
    // The mime type of the failed downloads a network change restarts: app packages.
    public static final String RESTART_TYPE = DownloadConstants.TARGET_MIME_TYPE;

    private IStatusQuery() {
    }
}
