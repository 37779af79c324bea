package app.adapter.list.bind.ads.callback;

import sdk.nativead.ui.holder.MenuActionListener;

public final class RendererBean {

    public static void INSTANCE(BaseCallback adType, MenuActionListener nativeAdView) {
    }
}
