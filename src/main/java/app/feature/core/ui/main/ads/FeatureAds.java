/*
 * Gates ad placements for a trial feature, a hair-change feature and tab switching, then forwards
 * eligible requests to AdManager with ids and a timeout read from RemoteConfig. Each show method
 * reads the shared static isVipCallback set through setVipCallback, so that setter should run
 * before placements are requested if the host wants its own VIP check. The callback-taking methods
 * route outcomes back through onSkip and the listener objects they build. The parameterless
 * variants fire a simple load or show and report nothing. The three nested skip classes adapt a
 * caller's onSkip into a Function0 for AdManager.
 */
package app.feature.core.ui.main.ads;

import androidx.activity.ComponentActivity;

import app.core.base.vip.VipManager;
import app.ui.toaster.ToasterAdListener;
import sdk.remote.config.data.source.store.RemoteConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sdk.ad.nativead.wrapper.AdManager;

/**
 * Decides whether to load an ad for a placement, then hands off to AdManager. Every method checks
 * in the same order: isVipCallback, then VipManager.INSTANCE.isVip(), then both ad ids from config.
 */
public final class FeatureAds {

    /**
     * Singleton holder; the class keeps no per-instance state, so every caller shares the static
     * isVipCallback.
     */
    public static final FeatureAds INSTANCE = new FeatureAds();

    // Tells whether the current user is a VIP; VIP users never get an ad.
    public static Function0<Boolean> isVipCallback;

    public final void showRewardedTrial(ComponentActivity activity, Function0<Unit> onSkip, Function0<Unit> onReward, Function0<Unit> onClose, Function0<Unit> onCancel, Function0<Unit> onFallback) {
        Function0<Boolean> isVipCallback2 = isVipCallback;
        // Null-safe check: a missing callback and one returning false both compare unequal to true
        // and fall through. When it returns true the method exits without calling onSkip or any
        // other callback, unlike the VipManager branch below.
        if (Intrinsics.areEqual(isVipCallback2 == null ? null : isVipCallback2.invoke(), true)) {
            return;
        }
        // Ad-free users go on without an ad
        if (VipManager.INSTANCE.isVip()) {
            onSkip.invoke();
            return;
        }
        String amid = RemoteConfig.INSTANCE.getString("adPosId.am.rewarded.trial.function");
        String groMoreId = RemoteConfig.INSTANCE.getString("adPosId.groMore.rewarded.trial.function");
        // An id counts as missing when it is null or empty; either missing id ends the flow with
        // onSkip so the caller can continue without an ad.
        if (amid == null || amid.length() == 0) {
            onSkip.invoke();
            return;
        }
        if (groMoreId == null || groMoreId.length() == 0) {
            onSkip.invoke();
            return;
        }
        Long l = RemoteConfig.INSTANCE.getLong("timeout.millis.rewarded.trial.function");
        // A null config value falls back to 8000; with no timeout key set, AdManager gets 8000 ms,
        // while a configured 5000 is passed through unchanged.
        long timeout = l != null ? l.longValue() : 8000L;
        // groMoreId appears twice in the argument list and the fourth argument is an empty string.
        // ToasterAdListener gets all the caller callbacks plus both ids and the timeout, while
        // TrialSkipAction wraps onSkip for AdManager.
        AdManager.INSTANCE.loadRewarded(groMoreId, amid, groMoreId, "", timeout, true,
                new ToasterAdListener(onCancel, groMoreId, activity, onSkip, onReward, onClose, onFallback, amid, timeout),
                new TrialSkipAction(onSkip));
    }

    /**
     * Reads the same rewarded trial keys as showRewardedTrial and calls loadRewardedSimple,
     * reporting no outcome; every failed check just returns.
     */
    public final void showTrialInterstitial() {
        Function0<Boolean> isVipCallback2 = isVipCallback;
        if (Intrinsics.areEqual(isVipCallback2 == null ? null : isVipCallback2.invoke(), true)) {
            return;
        }
        if (VipManager.INSTANCE.isVip()) {
            return;
        }
        String amid = RemoteConfig.INSTANCE.getString("adPosId.am.rewarded.trial.function");
        String groMoreId = RemoteConfig.INSTANCE.getString("adPosId.groMore.rewarded.trial.function");
        if (amid == null || amid.length() == 0) {
            return;
        }
        if (groMoreId == null || groMoreId.length() == 0) {
            return;
        }
        Long l = RemoteConfig.INSTANCE.getLong("timeout.millis.rewarded.trial.function");
        long timeout = l != null ? l.longValue() : 8000L;
        AdManager.INSTANCE.loadRewardedSimple(groMoreId, amid, groMoreId, "", timeout);
    }

    public final void showChangeTabInsert(ComponentActivity activity, Function0<Boolean> canShow, Function0<Unit> onSkip, Function0<Unit> onClose, Function0<Unit> onFallback) {
        // Receives a short status message for each decision taken below
        final Function1 listener = FeatureAds$showChangeTabInsert$1.INSTANCE;
        // canShow is tested before any VIP check. When it returns false, control jumps to the
        // final listener message and none of the caller's callbacks run.
        if (canShow.invoke().booleanValue()) {
            Function0<Boolean> isVipCallback2 = isVipCallback;
            // A VIP reported by the callback only produces a listener message and onSkip is not
            // invoked. The VipManager branch below calls onSkip before sending its message.
            if (Intrinsics.areEqual(isVipCallback2 == null ? null : isVipCallback2.invoke(), true)) {
                listener.invoke("是vip");
                return;
            }
            if (VipManager.INSTANCE.isVip()) {
                onSkip.invoke();
                listener.invoke("免广告");
                return;
            }
            String amid = RemoteConfig.INSTANCE.getString("adPosId.am.insert.change.tab");
            String groMoreId = RemoteConfig.INSTANCE.getString("adPosId.groMore.insert.change.tab");
            if (amid == null || amid.length() == 0) {
                onSkip.invoke();
                listener.invoke("广告amid为空");
                return;
            }
            if (groMoreId == null || groMoreId.length() == 0) {
                onSkip.invoke();
                listener.invoke("广告groMoreid为空");
                return;
            }
            // Reached only when both ids are non-empty; the listener hears this before the timeout
            // is read and the load starts.
            listener.invoke("可展示");
            Long l = RemoteConfig.INSTANCE.getLong("timeout.millis.insert.change.tab");
            long timeout = l != null ? l.longValue() : 8000L;
            // canShow and the listener are handed to FeatureAds$5 along with onFallback and
            // onClose; onSkip goes only to TabSkipAction.
            AdManager.INSTANCE.loadInsert(groMoreId, amid, groMoreId, "", timeout, true,
                    new FeatureAds$5(canShow, listener, groMoreId, onFallback, onClose),
                    new TabSkipAction(onSkip));
            return;
        }
        listener.invoke("不能展示");
    }

    /**
     * Same gate sequence as showRewardedTrial but with the change.hair config keys. The
     * FeatureAds$6 listener gets the caller callbacks and groMoreId, without amid or the timeout.
     */
    public final void showRewardedHair(ComponentActivity activity, Function0<Unit> onSkip, Function0<Unit> onReward, Function0<Unit> onClose, Function0<Unit> onCancel, Function0<Unit> onFallback) {
        Function0<Boolean> isVipCallback2 = isVipCallback;
        if (Intrinsics.areEqual(isVipCallback2 == null ? null : isVipCallback2.invoke(), true)) {
            return;
        }
        // Ad-free users go on without an ad
        if (VipManager.INSTANCE.isVip()) {
            onSkip.invoke();
            return;
        }
        String amid = RemoteConfig.INSTANCE.getString("adPosId.am.rewarded.change.hair");
        String groMoreId = RemoteConfig.INSTANCE.getString("adPosId.groMore.rewarded.change.hair");
        if (amid == null || amid.length() == 0) {
            onSkip.invoke();
            return;
        }
        if (groMoreId == null || groMoreId.length() == 0) {
            onSkip.invoke();
            return;
        }
        Long l = RemoteConfig.INSTANCE.getLong("timeout.millis.rewarded.change.hair");
        long timeout = l != null ? l.longValue() : 8000L;
        AdManager.INSTANCE.loadRewarded(groMoreId, amid, groMoreId, "", timeout, true,
                new FeatureAds$6(onCancel, groMoreId, activity, onSkip, onReward, onClose, onFallback),
                new HairSkipAction(onSkip));
    }

    /**
     * Parameterless counterpart of showRewardedHair: uses the same hair keys and 8000 ms default,
     * passed to loadRewardedSimple with no callbacks.
     */
    public final void showRewardedHairSimple() {
        Function0<Boolean> isVipCallback2 = isVipCallback;
        if (Intrinsics.areEqual(isVipCallback2 == null ? null : isVipCallback2.invoke(), true)) {
            return;
        }
        if (VipManager.INSTANCE.isVip()) {
            return;
        }
        String amid = RemoteConfig.INSTANCE.getString("adPosId.am.rewarded.change.hair");
        String groMoreId = RemoteConfig.INSTANCE.getString("adPosId.groMore.rewarded.change.hair");
        if (amid == null || amid.length() == 0) {
            return;
        }
        if (groMoreId == null || groMoreId.length() == 0) {
            return;
        }
        Long l = RemoteConfig.INSTANCE.getLong("timeout.millis.rewarded.change.hair");
        long timeout = l != null ? l.longValue() : 8000L;
        AdManager.INSTANCE.loadRewardedSimple(groMoreId, amid, groMoreId, "", timeout);
    }

    /**
     * The field is static, so this applies to every method and caller. Passing null turns off only
     * the first check; VipManager.INSTANCE.isVip() still applies.
     */
    public final void setVipCallback(Function0<Boolean> isVipCallback2) {
        isVipCallback = isVipCallback2;
    }

    /**
     * Uses the same tab keys as showChangeTabInsert but calls showInsertSimple directly, without
     * canShow or any listener; each failed check returns silently.
     */
    public final void showInsertChangeTab() {
        Function0<Boolean> isVipCallback2 = isVipCallback;
        if (Intrinsics.areEqual(isVipCallback2 == null ? null : isVipCallback2.invoke(), true)) {
            return;
        }
        if (VipManager.INSTANCE.isVip()) {
            return;
        }
        String amid = RemoteConfig.INSTANCE.getString("adPosId.am.insert.change.tab");
        String groMoreId = RemoteConfig.INSTANCE.getString("adPosId.groMore.insert.change.tab");
        if (amid == null || amid.length() == 0) {
            return;
        }
        if (groMoreId == null || groMoreId.length() == 0) {
            return;
        }
        Long l = RemoteConfig.INSTANCE.getLong("timeout.millis.insert.change.tab");
        long timeout = l != null ? l.longValue() : 8000L;
        AdManager.INSTANCE.showInsertSimple(groMoreId, amid, groMoreId, "", timeout);
    }

    /**
     * Adapts an onSkip callback into a zero-arity Kotlin Lambda so it can be passed where
     * AdManager expects a Function0. HairSkipAction and TabSkipAction below are identical apart
     * from the name.
     */
    public static final class TrialSkipAction extends Lambda implements Function0 {
        public final Function0<Unit> $onSkip;

        public TrialSkipAction(Function0<Unit> callback2) {
            // super(0) declares arity zero to the Kotlin Lambda base, matching Function0.
            super(0);
            this.$onSkip = callback2;
        }

        /**
         * Function0.invoke must return an Object, so after forwarding to the wrapped callback it
         * returns Unit.INSTANCE.
         */
        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            this.$onSkip.invoke();
        }
    }

    /**
     * Same adapter as TrialSkipAction, passed by showRewardedHair.
     */
    public static final class HairSkipAction extends Lambda implements Function0 {
        public final Function0<Unit> $onSkip;

        public HairSkipAction(Function0<Unit> callback2) {
            super(0);
            this.$onSkip = callback2;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            this.$onSkip.invoke();
        }
    }

    /**
     * Same adapter as TrialSkipAction, passed by showChangeTabInsert.
     */
    public static final class TabSkipAction extends Lambda implements Function0 {
        public final Function0<Unit> $onSkip;

        public TabSkipAction(Function0<Unit> callback2) {
            super(0);
            this.$onSkip = callback2;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            this.$onSkip.invoke();
        }
    }
}
