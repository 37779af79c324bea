package app.ads.core.config;

import com.nornevio.llmbzly.R;

import app.AppContextHolder;

// The promotion page's remote switch; the remote config can't be fetched here, so its default
// (res/values/weltera.xml) holds.
public final class PromotionSwitch {
    private PromotionSwitch() {
    }

    public static boolean isEnabled() {
        return AppContextHolder.getContext().getResources().getBoolean(R.bool.weltera_splash_remote_flag);
    }
}
