/*
 * Decides whether a one-time promotion may appear and, when it may, opens it through
 * Callback2.openMarket. The decision combines an experiment group, a boolean flag stored in
 * CommonSharedPrefs, and two checks on Layer.INSTANCE. markShown writes that flag, so after it
 * runs, shouldShow returns false and showPromo does nothing. showPromo itself never writes the
 * flag, so callers must call markShown themselves to stop the promotion from repeating.
 */
package app.promo.dialog;

import android.content.Context;
import android.util.Log;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.promo.PromoExperiment;

import app.adapter.list.bind.StringDecoder;
import common.base.core.module.gate.ShowGate;
import app.login.sdk.verify.Layer;
import app.adapter.list.bind.holder.router.Callback2;

import kotlin.jvm.internal.Intrinsics;

import app.AppContextHolder;

public interface PromoPolicy {

    void markShown(Context context);

    boolean shouldShow();

    void showPromo(Context context);

    public final class PromoPolicyImpl implements PromoPolicy {
        /**
         * DEBUG is a compile-time constant; while it is false, every logging block below is
         * skipped, and setting it to true turns them all on together.
         */
        public static final boolean DEBUG = false;

        public static final String TAG = StringDecoder.decode("");

        public static final String PREF_KEY = StringDecoder.decode("");

        public static final String CACHE_KEY_PREFIX = StringDecoder.decode("");

        /**
         * Evaluated once, when the instance is constructed; a later change of experiment group
         * does not affect an existing instance.
         */
        public boolean enabled = PromoExperiment.INSTANCE.getGroup(AppContextHolder.getContext()) == PromoExperiment.Group.ENABLED;

        @Override
        public void markShown(Context context) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }

            // The context parameter is not used; the flag is stored through the application
            // context from AppContextHolder, under the same key and prefix that shouldShow reads.
            CommonSharedPrefs.putBoolean(PREF_KEY, AppContextHolder.getContext(), CACHE_KEY_PREFIX, true);
        }

        @Override
        public boolean shouldShow() {
            // Defaults to false when nothing is stored, so a fresh install counts as not yet
            // shown.
            boolean shown = CommonSharedPrefs.getBoolean(PREF_KEY, AppContextHolder.getContext(), CACHE_KEY_PREFIX, false);
            // Enabled, not shown yet, and both state checks allow it
            boolean shouldShowPromo =
                    enabled && !shown
                            && !Layer.INSTANCE.hasSavedConfig() && !Layer.INSTANCE.isTokenExpired();

            if (DEBUG) {
                Log.e(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(!shouldShowPromo)));
            }

            return shouldShowPromo;
        }

        @Override
        public void showPromo(Context context) {
            // Runs the full check again instead of relying on an earlier result from the caller,
            // so a stale answer cannot open the promo.
            if (!shouldShow()) {
                if (DEBUG) {
                    Log.e(TAG, StringDecoder.decode(""));
                }
                return;
            }

            // Even when the policy allows it, ShowGate.canShow() can still refuse; in that case
            // nothing is recorded, so a later call may try again.
            if (ShowGate.canShow()) {
                if (DEBUG) {
                    Log.e(TAG, StringDecoder.decode(""));
                }

                Callback2.INSTANCE.openMarket(context, StringDecoder.decode(""));
            } else if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
        }
    }
}
