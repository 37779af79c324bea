/*
 * Runs an action once the mediation SDK has loaded its config, maps an ad network name and an
 * EcpmAdType to a key, and maps an EcpmAdType to an integer code. It also reads the pre-ECPM price
 * and the network placement id from an ad's show-ECPM info. lazyConfig either runs the action at
 * once or registers a callback that goes through invokeAction, and hands back a Cancellable that
 * calls unregisterConfig with that same callback. The read helpers return null when the show-ECPM
 * info or the field they need is absent, and the class keeps no state of its own.
 */
package ad.nativead.mediation.ecpm.helper;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.Locale;

import app.ads.util.Cancellable;
import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class Toaster {

    static {
        // Runs once, when the class is initialized, before any of the static methods below can
        // execute.
        StringDecoder.decode("");
    }

    /**
     * If the config is already loaded, the action runs synchronously and the returned Cancellable
     * does nothing. Otherwise the action is deferred to the SDK's config callback. That callback
     * is removed only when the returned Cancellable is cancelled.
     */
    public static final Cancellable lazyConfig(@NonNull Function0<Unit> action) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            action.invoke();
            return Cancellable.Companion.empty();
        } else {
            // Held in a local so the Cancellable below can pass this exact instance to
            // unregisterConfig, since unregistering a different lambda would leave this one
            // registered.
            GMSettingConfigCallback cb = () -> invokeAction(action);
            GMMediationAdSdk.registerConfigCallback(cb);
            return () ->
                    unregisterConfig(cb);
        }
    }

    /**
     * Returns null for a null or empty network name, for any name without a matching entry, and
     * for EcpmAdType ordinals other than 0, 1, 3, 5, 6 and 7.
     */
    public static final String getAdnKey(
            @NonNull GMAdEcpmInfo info, @NonNull EcpmAdType curlParams) {
        String adnName = info.getAdnName();
        if (adnName == null) return null;
        if (adnName.length() == 0) return null;
        // Locale.ROOT keeps lowercasing independent of the device locale, so a locale-specific
        // rule such as Turkish dotted and dotless i cannot change the hash or the equals result.
        String lowercase = adnName.toLowerCase(Locale.ROOT);
        // Names are matched by hash code first, then by the decoded name itself.
        switch (curlParams.ordinal()) {
            case 0:
                return switch (lowercase.hashCode()) {
                    // The equals check rejects a different name that merely shares this hash code,
                    // so a hash collision yields null rather than a wrong key.
                    case -995541405 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 3432 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 87957 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 102199 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 119733 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 93498907 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    default -> null;
                };
            case 1:
                return switch (lowercase.hashCode()) {
                    case -995541405 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 3432 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 87957 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 102199 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 119733 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 93498907 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    default -> null;
                };
            case 3:
                return switch (lowercase.hashCode()) {
                    case -995541405 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 3432 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 87957 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 102199 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 119733 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 93498907 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    default -> null;
                };
            case 5:
                return switch (lowercase.hashCode()) {
                    case -995541405 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 3432 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 87957 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 102199 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 119733 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 93498907 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    default -> null;
                };
            case 6:
                return switch (lowercase.hashCode()) {
                    case -995541405 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 3432 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 87957 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 102199 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 119733 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 93498907 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    default -> null;
                };
            case 7:
                return switch (lowercase.hashCode()) {
                    case -995541405 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 3432 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 87957 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 102199 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 119733 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    case 93498907 -> lowercase.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
                    default -> null;
                };
            // Ordinals 2, 4 and anything above 7 have no mapping.
            default:
                return null;
        }
    }

    /**
     * Used as the body of the config callback registered in lazyConfig, and the action's result is
     * discarded.
     */
    public static final void invokeAction(
            @NonNull Function0 action) {
        action.invoke();
    }

    /**
     * Uses the same ordinal set as getAdnKey. Ordinals 1 and 5 both give 1, ordinal 6 gives 0, and
     * every other ordinal outside the listed ones gives null, so callers must handle null.
     */
    public static final Integer getOrdinalCode(@NonNull EcpmAdType bannerAdCallback) {
        return switch (bannerAdCallback.ordinal()) {
            case 0 -> Integer.valueOf(4);
            case 1 -> Integer.valueOf(1);
            case 3 -> Integer.valueOf(5);
            case 5 -> Integer.valueOf(1);
            case 6 -> Integer.valueOf(0);
            case 7 -> Integer.valueOf(6);
            default -> null;
        };
    }

    /**
     * Null when the ad has no show-ECPM info, or when that info has no pre-ECPM string.
     */
    public static final Double getNativePreEcpm(@NonNull GMNativeAd nativeAd) {
        GMAdEcpmInfo showEcpm = nativeAd.getShowEcpm();
        if (showEcpm == null) return null;
        String preEcpm = showEcpm.getPreEcpm();
        if (
                preEcpm == null
        ) {
            return null;
        }
        return StringsKt.toDoubleOrNull(
                preEcpm
        );
    }

    /**
     * Null when the ad has no show-ECPM info; otherwise returns the placement id exactly as the
     * SDK reports it, which may itself be null.
     */
    public static final String getNativeRitId(@NonNull GMNativeAd nativeAd) {
        GMAdEcpmInfo showEcpm = nativeAd.getShowEcpm();
        if (showEcpm == null) return null;
        return showEcpm.getAdNetworkRitId();
    }

    /**
     * Same lookup and parsing as getNativePreEcpm, but for ads typed as TTLoadBase, which expose
     * getShowEcpm directly.
     */
    public static final Double getPreEcpm(@NonNull TTLoadBase ttAd) {
        GMAdEcpmInfo showEcpm = ttAd.getShowEcpm();
        if (showEcpm == null) return null;
        String preEcpm = showEcpm.getPreEcpm();
        if (
                preEcpm == null
        ) {
            return null;
        }
        return StringsKt.toDoubleOrNull(
                preEcpm
        );
    }

    /**
     * Same lookup as getNativeRitId, but for TTLoadBase ads.
     */
    public static final String getRitId(@NonNull TTLoadBase ttAd) {
        GMAdEcpmInfo showEcpm = ttAd.getShowEcpm();
        if (showEcpm == null) return null;
        return showEcpm.getAdNetworkRitId();
    }

    /**
     * Must receive the same callback instance that lazyConfig registered; it is invoked from the
     * Cancellable that lazyConfig returns.
     */
    public static final void unregisterConfig(
            @NonNull GMSettingConfigCallback gMSettingConfigCallback) {
        GMMediationAdSdk.unregisterConfigCallback(gMSettingConfigCallback);
    }

}
