/*
 * Abstract base for one ad placement's controller. loadAd checks the placement parameters, the
 * frequency gate and the device identifiers, then builds an AdMaterial request on the main thread
 * and passes it to the subclass through fetchAdData. Results come back through the public dispatch
 * methods. Each one returns at once when destroyed is set, logs, and posts a notify method to the
 * main thread, where the reporter and listener are read. Subclasses supply getAdType, fetchAd,
 * fetchAdData and showInContainer. renderAsync's error path and reportExposureStats read
 * adRequest, which only requestAd assigns, so a load must come first. destroy and notifyDismissed
 * both clear the listener, and any callback that runs after that reaches no one.
 */
package com.jd.ad.sdk.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.config.SdkConfigHolder;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.JsonUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.MainThreadUtil;
import com.jd.ad.sdk.device.UuidGenerator;
import com.jd.ad.sdk.fetch.AdContextUtils;
import com.jd.ad.sdk.fetch.RequestParams;
import com.jd.ad.sdk.frequency.FrequencyController;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.material.AdEventTracker;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.model.error.JadErrorBuilder;
import com.jd.ad.sdk.nativead2.AdConfigFactory;
import com.jd.ad.sdk.nativead2.AdSdkConfig;
import com.jd.ad.sdk.placement.PlacementRegistry;
import com.jd.ad.sdk.stats.AdStatsReporter;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public abstract class BaseAdController {
    /**
     * One tracker per controller, created with it and handed out through getEventTracker.
     */
    public final AdEventTracker eventTracker = new AdEventTracker();
    /**
     * Holds the caller's original context weakly, which may be an Activity, while context holds
     * the application context; showAd reads this only for interaction ads, and get() may return
     * null once the Activity is collected.
     */
    @NonNull
    public final WeakReference<Context> contextRef;
    public final JadPlacementParams placementParams;
    /**
     * Application-level context; destroy sets it to null, and getContext returns it, so checkError
     * sees the null context after destroy.
     */
    public Context context;
    public JadListener listener;
    /**
     * Volatile because the dispatch methods may be called on worker threads and read this before
     * posting to the main thread.
     */
    public volatile boolean destroyed;
    /**
     * Stays null unless a subclass overrides createReporter, and also when placementParams was
     * null; every use is null-checked.
     */
    public AdStatsReporter reporter;
    public String placementId;
    public int placementType = -1;
    public int displayMode;

    /**
     * Created lazily in requestAd and then reused by later loads on the same controller.
     */
    public AdSdkConfig sdkConfig;
    /**
     * Null until requestAd builds it; reportExposureStats dereferences it without a check.
     */
    public AdMaterial adRequest;
    public String requestId;
    /**
     * Copied from the built request's title, which requestAd sets to the SDK app id.
     */
    public String requestKey;

    /**
     * With a null context, falls back to AppContext.getApplication for context, while contextRef
     * still wraps the raw argument. With null params it logs and returns before creating the
     * reporter or registering the placement, and loadAd then fails with 20033.
     */
    public BaseAdController(Context context, JadPlacementParams placementParams, JadListener listener) {
        this.placementParams = placementParams;
        this.context = context != null ? context.getApplicationContext() : AppContext.getApplication();
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        if (placementParams == null) {
            Logger.error(StringDecoder.jpegQuality(""));
            return;
        }
        reporter = createReporter(placementParams.getTolerateTime());
        PlacementRegistry.register(placementParams);
    }

    /**
     * Hook for subclasses; the base returns null, so no stats are recorded unless this is
     * overridden. The tolerate time comes from the placement params.
     */
    public AdStatsReporter createReporter(float tolerateTime) {
        return null;
    }

    public void dispatchLoadSuccess() {
        if (destroyed) {
            return;
        }
        Logger.debug(StringDecoder.jpegQuality("") + placementId);
        MainThreadUtil.runOnMainThread(this::notifyLoadSuccess);
    }

    @UiThread
    private void notifyLoadSuccess() {
        String jadLog = StringDecoder.jpegQuality("") + getAdType();
        Looper.getMainLooper();
        Looper.myLooper();
        if (listener != null) {
            listener.onAdLoadSuccess();
        }
    }

    public void dispatchLoadFailed(final int code, final String message) {
        if (destroyed) {
            return;
        }
        Logger.debug(StringDecoder.jpegQuality("") + placementId + StringDecoder.jpegQuality("") + code + StringDecoder.jpegQuality("") + message);
        MainThreadUtil.runOnMainThread(() -> notifyLoadFailed(code, message));
    }

    /**
     * Records event 6, logs a signature and the rebuilt request body when a request exists, then
     * notifies the listener, substituting a default text when the message is null or empty.
     */
    @UiThread
    private void notifyLoadFailed(int code, String message) {
        String jadLog = StringDecoder.jpegQuality("") + getAdType() + StringDecoder.jpegQuality("") + code + StringDecoder.jpegQuality("") + message;
        Looper.getMainLooper();
        Looper.myLooper();
        if (reporter != null) {
            reporter.recordEvent(6);
        }
        if (listener != null) {
            if (adRequest != null && context != null) {
                String signature = RequestParams.buildSignature(SdkConfigHolder.getSecretKey(), adRequest.getContent());
                byte[] body = RequestParams.buildAdRequest(context.getApplicationContext(), adRequest, requestId);
                if (body != null) {
                    String content = new String(body);
                    Logger.error(StringDecoder.jpegQuality("") + signature + StringDecoder.jpegQuality("") + content + StringDecoder.jpegQuality(""));
                }
            }

            if (TextUtils.isEmpty(message)) {
                listener.onAdLoadFailed(code, StringDecoder.jpegQuality(""));
            } else {
                listener.onAdLoadFailed(code, message);
            }
        }
    }

    /**
     * Unlike the failure and dismiss paths, exposure records no reporter event here.
     */
    public void dispatchExposure() {
        if (destroyed) {
            return;
        }
        Logger.debug(StringDecoder.jpegQuality("") + placementId);
        MainThreadUtil.runOnMainThread(this::notifyExposure);
    }

    @UiThread
    public void notifyExposure() {
        String jadLog = StringDecoder.jpegQuality("") + getAdType();
        Looper.getMainLooper();
        Looper.myLooper();
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @UiThread
    public void notifyClicked() {
        String jadLog = StringDecoder.jpegQuality("") + getAdType();
        Looper.getMainLooper();
        Looper.myLooper();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void dispatchClick() {
        if (destroyed) {
            return;
        }
        Logger.debug(StringDecoder.jpegQuality("") + placementId);
        MainThreadUtil.runOnMainThread(this::notifyClicked);
    }

    /**
     * reportExposureStats runs synchronously on the caller's thread before the post, so it runs
     * even with no listener and needs adRequest to be set.
     */
    public void dispatchRenderSuccess(final View adView) {
        if (destroyed) {
            return;
        }

        Logger.debug(StringDecoder.jpegQuality("") + placementId);
        reportExposureStats();

        MainThreadUtil.runOnMainThread(() -> notifyRenderSuccess(adView));
    }

    /**
     * A null view is turned into a render failure with code 20023 and event 7. Otherwise the view
     * is detached from any current parent, because Android throws IllegalStateException when a
     * view that already has a parent is added to another container; then event 2 is recorded.
     */
    @UiThread
    private void notifyRenderSuccess(View adView) {
        String jadLog = StringDecoder.jpegQuality("") + getAdType();
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Logger.error(StringDecoder.jpegQuality(""));
        }
        if (listener == null) {
            return;
        }
        if (adView == null) {
            if (reporter != null) {
                reporter.recordEvent(7);
            }
            listener.onAdRenderFailed(20023, StringDecoder.jpegQuality(""));
        } else {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if (reporter != null) {
                reporter.recordEvent(2);
            }
            listener.onAdRenderSuccess(adView);
        }
    }


    public void dispatchRenderFailed(int code, String message) {
        if (destroyed) {
            return;
        }

        Logger.debug(StringDecoder.jpegQuality("") + placementId + StringDecoder.jpegQuality("") + code + StringDecoder.jpegQuality("") + message);
        MainThreadUtil.runOnMainThread(() -> notifyRenderFailed(code, message));
    }

    /**
     * Records event 7 and, as with load failures, replaces a null or empty message with a default
     * before calling the listener.
     */
    @UiThread
    public void notifyRenderFailed(int code, String message) {
        String jadLog = StringDecoder.jpegQuality("") + getAdType() + StringDecoder.jpegQuality("") + code + StringDecoder.jpegQuality("") + message;
        Looper.getMainLooper();
        Looper.myLooper();
        if (reporter != null) {
            reporter.recordEvent(7);
        }
        if (listener != null) {
            if (TextUtils.isEmpty(message)) {
                message = StringDecoder.jpegQuality("");
            }
            listener.onAdRenderFailed(code, message);
        }
    }

    public void dispatchDismiss() {
        if (destroyed) {
            return;
        }
        Logger.debug(StringDecoder.jpegQuality("") + placementId);
        MainThreadUtil.runOnMainThread((Runnable) this::notifyDismissed);
    }

    /**
     * Records event 5 and then clears the listener, so later callbacks are dropped even though
     * destroyed stays false.
     */
    @UiThread
    public void notifyDismissed() {
        String jadLog = StringDecoder.jpegQuality("") + getAdType();
        Looper.getMainLooper();
        Looper.myLooper();
        if (reporter != null) {
            reporter.recordEvent(5);
        }
        if (listener != null) {
            listener.onAdDismissed();
        }
        listener = null;
    }

    /**
     * Sets destroyed first so later dispatch calls return early; notifies already posted still run
     * but find the listener null.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
        context = null;
    }

    /**
     * A true result from tryAcquire means the request is refused: it reports a load failure with
     * the slot's error code and returns true so loadAd stops.
     */
    private boolean isRequestBlocked(JadPlacementParams params) {
        int slot = FrequencyController.getInstance().allocateSlot(false, params.getType());
        boolean tryAcquire = FrequencyController.getInstance().tryAcquire(slot, params.getPlacementId());
        if (tryAcquire) {
            dispatchLoadFailed(FrequencyController.getInstance().getErrorCode(slot), StringDecoder.jpegQuality(""));
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, FrequencyController.getInstance().getErrorCode(slot), StringDecoder.jpegQuality(""));
        }
        return tryAcquire;
    }

    /**
     * Checks run in order: null params (20033), an oversized width (logged only), the frequency
     * gate, then device identifiers. Failing to post the request, or an exception inside it, maps
     * to 20029.
     */
    public final void loadAd() {
        if (placementParams == null) {
            dispatchLoadFailed(20033, StringDecoder.jpegQuality(""));
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.EVENT_ERROR, 20033, buildReportJson());
            return;
        }
        if (this.placementParams.getWidth() > 400) {
            Logger.error(StringDecoder.jpegQuality("") + this.placementParams.getWidth() + StringDecoder.jpegQuality("") + this.placementParams.getHeight() + StringDecoder.jpegQuality(""));
        }
        if (isRequestBlocked(placementParams)) {
            return;
        }
        // This stamp becomes the request's duration field, which reportExposureStats subtracts
        // from the exposure time; for example, a load at 1000 ms and a render at 1750 ms give 750.
        placementParams.setLoadTime(System.currentTimeMillis());
        if (reporter != null) {
            reporter.markStart();
        }
        JadCustomController customController = JadYunSdk.getController();
        // Without a custom controller the identifier checks are skipped and loading goes on.
        if (customController == null) {
            Logger.error(StringDecoder.jpegQuality(""));
        } else {
            String devOaid = customController.getOaid();
            boolean canUsePhoneState = customController.isCanUsePhoneState();
            String devImei = customController.getDevImei();

            if (TextUtils.isEmpty(devOaid)) {
                Logger.error(StringDecoder.jpegQuality(""));
                Logger.debug(StringDecoder.jpegQuality(""));
            } else {
                Logger.debug(StringDecoder.jpegQuality(""));
            }
            if (!canUsePhoneState && TextUtils.isEmpty(devImei)) {
                Logger.error(StringDecoder.jpegQuality(""));
                Logger.debug(StringDecoder.jpegQuality(""));
            } else {
                Logger.debug(StringDecoder.jpegQuality(""));
            }
            // Fails with 20045 only when all three are missing: no OAID, phone-state use
            // disallowed, and no IMEI.
            if (TextUtils.isEmpty(devOaid) && !canUsePhoneState && TextUtils.isEmpty(devImei)) {
                dispatchLoadFailed(20045, StringDecoder.jpegQuality(""));
                return;
            }
        }

        try {
            MainThreadUtil.runOnMainThread((Runnable) () -> {
                try {
                    requestAd();
                } catch (Throwable throwable) {
                    dispatchLoadFailed(20029, throwable.getMessage());
                    EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20029, throwable.getMessage());
                    Logger.error(StringDecoder.jpegQuality("") + throwable.getMessage());
                }
            });
        } catch (Throwable t) {
            dispatchLoadFailed(20029, t.getMessage());
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20029, t.getMessage());
            Logger.error(StringDecoder.jpegQuality("") + t.getMessage());
        }
    }

    private static final int ERROR_AD_CONTEXT_NULL = 20020;
    private static final int ERROR_AD_DISPATCH_AFTER_DEALLOC = 20022;

    /**
     * Runs on the main thread from loadAd; placementId is first assigned here, so earlier logs and
     * report JSON carry null for it.
     */
    @UiThread
    private void requestAd() throws Throwable {
        if (placementParams == null) {
            dispatchLoadFailed(20033, StringDecoder.jpegQuality(""));
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.EVENT_ERROR, 20033, buildReportJson());
            return;
        }
        placementId = placementParams.getPlacementId();
        if (TextUtils.isEmpty(placementId)) {
            dispatchLoadFailed(20011, StringDecoder.jpegQuality(""));
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.EVENT_ERROR, 20011, buildReportJson());
            return;
        }
        Logger.debug(StringDecoder.jpegQuality(""));
        JadError error = checkError();
        if (error != null) {
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.EVENT_ERROR, error.getCode(), buildReportJson());
            dispatchLoadFailed(error.getCode(), error.getMessage());
            return;
        }
        // A fresh UUID on each load; it also goes into the builder's url, which is then
        // overwritten with the registry lookup, while requestId keeps the UUID.
        requestId = UuidGenerator.generateUuid();

        adRequest = new AdMaterial.Builder()
                .setTitle(JadYunSdk.getAppId())
                .setContent(placementId)
                .setSize(placementParams.getWidth(), placementParams.getHeight())
                .setType(placementParams.getSkipTime())
                .setVisible(placementParams.isHideClose())
                .setExtra(getAdType())
                .setUrl(requestId)
                .setDuration(placementParams.getLoadTime())
                .setStatus(placementParams.getClickAreaType())
                .build();
        requestKey = adRequest.getTitle();
        adRequest.setUrl(PlacementRegistry.lookup(placementId));
        if (sdkConfig == null) {
            sdkConfig = AdConfigFactory.getInstance().create();
        }
        this.fetchAdData(getContext(), adRequest);
    }

    /**
     * The context check runs before the destroyed check, so a controller with no valid context
     * reports 20020 whatever its destroyed state.
     */
    private JadError checkError() {
        if (!AdContextUtils.isContextValid(getContext())) {
            return JadErrorBuilder.buildError(ERROR_AD_CONTEXT_NULL, StringDecoder.jpegQuality(""));
        }

        if (destroyed) {
            return JadErrorBuilder.buildError(ERROR_AD_DISPATCH_AFTER_DEALLOC, StringDecoder.jpegQuality(""));
        }
        return null;
    }

    public abstract Constants.AdType getAdType();

    public abstract void fetchAd(Context context) throws Throwable;

    public abstract void fetchAdData(Context context, AdMaterial request) throws Throwable;

    public abstract void showInContainer(Context context, ViewGroup container) throws Throwable;

    /**
     * Default capability flag; subclasses may override it.
     */
    public boolean supportsRender() {
        return true;
    }

    /**
     * Calls fetchAd on the main thread and maps any throwable to a render failure with 20032,
     * reported under the request's url as source, which needs adRequest to be set.
     */
    public void renderAsync() {
        MainThreadUtil.runOnMainThread((Runnable) () -> {
            try {
                fetchAd(getContext());
            } catch (Throwable throwable) {
                String jadLog = throwable.getMessage();
                Logger.error(StringDecoder.jpegQuality(""), jadLog);
                dispatchRenderFailed(20032, throwable.getMessage());
                EventReporter.reportAdStatus(adRequest.getUrl(), EventReporter.TYPE_OTHER, 20032, throwable.getMessage());
            }
        });
    }

    /**
     * Overwrites the request's load time with the current time and reports the gap since the
     * load-time stamp copied in by requestAd.
     */
    public void reportExposureStats() {
        adRequest.setLoadTime(System.currentTimeMillis());
        long duration = adRequest.getLoadTime() - adRequest.getDuration();
        EventReporter.reportAdEventCounted(requestId, adRequest.getContent(), ((Constants.AdSlot) null).id, getAdType(), adRequest.getPosition(), 1, duration, 1);
    }

    /**
     * Holds the placement id, which may still be null, and the ad type's ordinal; used as the
     * detail payload for the error reports.
     */
    public String buildReportJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putJsonValue(json, StringDecoder.jpegQuality(""), placementId);
        JsonUtils.putJsonValue(json, StringDecoder.jpegQuality(""), getAdType().ordinal());
        return json.toString();
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    public final AdEventTracker getEventTracker() {
        return eventTracker;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    /**
     * Interaction ads are shown with the weakly held original context and all other types with the
     * application context; either way showAdInContext runs on the main thread.
     */
    @Deprecated
    public final void showAd(final ViewGroup container) {
        MainThreadUtil.runOnMainThread(() -> {
            Context context;
            if (getAdType() == Constants.AdType.InteractionType) {
                context = contextRef.get();
            } else {
                context = AppContext.getApplication();
            }
            showAdInContext(context, container);
        });
    }

    /**
     * Passes no container, so showInContainer gets a null ViewGroup and presents the ad with the
     * Activity alone.
     */
    public final void showAdInActivity(final Activity activity) {
        MainThreadUtil.runOnMainThread(() -> showAdInContext(activity, null));
    }

    /**
     * When destroyed, it logs and calls dispatchDismiss, which itself returns at once in that
     * state. Any throwable from showInContainer becomes a dismiss plus a 20030 status report.
     */
    private void showAdInContext(Context context, ViewGroup container) {
        if (destroyed) {
            Logger.error(StringDecoder.jpegQuality(""));
            dispatchDismiss();
            return;
        }

        try {
            showInContainer(context, container);
        } catch (Throwable e) {
            Logger.error(StringDecoder.jpegQuality("") + e.getMessage());
            String jadLog = StringDecoder.jpegQuality("") + Log.getStackTraceString(e);
            dispatchDismiss();
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20030, e.getMessage());
        }
    }


}
