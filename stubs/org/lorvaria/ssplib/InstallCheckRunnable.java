package org.lorvaria.ssplib;

import android.content.Context;

// Stand-in for the SSP ad library's late install check (its core is not served here): some
// time after the installer opened, the offer's install status is reported.
public final class InstallCheckRunnable implements Runnable {
    private final SspAdOffer offer;
    private final Context context;

    public InstallCheckRunnable(SspAdOffer offer, Context context) {
        this.offer = offer;
        this.context = context;
    }

    @Override
    public void run() {
        offer.onInstallStatusCheck(true, offer.getAdApplicationId$camera_app());
    }
}
