package app.feature.core.core.core.common;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Ref;

// Takes the ad tip off the screen.
public final class AdTipDismissRunnable implements Runnable {
    private final Ref.ObjectRef tip;
    private final ViewGroup container;

    public AdTipDismissRunnable(Ref.ObjectRef tip, ViewGroup container) {
        this.tip = tip;
        this.container = container;
    }

    @Override
    public void run() {
        container.removeView((View) tip.element);
    }
}
