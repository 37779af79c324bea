package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Stand-in for the ByteDance app downloader's notification action service (its core is not
// served here): the download notification's buttons start it. Their actions and extras are
// hidden names in the code, so there is no action it can tell apart; it ends at once.
public class DownloadHandlerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
