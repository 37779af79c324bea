/*
 * Loads an ad through a primary loader and, when that is slow or fails, through a fallback cache
 * manager, then tells one ResourceIds callback the outcome. load resets both state fields, arms
 * two 5-second timeout messages on a main-thread Handler and starts the primary. greenPoints
 * receives primary events and redPoints receives fallback events, and their results funnel into
 * handleState, which uses the pair of states to start the fallback, show it or report the end.
 * init, or load with an AdListener, sets the callback before load; release detaches everything and
 * nulls the handler, so later loads arm no timeouts.
 */
package app.adapter.list.bind.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ads.callback.BaseCallback;
import app.adapter.list.bind.ads.callback.RendererBean;
import app.adapter.list.bind.ads.callback.AdLoadListener;
import app.adapter.list.bind.ads.report.ClickReporter;
import app.adapter.list.bind.ads.request.RequestTokens;
import app.adapter.list.bind.stats.Loader;
import app.adapter.list.common.event.EventHelper;
import app.AppContextHolder;

import sdk.ads.ui.event.Callback2;
import sdk.core.ui.loader.result.AdError;
import sdk.core.ui.model.AdHolder;
import sdk.core.ui.model.CloseRequest;

public class AdConfig {

    public Context iconView;
    /**
     * Ad position id of the last load, reused by showAd and by recordCleanTime's release.
     */
    public String bluePoints;
    /**
     * Primary loader state: 0 while loading, 1 after it failed, 2 after it loaded; handleState
     * acts only on 1.
     */
    public int rootView = 0;
    /**
     * Fallback load state: -1 not started, 0 started by resetState, 1 failed, 2 loaded.
     */
    public int stateId = -1;
    /**
     * Single outward callback, set by init and cleared by release, hence the null checks before
     * each use.
     */
    public ResourceIds titleView;

    // 10000 starts the fallback load, 10001 ends the wait for the primary ad
    public Handler masterPoints = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 10001 is posted after 10000 with the same delay, so it is handled no earlier and
                // sees the fallback already started.
                case 10000:
                    resetState();
                    break;
                case 10001:
                    // If the fallback has loaded it is shown through the cache manager; otherwise
                    // the primary is closed and the callback gets a failure when offline or a
                    // close when online.
                    if (stateId == 2) {
                        extras.decode(null, 24, true);
                    } else {
                        if (LAST_CLEAN_TIME_KEY != null) {
                            LAST_CLEAN_TIME_KEY.decode();
                        }

                        if (titleView != null) {
                            if (!Callback2.isConnected(
                                AppContextHolder.getContext())) {
                                titleView.onAdFailed(null);
                            } else {
                                titleView.onAdClose();
                            }
                        }
                    }

                    // Runs in both branches once the wait ends.
                    if (LAST_CLEAN_TIME_KEY != null) {
                        LAST_CLEAN_TIME_KEY.redPoints();
                    }
                    break;
            }
        }
    };

    /**
     * Registered on the fallback manager by resetState; each load result records stateId and
     * reruns handleState, which acts only once the primary has also failed.
     */
    public BaseCallback redPoints = new BaseCallback() {

        @Override
        public void onAdClosed() {
            if (titleView != null) {
                titleView.onAdClose();
            }
            show(StringDecoder.decode(""));
        }

        @Override
        public void onAdLoaded() {
            AdConfig.this.stateId = 2;
            handleState();
            showAd(StringDecoder.decode(""),
                StringDecoder.decode(""));
        }

        @Override
        public void onAdFailed(AdError CurlParams) {
            AdConfig.this.stateId = 1;
            handleState();
            // The error's message, or null when no error object arrives, goes as the last
            // Loader.loadAd argument.
            showAd(StringDecoder.decode(""),
                CurlParams == null ? null
                    : CurlParams.message);
        }

        @Override
        public void onAdShowed() {
            // Showing the fallback is reported outward as onAdLoaded.
            if (titleView != null) {
                titleView.onAdLoaded();
            }
            show(StringDecoder.decode(""));
        }

        @Override
        public void onAdClicked(AdHolder adHolder) {
            RendererBean.reset(this, adHolder);
        }
    };

    /**
     * Receives primary loader events forwarded by the listener that load installs.
     */
    public AdLoadListener greenPoints = new AdLoadListener() {
        @Override
        public void onAdClose() {
            if (titleView != null) {
                titleView.onAdClose();
            }
        }

        @Override
        public void onAdLoaded() {
            // A primary success cancels both timeouts, so the timer never starts the fallback.
            rootView = 2;
            if (masterPoints != null) {
                masterPoints.removeMessages(10001);
                masterPoints.removeMessages(10000);
            }
            if (titleView != null) {
                titleView.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(AdError CurlParams) {
            rootView = 1;
            handleState();
        }

        @Override
        public void onAdShowed() {
            if (titleView != null) {
                titleView.onAdClose();
            }
        }

        @Override
        public void onAdImpression() {

        }
    };

    static {
        StringDecoder.decode("");
    }

    public interface ResourceIds {

        void onAdLoaded();

        void onAdFailed(@Nullable AdError CurlParams);

        void onAdClose();
    }

    // Runs once the primary load has failed and acts on the fallback load's state.
    public final void handleState() {
        // A fallback result that arrives before the primary fails only records stateId; stateId 0,
        // a fallback still loading, matches no branch, so the outcome waits for redPoints.
        if (rootView != 1) {
            return;
        }


        // The fallback has not started yet: the pending 10000 is removed so it cannot start twice,
        // and the fallback starts now while 10001 stays armed.
        if (stateId == -1) {
            if (masterPoints != null) {
                masterPoints.removeMessages(10000);
            }
            resetState();
        } else if (stateId == 2) {
            if (masterPoints != null) {
                masterPoints.removeCallbacksAndMessages(null);
            }

            // The fallback ad is shown only when EventHelper.isShown returns true for the stored
            // context; otherwise a failure is reported and nothing is shown.
            if (titleView != null && !EventHelper.isShown(
                iconView)) {
                titleView.onAdFailed(null);
                return;
            }

            extras.decode(null, 24, true);

        } else if (stateId == 1) {
            // Both loads failed: offline gives onAdFailed with an error, online gives onAdClose,
            // and then every pending timeout is dropped.
            if (titleView != null) {
                if (!Callback2.isConnected(AppContextHolder.getContext())) {
                    titleView.onAdFailed(
                        new AdError(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")));
                } else {
                    titleView.onAdClose();
                }
            }

            if (masterPoints != null) {
                masterPoints.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Starts the fallback: stateId becomes 0 and redPoints is attached before extras.load, so the
     * load's results reach handleState; then an event is passed to showAd.
     */
    public final void resetState() {
        stateId = 0;
        extras.setStateId(redPoints);
        extras.load(24,
            false, true);

        show(
            StringDecoder.decode(""));
    }

    public AdLoader LAST_CLEAN_TIME_KEY = new AdLoader();

    public AdCacheManager extras = new AdCacheManager();

    public final void show(String adPosId) {

        showAd(adPosId, null);
    }

    /**
     * Delegates with an empty priority id.
     */
    public void load(@NonNull String bluePoints) {
        load("", bluePoints);
    }

    /**
     * Both states are reset so handleState judges this position alone and not a previous load.
     */
    public void load(String adPosIdPriority, @NonNull String adPosId) {
        bluePoints = adPosId;
        rootView = 0;
        stateId = -1;

        if (masterPoints != null) {
            // Both timeouts fire 5000 ms after this call unless greenPoints.onAdLoaded or
            // handleState removes them first.
            masterPoints.sendEmptyMessageDelayed(
                10000,
                5000L);
            masterPoints.sendEmptyMessageDelayed(
                10001,
                5000L);
        }

        // The listener is installed before load starts so every primary event reaches greenPoints.
        LAST_CLEAN_TIME_KEY.showAd(new AdLoader.Listener() {
            @Override
            public void onAdClosed() {
                if (greenPoints != null) {
                    greenPoints.onAdClose();
                }
            }

            @Override
            public void onAdImpression() {
                if (greenPoints != null) {
                    greenPoints.onAdImpression();
                }
                // Impressions reach the outward callback only when it implements WatermarkLayer.
                if (titleView instanceof WatermarkLayer) {
                    ((WatermarkLayer) titleView).onAdImpression();
                }
            }

            @Override
            public void onAdLoaded() {
                if (greenPoints != null) {
                    greenPoints.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(AdError CurlParams) {
                if (greenPoints != null) {
                    greenPoints.onAdFailed(CurlParams);
                }
            }

            @Override
            public void onAdShowed(AdError CurlParams) {
                if (greenPoints != null) {
                    greenPoints.onAdFailed(CurlParams);
                }
            }

            @Override
            public void onAdClicked() {
                ClickReporter.INSTANCE
                    .onAdClose();
                if (greenPoints != null) {
                    greenPoints.onAdShowed();
                }
            }

            @Override
            public void onAdCloseRequest(CloseRequest adHolder) {
                AdLoaderCallbacks.start(this, adHolder);
            }
        });
        LAST_CLEAN_TIME_KEY.load(adPosIdPriority, adPosId);
    }

    /**
     * Destroys the primary slot for adPosId, detaches redPoints from the fallback manager and
     * drops the callback and context.
     */
    public void release(String adPosId) {
        if (LAST_CLEAN_TIME_KEY != null) {
            LAST_CLEAN_TIME_KEY.destroy(adPosId);
        }

        extras.setStateId(null);
        titleView = null;

        if (iconView != null) {
            iconView = null;
        }

        // Nulling the handler stops its queued timeouts from firing on a released instance, and
        // the null checks in load then skip the timers.
        if (masterPoints != null) {
            masterPoints.removeCallbacksAndMessages(null);
            masterPoints = null;
        }
    }

    /**
     * Only the application context is kept, not the given one, and both state fields go back to
     * their starting values.
     */
    public void init(Context context, ResourceIds titleView) {
        this.iconView = context.getApplicationContext();
        rootView = 0;
        stateId = -1;
        this.titleView = titleView;
    }

    /**
     * A request token is created for the source id, and bluePoints, adPosId, that token and the
     * optional second string go to Loader.loadAd together.
     */
    public final void showAd(String adPosId, @Nullable String adPosIdPriority) {
        String adSrcId = StringDecoder.decode("");

        String token = RequestTokens.getInstance().createRequest(adSrcId);

        Loader.loadAd(StringDecoder.decode(""), bluePoints, adPosId, adSrcId, token,
            null, StringDecoder.decode(""), null, adPosIdPriority);
    }

    public interface WatermarkLayer extends ResourceIds {

        void onAdImpression();
    }

    // The reward dialog's form of the loader (dialog/BaseCallback): init with a listener, load the
    // slot for a scene, and at the end note the scene's time and release the slot.
    public interface AdListener {
        void onAdClosed();

        void onAdLoaded();

        void onAdFailed(AdError error);
    }

    /**
     * Adapts AdListener to ResourceIds by one-to-one forwarding; it only initialises and starts no
     * load, so load(adPosId) must follow.
     */
    public void load(Context context, AdListener listener) {
        init(context, new ResourceIds() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(AdError error) {
                listener.onAdFailed(error);
            }

            @Override
            public void onAdClose() {
                listener.onAdClosed();
            }
        });
    }

    /**
     * scene is not used here; adPosId is loaded with an empty priority id.
     */
    public void markCleaned(String adPosId, String scene) {
        load(adPosId);
    }

    /**
     * The current time in milliseconds is stored under the scene key in private preferences named
     * after this class, then the last loaded slot is released.
     */
    public void recordCleanTime(String scene) {
        AppContextHolder.getContext().getSharedPreferences(AdConfig.class.getName(), Context.MODE_PRIVATE)
            .edit().putLong(scene, System.currentTimeMillis()).apply();
        release(bluePoints);
    }
}
