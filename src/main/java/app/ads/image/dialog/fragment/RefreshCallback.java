/*
 * Zero-argument callback that asks the captured presenter to refresh; invoke, doInvoke and refresh
 * all have this same effect.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Presenter presenter;
    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        presenter.refresh();
    }

    /**
     * Direct entry point with the same effect as invoking the callback, without the Unit return.
     */
    public final void refresh() {
        this.presenter.refresh();
    }

    public RefreshCallback(Presenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
