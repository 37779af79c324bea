/*
 * Base class for requests that render an ad into a view container, typed by its config and
 * reporting to an AdRefBox listener. Subclasses supply onShow and getAdId. show decides whether to
 * render by checking the switch state for the config path and whether the ad is cached.
 */
package app.ads.container;

import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import app.adapter.list.bind.StringDecoder;
import app.ads.util.AdLogger;
import app.network.request.BaseRequest;

public abstract class ContainerAd<C extends ContainerAdConfig> extends BaseRequest<AdRefBox, C> {

	public ContainerAd(C result) {
		super(result);
	}

	// Shows the ad when its switch is not off and it is cached; otherwise logs and notifies the listener.
	public final void show(ViewGroup container) {
		AdLogger.INSTANCE.info(getAdId(), describe() + StringDecoder.jpegQuality(""));
		dispatchRaw();
		// Any switch state other than OFF leads to the cache check. Only OFF skips it.
		if (AdSwitch.getState(getConfig().getPath()) != AdSwitch.State.OFF) {
			boolean cached = this.isCached();
			if (cached) {
				onShow(container);
			} else {
				AdLogger.warnDefault$default(AdLogger.INSTANCE, getAdId(), describe() + StringDecoder.jpegQuality(""), null, 4,null);
				// When the ad is not cached, the listener still receives onAdShow even though
				// nothing was rendered. A null listener is skipped.
				AdRefBox data = getData();
				if (data != null) {
					data.onAdShow();
					return;
				}
			}
		} else {
			AdLogger.warnDefault$default(AdLogger.INSTANCE, getAdId(), describe() + StringDecoder.jpegQuality(""), null, 4,null);
			AdRefBox data = getData();
			if (data != null) {
				data.onAdShow();
			}
		}

	}

	public abstract void onShow(ViewGroup container);
	public abstract String getAdId();
}
