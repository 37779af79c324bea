/*
 * Callback interface for ad events that adds a notification for when an ad is ready.
 */
package app.ads.container;

import app.network.request.AdEventListener;

public interface AdRefBox extends AdEventListener {

	void onAdReady();
}
