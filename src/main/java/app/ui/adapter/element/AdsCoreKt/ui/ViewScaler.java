package app.ui.adapter.element.AdsCoreKt.ui;

import android.view.View;

// The drag layer's scale step: the dragged copy grows or shrinks evenly.
public final class ViewScaler {
    private ViewScaler() {
    }

    public static void applyScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
