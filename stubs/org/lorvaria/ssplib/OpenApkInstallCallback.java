package org.lorvaria.ssplib;

import android.content.Context;

// Stand-in for the SSP ad library's apk-install callback (its core is not served here): a
// downloaded app, once installed, is reported and offered to be opened.
public final class OpenApkInstallCallback implements SspAppInstallReceiver.InstallCallback {
    private final SspAdOffer offer;
    private final long startMillis;
    private final Context context;

    public OpenApkInstallCallback(SspAdOffer offer, long startMillis, Context context) {
        this.offer = offer;
        this.startMillis = startMillis;
        this.context = context;
    }

    @Override
    public void onInstalled(String packageName) {
        offer.onInstallFinished(System.currentTimeMillis() - startMillis, false);
        OpenGuideActivity.Companion.startActivity(context, packageName);
    }
}
