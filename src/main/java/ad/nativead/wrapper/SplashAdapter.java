/*
 * Loads a full-screen splash ad through the GroMore SDK and sends the result either to the
 * caller's callback or into the adapter's cache. load creates a GMSplashAd, keeps it in a field,
 * builds a screen-sized slot and registers a callback whose three handlers log, check
 * isCacheLoad() and then branch. getBody releases the held ad. The static helpers let that
 * anonymous callback reach inherited adapter methods through an explicit instance.
 */
package ad.nativead.wrapper;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.adapter.list.bind.StringDecoder;
import runtime.Layer;
import runtime.jvm.functions.Callback2;
import kotlin.jvm.internal.Intrinsics;
import app.sdk.ads.core.AdErrorType;
import app.sdk.ads.core.AdLoadCallback;
import app.sdk.ads.core.CurlParams;
import app.sdk.ads.core.ErrorInfo;
import app.sdk.ads.core.adapter.BaseAdAdapter;
import app.sdk.ads.core.common.AdLog;
import app.network.request.BaseRequest;
import app.sdk.ads.core.result.LoadedAd;
import app.sdk.ads.gromore.model.Slot;
import app.sdk.ads.gromore.model.SplashConfig;
import app.sdk.ads.gromore.util.GroMoreHelper;

public final class SplashAdapter extends BaseAdAdapter<Slot, LoadedAd<Slot>> {
    /**
     * Holds the splash ad created by the latest load so getBody can destroy it; it is null before
     * any load and after getBody.
     */
    public GMSplashAd LAST_UPDATE_KEY;

    @Override
    public String describe() {
        return StringDecoder.decode("");
    }

    @Override
    public String dispatchRaw() {
        return StringDecoder.decode("");
    }

    @Override
    public void getBody() {
        // The base release runs first, then the SDK ad is destroyed and the field cleared, so a
        // repeated call finds null and skips destroy.
        super.getBody();
        GMSplashAd gMSplashAd = this.LAST_UPDATE_KEY;
        if (gMSplashAd != null) {
            gMSplashAd.destroy();
        }
        this.LAST_UPDATE_KEY = null;
    }

    @Override
    public BaseRequest resubmit(Callback2<Layer> callback2) {
        Intrinsics.checkNotNull(callback2, StringDecoder.decode(""));
        // Checks that the callback is not null, then returns whatever request GroMoreHelper.config
        // builds from it, unchanged.
        return GroMoreHelper.config(callback2);
    }

    @Override
    public void load(Activity activity, Slot squadIndex, AdLoadCallback<LoadedAd<Slot>> container) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNull(squadIndex, StringDecoder.decode(""));
        Intrinsics.checkNotNull(container, StringDecoder.decode(""));
        // The ad is stored before loading starts, so getBody can destroy it even while the load is
        // still pending.
        GMSplashAd view = new GMSplashAd(activity, squadIndex.getConfig());
        this.LAST_UPDATE_KEY = view;
        // The image size is the activity's screen width and height as UIUtils reports them, and
        // the timeout is 15000 ms, which is 15 seconds. Preloading is on, and sound is muted with
        // the volume set to 0.
        GMAdSlotSplash build = new GMAdSlotSplash.Builder().setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)).setSplashPreLoad(true).setMuted(true).setVolume(0.0f).setTimeOut(15000).setSplashButtonType(1).setDownloadType(1).setSplashShakeButton(true).build();
        // When the slot has no splash config, null is passed as the network request info.
        SplashConfig callback = squadIndex.getBody();
        view.loadAd(build, callback != null ? callback.getNetworkRequestInfo() : null, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                // On timeout, a cache-only load ends silently; a caller load gets onFailure
                // without any error details passed to getAdapter, unlike the load-failure path.
                boolean z = SplashAdapter.this.isCacheLoad();
                AdLog log = AdLog.INSTANCE;
                String s = SplashAdapter.buildTag(SplashAdapter.this, squadIndex)
                        + StringDecoder.decode("") + z
                        + StringDecoder.decode("");
                AdLog.error$default(log, StringDecoder.decode(""), s, null, 4, null);
                if (!z) {
                    container.onFailure();
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError e) {
                Intrinsics.checkNotNull(e, StringDecoder.decode(""));
                boolean z = SplashAdapter.this.isCacheLoad();
                AdLog.error$default(AdLog.INSTANCE, StringDecoder.decode(""),
                        new StringBuilder()
                                .append(SplashAdapter.buildTag(SplashAdapter.this, squadIndex))
                                .append(StringDecoder.decode(""))
                                .append(z)
                                .append(StringDecoder.decode(""))
                                .append(StringDecoder.decode(z ? "" : ""))
                                .append(StringDecoder.decode("")).append(e)
                                .append('.').toString(), null, 4, null);
                // A load made only to fill the cache does not report to the caller
                if (z) {
                    return;
                }
                // Failure details are recorded only for caller loads; the numeric SDK code becomes
                // text, for example 4001 becomes "4001", and is paired with the SDK message.
                SplashAdapter.getAdapter(SplashAdapter.this, squadIndex,
                        new CurlParams(AdErrorType.LOAD_FAILED, new ErrorInfo(String.valueOf(e.code), e.message)));
                container.onFailure();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                boolean z = SplashAdapter.this.isCacheLoad();
                // The network name and eCPM are read from the loaded ad for logging, and for
                // caller loads they are also passed on to getCount.
                String s = GroMoreHelper.getNetworkName(view);
                Double d = GroMoreHelper.getEcpm(view);
                AdLog.INSTANCE.info(StringDecoder.decode(""),
                        new StringBuilder()
                                .append(SplashAdapter.buildTag(SplashAdapter.this, squadIndex))
                                .append(StringDecoder.decode(""))
                                .append(s)
                                .append(StringDecoder.decode("")).append(d)
                                .append(StringDecoder.decode(""))
                                .append(z)
                                .append(StringDecoder.decode(""))
                                .append(StringDecoder.decode(z ? "" : "")).append('.').toString());
                // One wrapper is built for both outcomes, so the cache and the caller receive the
                // same kind of result.
                GroMoreSplashAd loadedAd = new GroMoreSplashAd(view, squadIndex);
                // A load made only to fill the cache hands the ad to the cache instead of the caller
                if (z) {
                    SplashAdapter.this.putCache(squadIndex, loadedAd);
                    return;
                }
                // Statistics are recorded with the flag false just before the caller gets the ad;
                // cache loads skip this step.
                SplashAdapter.getCount(SplashAdapter.this, squadIndex, s, d, false);
                container.onSuccess(loadedAd);
            }
        });
    }

    /**
     * Forwards its arguments unchanged to the inherited dispatch method.
     */
    public static final void getCount(SplashAdapter squad, Slot unit, String entryId, Double random, boolean index) {
        squad.dispatch(unit, entryId, random, index);
    }

    /**
     * Forwards the slot and error parameters to the inherited transform method.
     */
    public static final void getAdapter(SplashAdapter squad, Slot unit, CurlParams result) {
        squad.transform(unit, result);
    }

    /**
     * Returns the text from the inherited isCached method, which the callbacks put at the start of
     * each log message.
     */
    public static final String buildTag(SplashAdapter squad, Slot unit) {
        return squad.isCached(unit);
    }
}
