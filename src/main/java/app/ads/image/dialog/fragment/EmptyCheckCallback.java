/*
 * A no-argument Kotlin function that tells the presenter whether the held features currently have
 * any items.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCheckCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Features features;
    public final Presenter presenter;

    public EmptyCheckCallback(Presenter presenter, Features features) {
        super(0);
        this.presenter = presenter;
        this.features = features;
    }

    public final void checkEmpty() {
        // True only for a zero-size item list, read fresh at each call rather than at
        // construction.
        this.presenter.showEmpty(Features.getItems(this.features).size() == 0);
    }

    @Override
    public Unit invoke() {
        checkEmpty();
        return Unit.INSTANCE;
    }
}
