package com.ss.android.socialbase.downloader.constants;

// Stand-in for the ByteDance downloader's file modes (its core is not served here).
public enum DownloadMode {
    NORMAL, SECONDARY, TERTIARY
}
