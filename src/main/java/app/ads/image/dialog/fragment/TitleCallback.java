/*
 * Zero-argument callback that sets a title, fixed when the callback is built, on the captured
 * presenter each time it runs.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleCallback extends Lambda implements Function0 {
    public final String title;
    public final Presenter presenter;
    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        presenter.setTitle(title);
    }

    /**
     * Only the reference is stored, so later reassigning the caller's variable does not change the
     * title applied.
     */
    public TitleCallback(Presenter presenter, String title) {
        super(0);
        this.presenter = presenter;
        this.title = title;
    }
}
