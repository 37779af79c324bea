/*
 * Kotlin zero-argument function wrapping a possibly null process.DismissListener. Invoking it
 * calls onAdEvent on that listener and returns Unit.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissCallback2 extends Lambda implements Function0 {
    public final process.DismissListener $dismissListener;

    public DismissCallback2(process.DismissListener dismissListener) {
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
        // A missing listener makes the callback a no-op instead of a NullPointerException, so it
        // is fine to construct with null.
        if (dismissListener != null) {
            dismissListener.onAdEvent();
        }
    }
}
