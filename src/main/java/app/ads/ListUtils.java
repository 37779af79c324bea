/*
 * Runs the Layer lifecycle for one ad slot: prepare, loadAd, show and cancel. Configured strings
 * are re-read from RemoteConfig through Callback2 on each use. loadAd reuses a resolver that
 * AdManager already holds, starts a new load through AdManager.getWrapper, or records a Failure
 * and calls the caller's result callback. The result field records the slot's current state as an
 * ApiException subtype and is overwritten at each step. cancel() reads that state to stop an
 * in-flight load, and show() turns the resolver's ad events into analytics events, AdManager
 * reports and one completion call.
 */
package app.ads;

import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.adapter.list.bind.StringDecoder;
import sdk.common.util.text.analytics.EventLogger;
import sdk.config.data.source.remote.store.RemoteConfig;

import app.promo.dialog.ClickThrottle;

import app.network.request.AdEventListener;
import app.ads.Resolver;
import app.ads.util.Cancellable;
import core.ads.mediation.manager.AdManager;
import core.ads.mediation.manager.model.AdItem;
import core.ads.mediation.manager.model.ClickInfo;
import core.ads.mediation.manager.model.ExtendedClickInfo;
import core.ads.mediation.manager.model.MenuActionListener;
import core.ads.mediation.manager.model.SimpleClickInfo;
import core.ads.mediation.manager.model.TypedClickInfo;
import core.log.debug.console.DebugLog;
import core.prefs.store.PrefsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListUtils implements Layer {

    /**
     * Shared Callback2 used for every lookup of the configured values; it has no fields, so one
     * instance serves every call.
     */
    public static final Callback2 EMPTY_RESOLVER;

    /**
     * Slot state, starting as Toaster and replaced by ResourceIds, BaseCallback, Failure,
     * WatermarkLayer or Default as loading and showing progress.
     */
    public ApiException result = Toaster.INSTANCE;
    /**
     * Set by cancel() and never cleared; once it is true, loadAd returns without invoking either
     * callback.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();

    static {
        StringDecoder.jpegQuality("");
        EMPTY_RESOLVER = new Callback2(null);
    }

    /**
     * Static entry point that lets LoadFailedCallback and the ResultCallback inside loadAd replace
     * the slot state.
     */
    public static final void updateResult(ListUtils listUtils, ApiException state) {
        listUtils.result = state;
    }

    /**
     * Forwarding helpers that the anonymous AdEventListener in show() uses to reach the report
     * methods.
     */
    public static final void dispatchEvent(ListUtils listUtils, String s, int status, String message) {
        listUtils.reportEvent(s, status, message);
    }

    public static final void dispatchStatus(ListUtils listUtils, int status, String message) {
        listUtils.reportStatus(status, message);
    }

    // Reads the configured ad unit values.
    public static final class Callback2 {
        public Callback2() {
        }

        /**
         * Constructor taking Kotlin's DefaultConstructorMarker; EMPTY_RESOLVER is built through it
         * with null, and the marker is ignored.
         */
        public Callback2(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static forms of the getters, called by prepare and loadAd.
         */
        public static final String primaryOf(Callback2 callback2) {
            return callback2.getPrimary();
        }

        public static final String secondaryOf(Callback2 callback2) {
            return callback2.getSecondary();
        }

        /**
         * Each call queries RemoteConfig again, so a value can change between prepare and loadAd.
         */
        public final String getPrimary() {
            return RemoteConfig.INSTANCE.getString(StringDecoder.jpegQuality(""));
        }

        public final String getSecondary() {
            return RemoteConfig.INSTANCE.getString(StringDecoder.jpegQuality(""));
        }
    }

    /**
     * State after a resolver is ready, whether reused from AdManager or freshly loaded. It keeps
     * that resolver together with a key string.
     */
    public static final class ResourceIds implements ApiException {
        public final Resolver<AdItem> resolver;
        public final String key;

        public ResourceIds(Resolver<AdItem> resolver, String key) {
            this.resolver = resolver;
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResourceIds)) {
                return false;
            }
            ResourceIds other = (ResourceIds) o;
            if (!Intrinsics.areEqual(resolver, other.resolver)) {
                return false;
            }
            if (!Intrinsics.areEqual(key, other.key)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with multiplier 31; unlike equals, which accepts nulls
            // through Intrinsics.areEqual, this throws NullPointerException if either field is
            // null.
            return resolver.hashCode() * 31 + key.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.jpegQuality("") + resolver
                    + StringDecoder.jpegQuality("")
                    + key + ")";
        }
    }

    /**
     * State set by show() as soon as display starts.
     */
    public static final class WatermarkLayer implements ApiException {
        public static final WatermarkLayer INSTANCE = new WatermarkLayer();
    }

    /**
     * Initial state before any load.
     */
    public static final class Toaster implements ApiException {
        public static final Toaster INSTANCE = new Toaster();
    }

    /**
     * State left by LoadFailedCallback after AdManager reports a failed load.
     */
    public static final class Default implements ApiException {
        public static final Default INSTANCE = new Default();
    }

    /**
     * State while a load is in flight. The handle from Cancellable.Companion is replaced by the
     * one AdManager.getWrapper returns, so cancel() can stop that load.
     */
    public static final class BaseCallback implements ApiException {
        public Cancellable cancellable;

        public BaseCallback(Cancellable cancellable) {
            this.cancellable = cancellable;
        }

        public final Cancellable getCancellable() {
            return cancellable;
        }

        public final void setCancellable(Cancellable cancellable) {
            this.cancellable = cancellable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BaseCallback)) {
                return false;
            }
            BaseCallback other = (BaseCallback) o;
            if (!Intrinsics.areEqual(cancellable, other.cancellable)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The field is mutable, so the hash changes when setCancellable swaps the handle.
            return cancellable.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.jpegQuality("")
                    + cancellable + ")";
        }
    }

    /**
     * State for a load that was refused or could not start; message holds the reason text built in
     * loadAd.
     */
    public static final class Failure implements ApiException {
        public final String message;

        public Failure(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failure)) {
                return false;
            }
            Failure other = (Failure) o;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.jpegQuality("")
                    + message + ")";
        }
    }

    // Current state of the ad slot.
    public interface ApiException {
    }

    /**
     * Pre-registers the slot with AdManager only when both configured values are non-empty.
     * Otherwise it returns without side effects.
     */
    @Override
    public void prepare(BannerSlot banner) {
        String item = Callback2.secondaryOf(EMPTY_RESOLVER);
        if (item!= null && item.length() != 0 ? false : true) {
            // Nothing configured.
            return;
        }
        String adUnitId = Callback2.primaryOf(EMPTY_RESOLVER);
        if (adUnitId!= null && adUnitId.length() != 0 ? false : true) {
            // Nothing configured.
            return;
        }

        ClickInfo currentPosition = RemoteConfig.INSTANCE.getLastClick();
        // The secondary value is passed as both the first and third arguments, matching the load
        // paths. The trailing 32 and null are the same at every setResult call here.
        AdManager.setResult(AdManager.INSTANCE, item, adUnitId, item, "", currentPosition, null, 32, null);
    }

    @Override
    public long getTimeout() {
        Long result = RemoteConfig.INSTANCE.getTimeout(StringDecoder.jpegQuality(""));
        // Falls back to 15000 when RemoteConfig has no value; a stored 8000 returns 8000.
        return result == null ? 15000L : result.longValue();
    }

    @Override
    public void loadAd(BannerSlot banner, Function1<? super Resolver<AdItem>, Unit> callback,
                       Function0<Unit> result) {
        // Reads the flag under the same lock cancel() uses before doing any work.
        boolean cancelState = false;
        this.lock.lock();
        try {
            cancelState = this.cancelled.get();
        } finally {
            this.lock.unlock();
        }
        if (cancelState) {
            // Cancelled, skipping.
            return;
        }

        String item = Callback2.secondaryOf(EMPTY_RESOLVER);
        // A null or zero-length value fails at once through the result callback, before AdManager
        // is consulted.
        if (item!= null && item.length() != 0 ? false : true) {
            this.result = new Failure(StringDecoder.jpegQuality(""));
            result.invoke();
            return;
        }

        // If AdManager already matches this value, its resolver is reused instead of loading,
        // provided ClickThrottle allows it with the shared prefs.
        if (AdManager.INSTANCE.isEqual(item)) {
            if (ClickThrottle.INSTANCE.canClick(PrefsProvider.getPrefs())) {
                Resolver<AdItem> cachedResolver = AdManager.INSTANCE.getResolver(item);
                // isEqual returning true implies a resolver exists, so a null here throws
                // IllegalStateException instead of calling back.
                if (cachedResolver == null) {
                    throw new IllegalStateException(StringDecoder.jpegQuality("").toString());
                }
                this.result = new ResourceIds(cachedResolver, StringDecoder.jpegQuality(""));
                callback.invoke(cachedResolver);
                return;
            }
            // Throttle refused the reuse: the Failure message includes the value, and the caller
            // is told through result.
            this.result = new Failure(StringDecoder.jpegQuality("") + item + StringDecoder.jpegQuality(""));
            result.invoke();
            return;
        }

        // Read only on the fresh-load path, after the reuse check.
        String adUnitId = Callback2.primaryOf(EMPTY_RESOLVER);
        if (adUnitId!= null && adUnitId.length() != 0 ? false : true) {
            this.result = new Failure(StringDecoder.jpegQuality(""));
            result.invoke();
            return;
        }
        ClickInfo currentPosition = RemoteConfig.INSTANCE.getLastClick();
        // Chooses a label by the runtime type of the last click, tested in this order, with a
        // final default for null or other types. It is used only in the failure key below.
        String placement = (currentPosition instanceof MenuActionListener) ? StringDecoder.jpegQuality("") :
            (currentPosition instanceof SimpleClickInfo) ? StringDecoder.jpegQuality("") :
            (currentPosition instanceof ExtendedClickInfo) ? StringDecoder.jpegQuality("") :
            (currentPosition instanceof TypedClickInfo) ? StringDecoder.jpegQuality("") :
            StringDecoder.jpegQuality("");

        if (ClickThrottle.INSTANCE.canClick(PrefsProvider.getPrefs())) {
            // State becomes BaseCallback before the request starts, so cancel() sees a load in
            // flight; the real handle is attached after getWrapper returns.
            this.result = new BaseCallback(Cancellable.Companion.getCancellable());

            // Stores the loaded ad and hands it to the caller.
            final class ResultCallback extends Lambda implements Function1 {
                /**
                 * Adapts the untyped Function1 call to onLoaded.
                 */
                @Override
                public Object invoke(Object o) {
                    onLoaded((Resolver) o);
                    return Unit.INSTANCE;
                }

                public final void onLoaded(Resolver<AdItem> loadedResolver) {
                    ListUtils.updateResult(ListUtils.this,
                            new ResourceIds(loadedResolver, StringDecoder.jpegQuality("")));
                    callback.invoke(loadedResolver);
                }

                public ResultCallback() {
                    // Arity 1 for the Kotlin Lambda base class.
                    super(1);
                }
            }

            // Success goes to ResultCallback, which stores ResourceIds, and failure goes to
            // LoadFailedCallback, which stores Default. Either one then calls back to the caller.
            Cancellable cancellable = AdManager.INSTANCE.getWrapper(item, adUnitId, item, "", currentPosition,
                    null, true,
                    new ResultCallback(),
                    new LoadFailedCallback(item, adUnitId, currentPosition, this, result));
            // Re-reads the state instead of reusing the new BaseCallback. If a callback has
            // already replaced it with ResourceIds or Default, the handle is not attached.
            ApiException current = this.result;
            BaseCallback loading = current instanceof BaseCallback ? (BaseCallback) current : null;
            if (loading != null) {
                loading.setCancellable(cancellable);
            }
            return;
        }

        // Throttle refused a fresh load: the message joins the ad unit, item, the click's prefs
        // name and jpegQuality value, and the placement label. A null click contributes the text
        // "null".
        String key = StringDecoder.jpegQuality("") + adUnitId + StringDecoder.jpegQuality("") + item +
                StringDecoder.jpegQuality("") + (currentPosition == null ? null : currentPosition.getPrefsName()) +
                StringDecoder.jpegQuality("") + (currentPosition == null ? null : currentPosition.jpegQuality()) +
                StringDecoder.jpegQuality("") + placement + StringDecoder.jpegQuality("");
        // The attempt is still reported to AdManager before failing.
        AdManager.setResult(AdManager.INSTANCE, item, adUnitId, item, "", currentPosition, null, 32, null);
        this.result = new Failure(key);
        result.invoke();
    }

    @Override
    public void show(ViewGroup container, Resolver<AdItem> resolver, Function0<Unit> result) {
        // Set before the listener exists, so the slot counts as showing from this point.
        this.result = WatermarkLayer.INSTANCE;
        resolver.setResult(new AdEventListener() {
            // Guards the completion callback so that result runs at most once across dismissal,
            // jpegQuality and getWrapper events, whichever comes first.
            public boolean invoked;

            @Override
            public void onAdClicked() {
                // Clicks are only logged and do not complete the show.
                ListUtils.dispatchEvent(ListUtils.this, StringDecoder.jpegQuality(""), 1, StringDecoder.jpegQuality(""));
            }

            @Override
            public void onAdDismissed() {
                ListUtils.dispatchEvent(ListUtils.this, StringDecoder.jpegQuality(""), 1, StringDecoder.jpegQuality(""));
                if (!this.invoked) {
                    result.invoke();
                    this.invoked = true;
                }
            }

            @Override
            public void onAdImpression() {
                // Logs a status, reports the resolver's values and ClickInfo to AdManager, then
                // calls ClickThrottle.reportEvent with the shared prefs.
                ListUtils.dispatchStatus(ListUtils.this, 1, StringDecoder.jpegQuality(""));
                // getPrimary fills both placement and adUnitId, so the first and third setResult
                // arguments are equal, as in the load paths.
                String placement = resolver.getPrimary();
                String item = resolver.jpegQuality();
                String adUnitId = resolver.getPrimary();
                ClickInfo ad = resolver.transform(ImpressionAdInfoGetter.INSTANCE);
                AdManager.setResult(AdManager.INSTANCE, placement, item, adUnitId, "", ad, null, 32, null);
                ClickThrottle.INSTANCE.reportEvent(PrefsProvider.getPrefs());
            }

            @Override
            public void jpegQuality() {
                // Completes the show with no logging or reporting.
                if (!this.invoked) {
                    result.invoke();
                    this.invoked = true;
                }
            }

            @Override
            public void getWrapper() {
                // Same reporting as an impression, but through AdInfoGetter and without the
                // throttle call. This event also completes the show.
                ListUtils.dispatchEvent(ListUtils.this, StringDecoder.jpegQuality(""), 1, StringDecoder.jpegQuality(""));
                String placement = resolver.getPrimary();
                String item = resolver.jpegQuality();
                String adUnitId = resolver.getPrimary();
                ClickInfo ad = resolver.transform(AdInfoGetter.INSTANCE);
                AdManager.setResult(AdManager.INSTANCE, placement, item, adUnitId, "", ad, null, 32, null);
                if (!this.invoked) {
                    result.invoke();
                    this.invoked = true;
                }
            }
        });

        resolver.attach(container);
        String item = resolver.jpegQuality();
        // Debug output only when the resolver returns a non-null value.
        if (item != null) {
            DebugLog.jpegQuality(StringDecoder.jpegQuality(""), item, StringDecoder.jpegQuality(""));
        }
    }

    @Override
    public void cancel() {
        // Sets the flag under the lock that loadAd reads, so any later loadAd returns early.
        this.lock.lock();
        try {
            this.cancelled.set(true);
        } finally {
            this.lock.unlock();
        }

        ApiException item = this.result;
        // Only an in-flight load needs stopping; every other state is left as is.
        BaseCallback wrapper = item instanceof BaseCallback ? (BaseCallback) item : null;
        if (wrapper != null) {
            // Uses the handle stored by loadAd, which is still the Cancellable.Companion one if
            // getWrapper has not yet returned.
            wrapper.getCancellable().cancel();
        }
    }

    public final void reportEvent(String s, int status, String message) {
        // Status is sent as its decimal string, so 1 becomes "1"; s and message fill the named
        // slots, and every other field is null.
        EventLogger.sendEvent(StringDecoder.jpegQuality(""), null, s, message, String.valueOf(status),
                null, null, null, null, null, null, null, null, null, null, null,
                null, 129024, null);
    }

    public final void reportStatus(int status, String message) {
        // Like reportEvent but through sendStatus, carrying only the message and status text.
        EventLogger.sendStatus(StringDecoder.jpegQuality(""), null, message, String.valueOf(status),
                null, null, null, null, null, null, null, null, 4032, null);
    }
}
