package core.billing.lib.client.api.flow;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stand-in for the billing service's subscription flow (billing, not served): nothing can be bought here,
// so a flow ends without the user's agreement (unpaid); only a test's own call (setPaid) makes it agree.
public final class SourceAdapter {
    public static final SourceAdapter INSTANCE = new SourceAdapter();

    private boolean paid;

    private SourceAdapter() {
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void launch(Activity activity, Function0<Unit> onError, Function0<Unit> onCancel, Function0<Unit> onRetry,
            Function0<Unit> onDone, Function0<Unit> onAgree) {
        if (paid) {
            onAgree.invoke();
        }
        onDone.invoke();
    }

    public void reset() {
    }
}
