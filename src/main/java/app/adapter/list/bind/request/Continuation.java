/*
 * Loads a native ad for a slot given by an int and a string tag, reusing an ad that PrefRecords
 * returns for the ad unit id when there is one, and otherwise starting a network request through
 * UpdateTask. checkAndRequest first passes three gates, then calls loadAd with the lazily resolved
 * unit id. On either path the ad is kept in cooldownC, this object becomes its listener, and only
 * the first delivery, tracked by cooldownB, reaches the Callback2. resetState detaches the
 * listener and, unless the ad reports any of three flags, hands it to PrefRecords.INSTANCE under
 * the same key that loadAd reads back.
 */
package app.adapter.list.bind.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.adapter.list.bind.StringDecoder;
import app.core.base.ads.interstitial.model.Keys;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.ui.Toaster;
import photo.common.core.util.ads.AdSwitch;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.AppContextHolder;
import sdk.nativead.ui.core.error.AdError;
import sdk.nativead.ui.data.LoadResult;
import sdk.nativead.ui.holder.NativeAd;
import sdk.nativead.ui.holder.RequestBuilder2;
import sdk.nativead.ui.holder.UpdateTask;
import sdk.nativead.ui.listener.AdLoadListener;
import sdk.nativead.ui.listener.HeaderFragment;
import sdk.nativead.ui.util.AdFormat;

/**
 * Registered through setListener on the held NativeAd, so the overridden KEY_TAG() and
 * onAdClicked() run on that ad's events.
 */
public final class Continuation implements HeaderFragment {

    /**
     * Checked by isContextGone; its application context is what UpdateTask receives.
     */
    public final Context INSTANCE;
    /**
     * Slot number: 0 makes checkCooldown return false, otherwise it is passed to AdSlotPolicy
     * flagD.
     */
    public final int CHARSET_NAME;
    /**
     * Tag used with Keys for both the ad unit id and the ad tag; empty disables loading.
     */
    public final String KEY_TAG;
    public final String CACHE_KEY_PREFIX;
    /**
     * Keys lookup runs on the first getRetryKey call and the result is reused afterwards.
     */
    public final Lazy<String> retryCount;

    /**
     * Becomes true on the first delivered ad; presetting it true through setCooldownB suppresses
     * the Callback2 call and the first-load event.
     */
    public boolean cooldownB;
    /**
     * Gates every Log call and the toast in loadAd.
     */
    public boolean requestBuilder;
    /**
     * Receives at most one ad per cooldownB cycle; cleared by resetState.
     */
    public Callback2 callCache;
    public NativeAd cooldownC;

    public Continuation(Context context, int count, String pkg, String obj) {
        INSTANCE = context;
        CHARSET_NAME = count;
        KEY_TAG = pkg;
        CACHE_KEY_PREFIX = requestBuilder ? StringDecoder.INSTANCE("") : "";

        retryCount = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                return Keys.getInstance().getAdUnitId(KEY_TAG);
            }
        });
    }

    public final void setCallCache(Callback2 callback) {
        this.callCache = callback;
    }

    public final void setCooldownB(boolean z) {
        this.cooldownB = z;
    }

    public final String getRetryKey() {
        return (String)retryCount.getValue();
    }

    /**
     * Returns true only when the global AdSwitch is on, the slot is nonzero with a nonempty tag,
     * and the slot policy allows it, checked in that order.
     */
    public final boolean checkCooldown(){
        if (!AdSwitch.isEnabled()) {
            if (requestBuilder) {
                Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
            }
            return false;
        }

        if (CHARSET_NAME == 0 || TextUtils.isEmpty(KEY_TAG)) {
            return false;
        }

        if (!AdSlotPolicy.Companion.getPrefix().flagD(CHARSET_NAME)) {
            if (requestBuilder) {
                Log.i(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
            }
            return false;
        }
        return true;
    }

    public final void checkAndRequest() {
        if (!checkCooldown()) {
            return;
        }
        if (requestBuilder) {
            Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("") + CHARSET_NAME + StringDecoder.INSTANCE("") + KEY_TAG + StringDecoder.INSTANCE("") + getRetryKey());
        }
        String str = this.KEY_TAG;
        String retryKey = getRetryKey();
        // The unit id may still be empty here; loadAd handles that case.
        loadAd(str, retryKey);
    }

    /**
     * str is the tag and str2 the ad unit id; a cache hit returns early, so a network request is
     * made only on a miss.
     */
    public final void loadAd(String str, String str2) {
        // Stops before any lookup when the Context is null or an Activity that is finishing or
        // destroyed.
        if (isContextGone()) {
            if (requestBuilder) {
                Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
            }
            return;
        }

        if (TextUtils.isEmpty(str2)) {
            if (requestBuilder) {
                // With logging on, a toast naming the tag is shown for a duration argument of
                // 10000.
                Toaster.showToast(AppContextHolder.getContext(), StringDecoder.INSTANCE("") + str, 10000);
            }
            return;
        }

        // Resolved up front but used only by the network path below.
        String adKey = Keys.getInstance().getAdTag(str);

        NativeAd cachedAd = PrefRecords.CHARSET_NAME(str2);

        if (cachedAd != null){
            this.cooldownC = cachedAd;
            // Registering before the callback lets click and other ad events reach this object
            // right away.
            cooldownC.setListener(this);

            if (this.cooldownB == false){ // 첫번째 캐시 적재 성공한 경우
                this.cooldownB = true;

                Callback2 callback = callCache;
                if (callback != null) {
                    callback.INSTANCE(cachedAd);
                }
                if (requestBuilder) {
                    Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
                }

                // 첫번째 캐시 적재 이벤트 보내기
                if (callCache != null) {
                    // The first-load event is sent only when a Callback2 was present to receive
                    // the ad.
                    sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), cachedAd, null);
                }
            }

            // Sent on every cache hit, first delivery or not.
            sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), cachedAd, StringDecoder.INSTANCE(""));
            return;
        }


        if (requestBuilder) {
            Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("") + adKey);
        }

        // Default format, flag 1 and timeout 40 are fixed for every request.
        RequestBuilder2.Builder builder = new RequestBuilder2.Builder(AdFormat.DEFAULT);
        builder.setFlag(1);
        builder.setTimeout(40);

        RequestBuilder2 burger = builder.getRequest();

        Context applicationContext = this.INSTANCE;
        UpdateTask updateTask = new UpdateTask(applicationContext.getApplicationContext(), getRetryKey(), adKey, burger);

        if (requestBuilder) {
            Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
        }

        // Failure sends an event carrying the error's INSTANCE field, the second callback only
        // logs, KEY_TAG(Entry) does nothing, and onAdLoaded mirrors the cache-hit path.
        updateTask.setRequestBuilder(new AdLoadListener() {
            @Override
            public void INSTANCE(AdError ad) {
                if (requestBuilder) {
                    Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("") + ad + StringDecoder.INSTANCE("") + str);
                }

                sendEvent(str, str2, StringDecoder.INSTANCE(""), null, ad.INSTANCE);
            }

            @Override
            public void requestBuilder(AdError ad, LoadResult.Entry ad2) {
                if (requestBuilder) {
                    Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("") + ad + StringDecoder.INSTANCE("") + str);
                }
            }

            @Override
            public void KEY_TAG(LoadResult.Entry ad) {
            }

            @Override
            public void onAdLoaded(NativeAd ad, boolean z) {
                if (requestBuilder) {
                    Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("") + str);
                }

                // A null ad clears cooldownC and skips listener registration, but if cooldownB is
                // still false the Callback2 still receives null.
                cooldownC = ad;
                if (cooldownC != null) cooldownC.setListener(Continuation.this);

                if (cooldownB == false) {
                    cooldownB = true;
                    Callback2 callback = callCache;
                    if (callback != null) {
                        callback.INSTANCE(ad);
                    }
                    if (requestBuilder) {
                        Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
                    }

                    if (callCache != null) {
                        sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), ad, null);
                    }
                }

                sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), ad, StringDecoder.INSTANCE(""));
            }
        });

        // The request event below is sent right after starting the task, without waiting for its
        // result.
        updateTask.CHARSET_NAME();
        // 광고 요청 시 이벤트 전송
        sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), null, null);
    }

    /**
     * True if the held ad reports any of its cooldownB, CHARSET_NAME or flagF flags; a null ad
     * maps to null and Boolean.TRUE.equals(null) yields false.
     */
    public final boolean setListenerAndCheck(){
        NativeAd cacheAd = cooldownC;
        if (Boolean.TRUE.equals(cacheAd == null ? null : Boolean.valueOf(cacheAd.cooldownB()))) {
            return true;
        }
        NativeAd cacheAd2 = cooldownC;
        if (Boolean.TRUE.equals(cacheAd2 == null ? null : Boolean.valueOf(cacheAd2.CHARSET_NAME()))) {
            return true;
        }
        NativeAd cacheAd3 = cooldownC;
        if (Boolean.TRUE.equals(cacheAd3 == null ? null : Boolean.valueOf(cacheAd3.flagF()))) {
            return true;
        }
        return false;
    }

    /**
     * str is the tag, str2 the unit id, str3 the event name and str4 an optional extra; the ad id
     * comes from ad.getRetryKey or is null.
     */
    public final void sendEvent(String str, String str2, String str3, NativeAd ad, String str4) {
        String str5 = StringDecoder.INSTANCE("");
        String adId = ad == null ? null : ad.getRetryKey();
        // 64512: default-argument mask of the unset trailing parameters
        BaseCallback.logEvent(str5, null, str3, str, str2, null, StringDecoder.INSTANCE(""), null, str4, adId, null, null, null, null, null, null, 64512, null);

        if (requestBuilder) {
            Log.d(CACHE_KEY_PREFIX,StringDecoder.INSTANCE("")+  str5 + StringDecoder.INSTANCE("") + str + StringDecoder.INSTANCE("") + str2 + StringDecoder.INSTANCE("") + str3 + StringDecoder.INSTANCE("") + adId + StringDecoder.INSTANCE("") + str4);
        }
    }

    public final void resetState() {
        // Flags are read before the listener is removed, so the ad's state decides whether it is
        // handed back to PrefRecords.
        boolean listenerAndCheck = setListenerAndCheck();

        NativeAd cacheAd = cooldownC;
        if (cacheAd != null) {
            cacheAd.setListener(null);
        }

        if (!listenerAndCheck) {
            // When cooldownC is null the check above is false, so this call still runs with a null
            // ad.
            PrefRecords.INSTANCE(getRetryKey(), cooldownC);
            if (requestBuilder) {
                Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
            }
            sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), cooldownC, "");
        }
        // cooldownB is not reset, so a later load on this object will not call back again unless
        // setCooldownB(false) is used.
        callCache = null;
    }

    /**
     * 인자로 던져진 CONTEXT 객체 유효성 체크
     */
    public  final boolean isContextGone(){
        // Null gives true; an Activity gives true when finishing or destroyed; any other Context
        // gives false.
        if (requestBuilder) {
            Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE(""));
        }
        if (this.INSTANCE == null) {
            if (requestBuilder) {
                Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("") + this.INSTANCE + " ");
            }
            return true;
        }

        Context context = this.INSTANCE;
        if (context instanceof Activity) {
            if (requestBuilder) {
                Log.d(CACHE_KEY_PREFIX, StringDecoder.INSTANCE("")
                        + Boolean.valueOf(((Activity) context).isFinishing()));
            }
            return ((Activity) this.INSTANCE).isFinishing() || ((Activity) this.INSTANCE).isDestroyed();
        }

        return  false;
    }

    /**
     * Every call with a held ad emits an event before returning it.
     */
    public final NativeAd getCooldownCValue(){
        if (cooldownC != null) {
            sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), cooldownC, null);
        }
        return cooldownC;
    }

    @Override
    public void KEY_TAG() {
        // Listener callback from the held ad; logs an event with the current ad.
        sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), cooldownC, null);
    }

    @Override
    public void onAdClicked() {
        // Click from the held ad is logged with its ad id.
        sendEvent(KEY_TAG, getRetryKey(), StringDecoder.INSTANCE(""), cooldownC, null);
    }

    @Override
    public void onAdDismissed() {
    }

    /**
     * Receives the first ad delivered by either the cache path or the network path.
     */
    public interface Callback2 {
        void INSTANCE(NativeAd ad);
    }


}
