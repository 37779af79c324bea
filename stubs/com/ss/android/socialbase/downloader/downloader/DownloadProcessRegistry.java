package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseBooleanArray;

// Stand-in for the ByteDance downloader's record of the tasks handed to the download process.
public final class DownloadProcessRegistry {
    private static final DownloadProcessRegistry INSTANCE = new DownloadProcessRegistry();
    private final SparseBooleanArray taskStates = new SparseBooleanArray();
    private volatile boolean connected;

    public static DownloadProcessRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void setTaskState(int downloadId, boolean inMainProcess) {
        taskStates.put(downloadId, inMainProcess);
    }

    public void onServiceConnected() {
        connected = true;
    }
}
