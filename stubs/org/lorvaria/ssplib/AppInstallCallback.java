package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's store-install callback (its core is not served here):
// an app installed from the app store after a click is reported with the time it took.
public final class AppInstallCallback implements SspAppInstallReceiver.InstallCallback {
    private final SspAdOffer offer;
    private final long startMillis;

    public AppInstallCallback(SspAdOffer offer, long startMillis) {
        this.offer = offer;
        this.startMillis = startMillis;
    }

    @Override
    public void onInstalled(String packageName) {
        offer.onInstallFinished(System.currentTimeMillis() - startMillis, true);
    }
}
