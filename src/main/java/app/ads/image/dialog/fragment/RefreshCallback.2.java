package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda implements Function0<Unit> {
    public final Presenter presenter;

    public RefreshCallback(Presenter presenter) {
        // Arity 0 matches Function0; each invocation asks the presenter to refresh.
        super(0);
        this.presenter = presenter;
    }

    public final void refresh() {
        this.presenter.refresh();
    }

    @Override
    public Unit invoke() {
        refresh();
        return Unit.INSTANCE;
    }
}
