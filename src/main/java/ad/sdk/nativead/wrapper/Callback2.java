/*
 * Callback2 is a stateless singleton facade over ad loading, config and reporting helpers. Every
 * method first null-checks the arguments it requires, then builds a fresh helper
 * (InterstitialAdLoader, ExtractBridge, MenuActionListener or MediaReporter) for that one call.
 * Most methods pack their keys and optional values into a small holder object before passing it
 * on. The three load methods also wrap the caller's two Kotlin functions in a forwarder and return
 * the helper's Cancellable. Nothing is stored between calls, so the order of calls does not matter
 * here.
 */
package ad.sdk.nativead.wrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ad.sdk.nativead.ads.container.ResultHolder;
import ad.sdk.nativead.ads.extract.ExtractResult;
import app.ads.splash.BaseSplashAd;
import app.ads.util.Cancellable;
import ad.sdk.nativead.wrapper.mediation.MediaItem2;
import ad.sdk.nativead.wrapper.mediation.ResourceIds;
import app.network.request.ResultCallback;
import app.adapter.list.bind.StringDecoder;
public final class Callback2 {
    /**
     * Callback2 has no fields, so every caller shares this one instance without sharing any state
     * through it.
     */
    public static final Callback2 INSTANCE = new Callback2();

    /**
     * Unlike the other methods, this one hands the callback to the loader directly instead of
     * wrapping it in a holder.
     */
    public final void fetchConfig(Object obj, BaseSplashAd callback) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        new InterstitialAdLoader().getConfig(obj, callback);
    }

    /**
     * Only obj, str2 and str3 are checked; str and l may be null and go into CaptureSupplier as
     * they are.
     */
    public final void submitConfig(Object obj, String str, String str2, String str3, Long l) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str3, StringDecoder.decode(""));
        new InterstitialAdLoader().attach(obj, new CaptureSupplier(str, str2, str3, l));
    }

    /**
     * This takes the same arguments as submitConfig but sends them through ExtractBridge with a
     * CacheSnapshotProvider.
     */
    public final void prepareRequest(Object obj, String str, String str2, String str3, Long l) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str3, StringDecoder.decode(""));
        new ExtractBridge().attach(obj, new CacheSnapshotProvider(str, str2, str3, l));
    }

    // Clears the optional arguments whose bits are set in the mask, then delegates.
    public static void putParams$default(Callback2 callback2, Object obj, String str, String str2, String str3, ResultCallback resultCallback, Long l, int i, Object obj2) {
        // Bit values follow parameter positions counted from obj as 0, so 2, 16 and 32 stand for
        // str, resultCallback and l. For example, a mask of 48 clears resultCallback and l but
        // keeps str. str2 and str3 have no bit and cannot be defaulted.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 16) != 0) {
            resultCallback = null;
        }
        if ((i & 32) != 0) {
            l = null;
        }
        // Because this delegates, putParams' null checks on obj, str2 and str3 still apply.
        callback2.putParams(obj, str, str2, str3, resultCallback, l);
    }

    public final void putParams(Object obj, String publisherKey, String placementKey, String adUnitId, ResultCallback resultCallback, Long l) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(placementKey, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        new MenuActionListener().attach(obj, new ParamsCapture(publisherKey, placementKey, adUnitId, resultCallback, l));
    }

    /**
     * The answer comes from a MenuActionListener built for this call, so it depends only on obj.
     */
    public final boolean isReady(Object obj) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        return new MenuActionListener().isAvailable(obj);
    }

    public final void reportMedia(Object obj, MediaItem2 mediaItem2, String publisherKey, String placementKey, String adUnitId, Long l) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(mediaItem2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(placementKey, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        new MediaReporter().attach(obj, new MediaCapture(mediaItem2, publisherKey, placementKey, adUnitId, l));
    }

    public final ResultHolder<ResourceIds> resolveCallback(Object obj) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        // The cast is to the raw ResultHolder type, so the ResourceIds type argument is not
        // checked at runtime.
        return (ResultHolder) new MenuActionListener().create(obj);
    }

    /**
     * publisherKey and l are unchecked and may be null. z goes to the loader unchanged. The
     * returned Cancellable is the caller's only handle for stopping the load.
     */
    public final Cancellable loadInterstitial(Object obj, String publisherKey, String placementKey, String adUnitId, Long l, boolean z, Function1<? super BaseSplashAd, Unit> extractListener, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(placementKey, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(extractListener, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        return new InterstitialAdLoader().load(obj, new CacheSnapshotLoader(publisherKey, placementKey, adUnitId, l), z, new ResultForwarder(extractListener, callback));
    }

    /**
     * This mirrors loadInterstitial, but it goes through ExtractBridge and delivers an
     * ExtractResult to extractListener.
     */
    public final Cancellable loadApi(Object obj, String publisherKey, String placementKey, String adUnitId, Long l, boolean z, Function1<? super ExtractResult, Unit> extractListener, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(placementKey, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(extractListener, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        return new ExtractBridge().load(obj, new ExtractCapture(publisherKey, placementKey, adUnitId, l), z, new ExtractForwarder(extractListener, callback));
    }

    /**
     * This is the only load that takes a ResultCallback. It passes that callback, possibly null,
     * into CaptureSupplierWide, while extractListener and callback are combined in a
     * FailureForwarder.
     */
    public final Cancellable loadAd(Object obj, String publisherKey, String placementKey, String adUnitId, ResultCallback resultCallback, Long l, boolean z, Function1<? super ResultHolder<ResourceIds>, Unit> extractListener, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(placementKey, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(extractListener, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        return new MenuActionListener().load(obj, new CaptureSupplierWide(publisherKey, placementKey, adUnitId, resultCallback, l), z, new FailureForwarder(extractListener, callback));
    }
}
