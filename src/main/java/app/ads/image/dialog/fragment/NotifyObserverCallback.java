/*
 * A no-argument Kotlin function that notifies a Features observer of a change when invoked.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyObserverCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Features.Observer observer;

    public NotifyObserverCallback(Features.Observer observer) {
        super(0);
        this.observer = observer;
    }

    public final void notifyObserver() {
        Features.Observer observer = this.observer;
        // The observer may be null, in which case invoking does nothing and still returns Unit.
        if (observer != null) {
            observer.notifyChanged();
        }
    }

    @Override
    public Unit invoke() {
        notifyObserver();
        return Unit.INSTANCE;
    }
}
