package app.adapter.list.bind.ads.callback;

import sdk.nativead.ui.core.ad.AdType;
import sdk.nativead.ui.holder.MenuActionListener;

public interface BaseCallback {

    void KEY_TAG(MenuActionListener nativeAd);

    void INSTANCE(AdType adType);

    void onAdLoaded();

    void onAdClosed();

    void CHARSET_NAME();

}
