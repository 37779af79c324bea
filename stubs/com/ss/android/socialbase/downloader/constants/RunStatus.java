package com.ss.android.socialbase.downloader.constants;

// Stand-in for the ByteDance downloader's runner states (its core is not served here).
public enum RunStatus {
    NONE, PAUSE, CANCEL, ERROR, FILE_EXISTS, FILE_EXISTS_OTHER, RESTART, WAITING_HANDLER, RETRY_DELAY
}
