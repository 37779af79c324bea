/*
 * Final splash-ad request configuration that forwards all six constructor values unchanged to
 * RequestConfig.
 */
package app.ads.splash;

import app.network.request.RequestConfig;

public final class RendererBean extends RequestConfig {

    public RendererBean(String placementId, String adId, String cpSource, String cpId, long price, Long expiry) {
        super(placementId, adId, cpSource, cpId, price, expiry);
    }
}
