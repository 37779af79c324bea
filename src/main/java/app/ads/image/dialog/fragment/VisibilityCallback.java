/*
 * Zero-argument callback that applies a visibility flag, chosen at construction, to the captured
 * presenter whenever it runs.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VisibilityCallback extends Lambda implements Function0 {
    public final boolean visible;
    public final Presenter presenter;
    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        presenter.setVisible(visible);
    }

    /**
     * super(0) records an arity of zero for the Kotlin function type, matching the no-argument
     * invoke.
     */
    public VisibilityCallback(Presenter presenter, boolean visible) {
        super(0);
        this.presenter = presenter;
        this.visible = visible;
    }
}
