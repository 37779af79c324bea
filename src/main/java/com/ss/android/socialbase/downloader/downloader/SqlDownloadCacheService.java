/*
 * Android service that exposes the download cache to bound clients. bindAndStart both binds and
 * starts it, so it keeps running after clients unbind until it is stopped. onBind looks up the
 * cache from DownloadConnectionFactory and returns it as the binder when it is one, or an empty
 * Binder otherwise.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ss.android.socialbase.downloader.impls.DefaultDownloader;

import app.adapter.list.bind.StringDecoder;

public class SqlDownloadCacheService extends Service {
    public static final String TAG = SqlDownloadCacheService.class.getSimpleName();

    public static void bindAndStart(Context context, ServiceConnection serviceConnection) {
        if (context != null) {
            try {
                Intent intent = new Intent(context, SqlDownloadCacheService.class);
                if (serviceConnection != null) {
                    // BIND_AUTO_CREATE creates the service if it is not running. Binding is
                    // skipped when no connection is given, but the service is still started.
                    context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                }
                context.startService(intent);
            } catch (Throwable throwable) {
                // Any failure to bind or start is logged and swallowed.
                Log.w(TAG, StringDecoder.jpegQuality(""), throwable);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        IDownloadCache downloadCacheManager = DownloadConnectionFactory.getDownloadCache();
        // A DefaultDownloader supplies its RemoteSqlDownloadCache, and a cache that is itself a
        // RemoteSqlDownloadCache is used directly. Any other cache yields null.
        RemoteSqlDownloadCache sqlDownloadCache =
                downloadCacheManager instanceof DefaultDownloader ? ((DefaultDownloader) downloadCacheManager).getRemoteSqlDownloadCache() :
                        (downloadCacheManager instanceof RemoteSqlDownloadCache ? (RemoteSqlDownloadCache) downloadCacheManager : null);
        // A plain Binder keeps the bind successful even when no cache binder is available, but
        // that Binder carries no cache interface.
        return sqlDownloadCache instanceof IBinder ? (IBinder) sqlDownloadCache : new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final int result = super.onStartCommand(intent, flags, startId);
        // The framework default from super is kept unless the factory asks for non-sticky
        // behaviour.
        return DownloadConnectionFactory.isServiceNotSticky() ? START_NOT_STICKY : result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadConnectionFactory.setAppContext(getApplicationContext());
    }

}
