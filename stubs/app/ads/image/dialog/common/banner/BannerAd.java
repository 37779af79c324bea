package app.ads.image.dialog.common.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for the banner ad of the ad network (an ad service, not rebuilt here): no banner is ever loaded (no fill),
// so its slot stays hidden and the page keeps no room for it.
public final class BannerAd {
    public enum Style {
        FULL_SCREEN
    }

    private final FrameLayout container;
    private Runnable onAdClosed;

    public BannerAd(Context context, int position, String unitId, Style style, FrameLayout container) {
        this.container = container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public final void setOnAdClosed(Runnable onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public final Boolean isLoaded() {
        return Boolean.FALSE;
    }

    public final void destroy() {
        onAdClosed = null;
        if (container != null) {
            container.removeAllViews();
        }
    }
}
