package com.ss.android.socialbase.downloader.constants;

// Stand-in for the ByteDance downloader's sizes and types (its core is not served here).
public final class DownloadConstants {
    // Below this many bytes left a chunk is not split for another thread.
    public static final long MIN_REUSE_CHUNK_SIZE = 2L * 1024L * 1024L;

    // The mime type of the downloads the network retries look after: app packages.
    public static final String TARGET_MIME_TYPE = "application/vnd.android.package-archive";

    private DownloadConstants() {
    }
}
