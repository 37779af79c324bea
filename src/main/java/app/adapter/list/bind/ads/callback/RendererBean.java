package app.adapter.list.bind.ads.callback;

import sdk.core.ui.model.AdHolder;

public final class RendererBean {

    public static void reset(BaseCallback adType, AdHolder nativeAdView) {
    }
}
