package org.lorvaria.ssplib;

import android.content.Context;

import java.io.File;

// Stand-in for the SSP ad library's download outcome (its core is not served here): a finished
// download is reported, marked for the download receiver, and handed to the installer.
public final class DownloadIdCallback {
    private final long startMillis;
    private final SspAdOffer offer;
    private final String mimeType;
    private final File file;
    private final Context context;

    public DownloadIdCallback(long startMillis, SspAdOffer offer, String mimeType, File file, Context context) {
        this.startMillis = startMillis;
        this.offer = offer;
        this.mimeType = mimeType;
        this.file = file;
        this.context = context;
    }

    public void onDownloadFinished(long downloadId, boolean ok) {
        offer.onDownloadFinished(ok, System.currentTimeMillis() - startMillis);
        if (ok) {
            SspFileDownloadReceiver.INSTANCE.sendCompleteBroadcast(context, downloadId);
            SspAdClickHelper.INSTANCE.openApkFile(context, file, mimeType, offer);
        }
    }
}
