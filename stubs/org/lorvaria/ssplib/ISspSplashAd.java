package org.lorvaria.ssplib;

import android.content.Context;
import android.view.View;

// Stand-in for the SSP ad library's splash-ad contract (its core is not served here).
public interface ISspSplashAd {
    void destroy();

    Integer eCPM();

    long getExpireTimeMills();

    View inflate(Context context, ISplashImageLoader imageLoader);

    void setAdEventListener(ISplashAdEventListener listener);

    int getVideoDisplayProgressMills();

    String getClickType();
}
