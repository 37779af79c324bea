package app.ads.image.dialog.model;

import android.app.Activity;

// Stand-in for the reward ad of the image pages' dialogs (an ad service, not rebuilt here): nothing is ever loaded
// (no fill), so there is never an ad to show.
public final class AdProvider {
    private Object listener;

    public final void loadAd(Activity activity, int position, boolean preload) {
    }

    public static void show(Activity activity, int position) {
    }

    public final void setListener(Object listener) {
        this.listener = listener;
    }
}
