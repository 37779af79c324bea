/*
 * Zero-argument action that logs one analytics event and returns Unit, used by the cleanup
 * confirmation.
 */
package app.adapter.list.bind.ui.dialog;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearLogAction2 extends Lambda implements Function0 {
    /**
     * Shared singleton, handed to ConfirmDialog as its second action.
     */
    public static final ClearLogAction2 INSTANCE = new ClearLogAction2();

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // The mask 4094 is 2^12 − 2. Only the first argument is passed, and the eleven nulls take
        // their defaults.
        BaseCallback.logEvent$default(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    public ClearLogAction2() {
        super(0);
    }
}
