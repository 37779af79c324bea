package org.lorvaria.ssplib;

import android.widget.ImageView;

// Stand-in for the SSP ad library's splash image loader, handed in by the host (its core is not served here).
public interface ISplashImageLoader {
    void loadImage(String url, ImageView view);

    void cancel(String url, ImageView view);
}
