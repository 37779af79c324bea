package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

// Stand-in for the ByteDance downloader's listener for the remote download service's connection.
public interface ServiceEvent {
    void onConnected(IBinder service);

    void onDisconnected();
}
