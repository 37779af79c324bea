package org.lorvaria.ssplib;

import android.content.Context;

import java.io.File;

// Stand-in for the SSP ad library's finished-download tap (its core is not served here):
// tapping the notification of a finished download opens the installer again.
public final class DownloadCallback implements OnDownloadCompleteListener {
    private final Context context;
    private final File file;
    private final String mimeType;
    private final SspAdOffer offer;

    public DownloadCallback(Context context, File file, String mimeType, SspAdOffer offer) {
        this.context = context;
        this.file = file;
        this.mimeType = mimeType;
        this.offer = offer;
    }

    @Override
    public void onRestart() {
        offer.onClickDownloadNotify();
        SspAdClickHelper.INSTANCE.openApkFile(context, file, mimeType, offer);
    }
}
