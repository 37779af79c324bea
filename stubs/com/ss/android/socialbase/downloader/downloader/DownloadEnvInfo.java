package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's host facts put into monitor logs (device id, app id, version).
public interface DownloadEnvInfo {
    String getDeviceId();

    String getAppId();

    int getVersionCode();
}
