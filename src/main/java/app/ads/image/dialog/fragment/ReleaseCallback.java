/*
 * Zero-argument callback that releases a resource captured at construction each time it runs.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseCallback extends Lambda implements Function0 {
    public final Features.Releasable releasable;
    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        Features.Releasable r = releasable;
        // The constructor accepts null, and a null releasable makes the call a no-op instead of
        // throwing a NullPointerException.
        if (r != null) {
            r.release();
        }
    }

    public ReleaseCallback(Features.Releasable releasable) {
        super(0);
        this.releasable = releasable;
    }
}
