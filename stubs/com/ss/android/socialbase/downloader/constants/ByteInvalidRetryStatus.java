package com.ss.android.socialbase.downloader.constants;

// Stand-in for the ByteDance downloader's record of why a download was retried for bad byte counts.
public enum ByteInvalidRetryStatus {
    NONE, INVALID_DOWNLOADED_BYTES
}
