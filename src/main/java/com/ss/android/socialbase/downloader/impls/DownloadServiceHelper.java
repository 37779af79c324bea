/*
 * Starts and stops DownloadService through plain startService and stopService calls, and tracks
 * readiness in the flags inherited from AbstractDownloadService. SdkSettings flag 262144 decides
 * which lifecycle event sets those flags. With the flag off, each start command marks the service
 * ready; with it on, readiness is only cleared, on destroy. Every start command flushes pending
 * tasks either way.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.util.SdkSettings;

import app.adapter.list.bind.StringDecoder;

public class DownloadServiceHelper extends AbstractDownloadService {
    public static final String TAG = "";

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        if (DownloadLogger.isDebugEnabled()) {
            DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
        }
        // With the flag on, readiness is not set here, so it must come from elsewhere before
        // queued work is treated as runnable.
        if (!SdkSettings.isEnabled(262144)) {
            this.serviceReady = true;
        }
        // Runs on every start command, whatever the flag and the readiness state.
        flushPendingTasks();
    }

    @Override
    public void onServiceDestroy() {
        // Destroy resets both readiness and the start-request marker only in flag-on mode; with
        // the flag off the flags stay as they were.
        if (SdkSettings.isEnabled(262144)) {
            this.serviceReady = false;
            this.hasStartRequested = false;
            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
            }
        }
    }

    @Override
    public void startService(Context context, ServiceConnection serviceConnection) {
        // Any error from startService, such as Android refusing a background start, is printed and
        // swallowed, so callers get no failure signal.
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void stopService(Context context, ServiceConnection serviceConnection) {
        // Readiness is cleared here regardless of the flag, but an exception from stopService
        // propagates before that happens.
        context.stopService(new Intent(context, DownloadService.class));
        this.serviceReady = false;
    }
}
