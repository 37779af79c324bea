/*
 * Adapts the AdConfig dismiss callback to a Kotlin function: onDismiss ignores the Toaster and
 * invokes the onDismissed function given at construction.
 */
package app.feature.core.core.core.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.lib.ads.listener.callback.AdConfig;
import lib.lib.ads.listener.callback.Toaster;

public final class AdTipDismissListener implements AdConfig {
    public final Function0<Unit> onDismissed;

    public AdTipDismissListener(Function0<Unit> onDismissed) {
        this.onDismissed = onDismissed;
    }

    @Override
    public void onDismiss(Toaster toast) {
        onDismissed.invoke();
    }
}
