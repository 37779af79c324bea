package app.ui.list;

import android.view.View;

// Slides a panel's menu down out of sight, then runs what closes it.
public final class MenuAnimator {
    private MenuAnimator() {
    }

    public static void closeMenu(View view, Runnable onClosed) {
        view.animate().translationY(view.getHeight()).setDuration(200L).withEndAction(() -> {
            view.setTranslationY(0f);
            onClosed.run();
        }).start();
    }
}
