/*
 * A no-argument Kotlin function that, when invoked, binds the presenter to whatever
 * Features.resolve derives from the held features.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindItemCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Presenter presenter;
    public final Features features;

    public BindItemCallback(Presenter presenter, Features features) {
        super(0);
        this.presenter = presenter;
        this.features = features;
    }

    public final void bindItem() {
        this.presenter.bind(Features.resolve(this.features));
    }

    @Override
    public Unit invoke() {
        bindItem();
        // Returns the Unit singleton, as Function0<Unit> requires.
        return Unit.INSTANCE;
    }
}
