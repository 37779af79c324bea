/*
 * Kotlin zero-argument function wrapping a possibly null process.DismissListener. Invoking it
 * forwards once to onAdDismiss on that listener and returns Unit.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissCallback extends Lambda implements Function0 {
    public final process.DismissListener $dismissListener;

    public DismissCallback(process.DismissListener dismissListener) {
        super(0);
        this.$dismissListener = dismissListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        process.DismissListener dismissListener = this.$dismissListener;
        // With a null listener the call does nothing instead of throwing, so a caller can build
        // this callback without any listener.
        if (dismissListener != null) {
            dismissListener.onAdDismiss();
        }
    }
}
