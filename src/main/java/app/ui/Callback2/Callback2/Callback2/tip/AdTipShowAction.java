/*
 * Wraps a display callback as a zero-argument Kotlin lambda: invoke runs showCallback once through
 * invokeShow and returns Unit, so it fits wherever a Function0 is expected.
 */
package app.ui.Callback2.Callback2.Callback2.tip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdTipShowAction extends Lambda implements Function0 {
    public final Function0<Unit> showCallback;
    public AdTipShowAction(Function0<Unit> showCallback) {
        super(0);
        this.showCallback = showCallback;
    }

    @Override
    public Object invoke() {
        invokeShow();
        return Unit.INSTANCE;
    }

    public final void invokeShow() {
        showCallback.invoke();
    }
}
