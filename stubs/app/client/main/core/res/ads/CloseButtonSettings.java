package app.client.main.core.res.ads;

import android.content.Context;

// Stand-in for the ad network's card settings (ads are not rebuilt): an ad card's close button
// shows.
public final class CloseButtonSettings {
    public static final Companion Companion = new Companion();

    public boolean isEnabled() {
        return true;
    }

    public static final class Companion {
        public final CloseButtonSettings jpegQuality(Context context) {
            return new CloseButtonSettings();
        }
    }
}
