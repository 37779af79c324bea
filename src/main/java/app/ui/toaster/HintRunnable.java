/*
 * Adapts a Kotlin no-argument callback to the ad SDK's dismiss listener; any dismiss event invokes
 * the stored callback and the event itself is ignored.
 */
package app.ui.toaster;

import core.ads.sdk.listener.dismiss.DismissEvent;
import core.ads.sdk.listener.dismiss.OnDismissListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HintRunnable implements OnDismissListener {

    public final Function0<Unit> dismissCallback;

    public HintRunnable(Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onDismissed(DismissEvent event) {
        dismissCallback.invoke();
    }
}
