/*
 * Keeps one in-memory cache of loaded ad entries shared by the whole process, keyed by the space
 * string that SpaceParser resolves, plus a set of spaces whose load is still in progress. The
 * static preload fills the cache in the background. The static showCached shows a cached entry on
 * the main thread. The instance method load shows a cached entry, or requests a new one and shows
 * it once loaded. An instance tracks the ad it last showed and two flags; either flag makes
 * checkFinished report onAdFinished to the registered listener.
 */
package app.adapter.list.bind.cache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.AppContextHolder;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.cache.failure.FailureRecorder;
import app.adapter.list.bind.cache.space.SpaceParser;
import app.adapter.list.bind.error.ErrorCodes;
import app.adapter.list.bind.stat.AdStat;
import sdk.nativead.ui.holder.AdEntry;
import sdk.nativead.ui.holder.AdLoader;
import sdk.nativead.ui.holder.ShowError;
import sdk.nativead.ui.listener.AdLoadListener;
import sdk.nativead.ui.listener.CacheLoadListener;
import sdk.nativead.ui.listener.RewardVideoEventListener;
import sdk.core.ui.loader.result.AdError;
import sdk.nativead.ui.multiple.group.MultipleAd;
import sdk.nativead.ui.refresh.SpaceRefresher;
import sdk.nativead.ui.type.Toaster;
import sdk.nativead.ui.util.AdSwitch;

/**
 * 该类管理广告内存的读写等操作
 */
public class AdCacheManager {

    static {
        StringDecoder.decode("");
    }

    public static final String EVENT_CACHE = StringDecoder.decode("");

    /**
     * Bound to the main looper, so showCached runs show() on the UI thread whatever thread calls
     * it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    //key：appSpaceStr  value：AdEntry
    public static final Map<String, AdEntry> CACHE = new HashMap<>();
    //正在加载的广告位
    public static final Set<String> LOADING = new HashSet<>();

    /**
     * showCached reports exactly one of these four statuses to the tracker, one per outcome.
     */
    public static final String STATUS_HIT = StringDecoder.decode("");
    public static final String STATUS_MISS = StringDecoder.decode("");
    public static final String STATUS_DISABLED = StringDecoder.decode("");
    public static final String STATUS_LOADING = StringDecoder.decode("");
    /**
     * dismissed is set when the shown ad closes and showFailed when showing fails; only resetFlags
     * clears both.
     */
    public boolean dismissed;
    public boolean showFailed;

    public void setListener(AdCacheListener callback) {
        this.listener = callback;
    }

    /**
     * On success the order is onAdLoaded, then onAdImpression and onAdShow, then onAdClosed and
     * onAdFinished; onAdFinished also follows a failed show.
     */
    public interface AdCacheListener {
        void onAdShow(AdEntry adEntry);

        void onAdError(AdError error);

        void onAdLoadFailed(AdError error);

        void onAdClosed();

        void onAdImpression();

        void onAdLoaded();

        void onAdFinished();
    }

    /**
     * The entry last passed to showAd; destroyCurrent destroys it and sets it back to null.
     */
    public AdEntry currentAd;
    /**
     * May be null; every call site checks it, and in load a null listener means cache the result
     * instead of showing it.
     */
    public AdCacheListener listener;

    //供内部回调使用的访问方法
    public static boolean setShowFailed(AdCacheManager manager, boolean value) {
        manager.showFailed = value;
        // Returns the stored value, so a callback can set the flag inside an expression.
        return value;
    }

    public static AdCacheListener getListener(AdCacheManager manager) {
        return manager.listener;
    }

    public static boolean setDismissed(AdCacheManager manager, boolean value) {
        manager.dismissed = value;
        return value;
    }

    public static void notifyFinished(AdCacheManager manager) {
        manager.checkFinished();
    }

    public static void callShowAd(AdCacheManager manager, AdEntry ad, String from, String appSpaceStr) {
        manager.showAd(ad, from, appSpaceStr);
    }

    /**
     * Returns the live set itself, not a copy, so the load callbacks can remove their space from
     * it.
     */
    public static Set getLoadingSet() {
        return LOADING;
    }

    /**
     * Returns true once the show is posted, before the ad is actually shown. A shown entry stays
     * in CACHE but fails isUsable afterwards, so a second call for the same space reports a miss
     * or loading status.
     */
    public static Boolean showCached(@NonNull String from, @NonNull String spaceStr, RewardVideoEventListener entryListener) {
        String appSpaceStr = SpaceParser.getInstance().getSpaceStr(spaceStr);
        if (AdEnvironment.getSettings().isAdDisabled()) {
            AdEnvironment.getTracker().track(EVENT_CACHE, from, null,
                    null, appSpaceStr, STATUS_DISABLED);
            return false;
        }
        AdEntry adEntry = CACHE.get(appSpaceStr);
        if (isUsable(adEntry)) {
            AdEnvironment.getTracker().track(EVENT_CACHE, from, null,
                    null, appSpaceStr, STATUS_HIT);
            adEntry.setShowListener(entryListener);
            // Clears every pending message on the shared handler, so only the latest posted show
            // survives two quick calls.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    adEntry.show();
                }
            });
            return true;
        }
        if (LOADING.contains(appSpaceStr)) {
            AdEnvironment.getTracker().track(EVENT_CACHE, from, null,
                    null, appSpaceStr, STATUS_LOADING);
        } else {
            AdEnvironment.getTracker().track(EVENT_CACHE, from, null,
                    null, appSpaceStr, STATUS_MISS);
        }
        return false;
    }

    /**
     * Usable means present and not yet shown, expired or destroyed; an entry that has been shown
     * once returns false even if it has not expired.
     */
    public static boolean isUsable(AdEntry adEntry) {
        if (adEntry == null) {
            return false;
        }
        if (!adEntry.isShown() && !adEntry.isExpired() && !adEntry.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * 尝试加载缓存广告
     *
     * @param appSpaceStr 缓存广告的位置
     */
    public static void preload(@NonNull String appSpaceStr) {
        // When ads are disabled, nothing is marked as loading and no request is made.
        if (AdEnvironment.getSettings().isAdDisabled()) {
            return;
        }

        String spaceStr = SpaceParser.getInstance().getSpaceStr(appSpaceStr);
        String adType = SpaceParser.getInstance().getAdType(appSpaceStr);
        if (TextUtils.isEmpty(spaceStr)) {
            return;
        }
        // A usable entry ends the call. A stale entry is dropped first so the new result can take
        // its key.
        AdEntry adEntry = CACHE.get(spaceStr);
        if (adEntry != null) {
            if (isUsable(adEntry)) {
                return;
            } else {
                CACHE.remove(spaceStr);
            }
        }
        //同一个adPositionName会造成重复加载缓存的问题。
        if (LOADING.contains(spaceStr)) {
            return;
        } else {
            // The space is marked before the request starts, so a second preload for the same
            // space returns at the check above. The mark stays until onLoadFailed or onLoaded
            // runs.
            LOADING.add(spaceStr);
        }

        // Both preload and load build the loader the same way, with the template key and cache use
        // turned on.
        AdLoader.Builder builder = new AdLoader.Builder(Toaster.TEMPLATE_KEY);
        builder.setUseCache(true);
        AdLoader adLoader = builder.build();
        final AdEntry adEntry1 = new AdEntry(AppContextHolder.getContext(), spaceStr, adType, adLoader);
        adEntry1.setLoadListener(new CacheLoadListener() {
            @Override
            public void onLoadFailed(@NonNull AdError info, @Nullable MultipleAd multipleAd) {
                // Only the loading mark is cleared; nothing is cached, so a later preload can try
                // again.
                AdCacheManager.getLoadingSet().remove(spaceStr);
            }

            @Override
            public void onMultipleLoaded(@Nullable MultipleAd multipleAd) {

            }

            @Override
            public void onLoaded(@NonNull AdEntry ad, boolean isCache) {
                //广告加载成功后只存入内存
                AdCacheManager.getLoadingSet().remove(spaceStr);
                // Stores the ad delivered by the callback under the resolved space, replacing any
                // entry already there.
                AdCacheManager.getCacheMap().put(spaceStr, ad);
            }
        });
        adEntry1.load();
    }

    /**
     * Returns the live map, which the load callbacks write into directly.
     */
    public static Map getCacheMap() {
        return CACHE;
    }

    /**
     * Unlike reset, leaves dismissed and showFailed as they are.
     */
    public void release() {
        listener = null;
        destroyCurrent();
    }

    public void reset() {
        listener = null;
        destroyCurrent();
        resetFlags();
    }

    /**
     * Resets the manager even when from is empty; the clear is tracked only for a non-empty from.
     */
    public void clear(String from) {
        reset();
        if (TextUtils.isEmpty(from)) {
            return;
        }
        String appSpaceStr = SpaceParser.getInstance().getSpaceStr(from);
        AdStat.trackClear(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""));
    }

    public final void destroyCurrent() {
        if (currentAd != null) {
            // The show listener is removed before destroy, so later events from this entry no
            // longer reach this manager's callbacks.
            currentAd.setShowListener(null);
            currentAd.destroy();
            currentAd = null;
        }
    }

    /**
     * 尝试加载广告，优先使用内存缓存
     *
     * @param from 缓存广告的位置
     */
    public void load(String spaceParam, @NonNull String from) {
        // The cache key and ad type both come from from; spaceParam is used only for the refresh
        // below.
        String appSpaceStr = SpaceParser.getInstance().getSpaceStr(from);
        String adType = SpaceParser.getInstance().getAdType(from);
        AdStat.trackRequest(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null);

        // The flags must be cleared first. Otherwise a dismissed or failed flag left from the
        // previous ad would make checkFinished report onAdFinished for the new one.
        resetFlags();
        // The refresh runs before the cache lookup, and only when ads are enabled and spaceParam
        // is non-empty.
        if (!AdEnvironment.getSettings().isAdDisabled() && !TextUtils.isEmpty(spaceParam)) {
            SpaceRefresher.refresh(spaceParam, appSpaceStr, StringDecoder.decode(""));
        }

        AdEntry adEntry = CACHE.get(appSpaceStr);
        // A cache hit shows at once without a new request; the switch check below applies only on
        // a miss.
        if (isUsable(adEntry)) {
            showAd(adEntry, from, appSpaceStr);
            return;
        }

        //开关没打开，通知加载失败
        if (!AdSwitch.isEnabled(AppContextHolder.getContext())) {
            // The switch being off reports a load failure to the listener, if one is set, and
            // tracks it, without requesting anything.
            if (listener != null) {
                listener.onAdLoadFailed(new AdError(StringDecoder.decode(""), StringDecoder.decode("")));
            }
            AdStat.trackFailure(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, StringDecoder.decode(""));
            return;
        }
        //没有广告位时不加载
        if (TextUtils.isEmpty(appSpaceStr)) {
            // An empty space string ends the call silently, with no callback and no tracking.
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(Toaster.TEMPLATE_KEY);
        builder.setUseCache(true);
        AdLoader adLoader = builder.build();
        final AdEntry adEntry1 = new AdEntry(AppContextHolder.getContext(), appSpaceStr, adType, adLoader);
        adEntry1.setLoadListener(new AdLoadListener() {

            @Override
            public void onLoadFailed(@NonNull AdError info, @Nullable MultipleAd multipleAd) {
            }

            @Override
            public void onMultipleLoaded(@Nullable MultipleAd multipleAd) {

            }

            @Override
            public void onLoaded(@NonNull AdEntry ad, boolean isCache) {
                // With no listener, nothing would handle the show events, so the ad is cached for
                // a later load or showCached call under the same space.
                if (listener == null) {
                    getCacheMap().put(appSpaceStr, ad);
                    return;
                }
                AdStat.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, StringDecoder.decode(""), ad.getAdInfo());
                showAd(ad, from, appSpaceStr);
            }

            @Override
            public void onError(@NonNull AdError clickInfo) {
                // Load errors go to onAdError, not onAdLoadFailed, and are tracked with the error
                // message.
                if (listener != null) {
                    listener.onAdError(clickInfo);
                }
                AdStat.trackFailure(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, clickInfo.message);
            }

        });
        adEntry1.load();
    }

    /**
     * Reports onAdLoaded before showing and records the ad as currentAd, so destroyCurrent can
     * later dispose of it.
     */
    public final void showAd(final AdEntry ad, final String from, final String appSpaceStr) {
        //广告已经加载成功
        if (listener != null) {
            listener.onAdLoaded();
        }
        currentAd = ad;
        // The listener is attached before show() so that every show event is routed to this
        // manager.
        ad.setShowListener(new RewardVideoEventListener() {
            @Override
            public void onAdClicked() {
                AdStat.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, null, ad.getAdInfo());
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    // The impression is reported before onAdShow, both only when a listener is
                    // set.
                    listener.onAdImpression();
                    listener.onAdShow(ad);
                }
                AdStat.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, null, ad.getAdInfo());
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                // dismissed is set after onAdClosed, so checkFinished then reports onAdFinished
                // right after the close.
                dismissed = true;
                checkFinished();
                AdStat.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, null, ad.getAdInfo());
            }

            @Override
            public void onAdShowFailed(ShowError errInfo) {
                //展示失败后处理逻辑
                int code = ErrorCodes.getLastCode();
                // Records the code taken from ErrorCodes.getLastCode(), not anything from errInfo,
                // before marking the show as failed.
                FailureRecorder.record(AppContextHolder.getContext(), code);
                showFailed = true;
                checkFinished();
                AdStat.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), from, appSpaceStr, null, StringDecoder.decode(""), null, null, ad.getAdInfo());
            }
        });
        ad.show();
    }

    /**
     * Fires on every call while either flag is set. For example, dismissed true and showFailed
     * false gives one onAdFinished; both false gives none.
     */
    public final void checkFinished() {
        if (dismissed || showFailed) {
            if (null != listener)
                listener.onAdFinished();
        }
    }

    /**
     * Called at the start of load and by reset, so each new ad starts unfinished.
     */
    public final void resetFlags() {
        dismissed = false;
        showFailed = false;
    }
}
