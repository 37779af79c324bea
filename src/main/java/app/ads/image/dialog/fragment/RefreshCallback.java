package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that asks the presenter to refresh; invoke always returns Unit.
 */
public final class RefreshCallback extends Lambda implements Function0 {
    public final Presenter presenter;
    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        presenter.refresh();
    }

    public RefreshCallback(Presenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
