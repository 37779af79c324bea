package com.BannerAd.adapter.StringDecoder.callback;

// Stand-in for the ad network's error (an ad service, not rebuilt here): only its code, "no fill" for the stand-ins.
public final class BaseCallback {
    public static final int NO_FILL = 20001;

    public final int code;

    public BaseCallback(int code) {
        this.code = code;
    }
}
