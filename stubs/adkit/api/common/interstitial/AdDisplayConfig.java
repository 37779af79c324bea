package adkit.api.common.interstitial;

import android.view.ViewGroup;

// Ad network SDK (stand-in): where an interstitial is shown.
public final class AdDisplayConfig {
    public final ViewGroup container;

    private AdDisplayConfig(ViewGroup container) {
        this.container = container;
    }

    public static final class Builder {
        private final ViewGroup container;

        public Builder(ViewGroup container) {
            this.container = container;
        }

        public AdDisplayConfig build() {
            return new AdDisplayConfig(container);
        }
    }
}
