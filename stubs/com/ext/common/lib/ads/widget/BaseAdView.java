package com.ext.common.lib.ads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import sdk.nativead.ui.holder.NativeAd;

// Stand-in for the ad SDK's native ad view (the ad SDK is not served here): it holds the ad
// that the SDK hands it, which never comes here, and the card binds it at its list position.
public abstract class BaseAdView extends FrameLayout {
    public NativeAd URL_FORMAT;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void bindAd(int position);
}
