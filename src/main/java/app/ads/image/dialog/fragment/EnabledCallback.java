/*
 * Zero-argument callback that enables or disables the presenter when run, depending on whether the
 * owner reports the item at the captured position as visible.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnabledCallback extends Lambda implements Function0 {
    public final int position;
    public final Features owner;
    public final Presenter presenter;
    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        // The check is inverted: the presenter is enabled only when isVisible returns false for
        // this position.
        presenter.setEnabled(!Features.isVisible(owner, position));
    }

    public EnabledCallback(Presenter presenter, Features owner, int position) {
        super(0);
        this.presenter = presenter;
        this.owner = owner;
        this.position = position;
    }
}
