package org.lorvaria.ssplib.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import org.lorvaria.ssplib.DownloadIdCallback;

import app.AppContextHolder;

// Stand-in for the SSP ad library's downloader (its core is not served here): the system's
// DownloadManager fetches the file into the given path and tells the callback how it ended.
public final class DownloadManager {
    private DownloadManager() {
    }

    public static long executeDownload(String url, String path, String applicationId, final DownloadIdCallback callback) {
        final Context context = AppContextHolder.getContext();
        final android.app.DownloadManager manager =
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setDestinationUri(Uri.fromFile(new File(path)));
        final long id = manager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                context.unregisterReceiver(this);
                boolean ok = false;
                Cursor cursor = manager.query(new android.app.DownloadManager.Query().setFilterById(id));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        ok = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS))
                                == android.app.DownloadManager.STATUS_SUCCESSFUL;
                    }
                    cursor.close();
                }
                callback.onDownloadFinished(id, ok);
            }
        }, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return id;
    }
}
