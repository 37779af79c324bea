/*
 * Deprecated feed wrapper that stamps the feed ad type onto the placement params and then hands
 * loading, showing and destroying to a com.jd.ad.sdk.banner.BannerAd, so feed ads run through the
 * banner path with a different type value.
 */
package com.jd.ad.sdk.imp.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.banner.BannerAd;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

import app.adapter.list.bind.StringDecoder;

@Deprecated
public class FeedAd {
    public BannerAd feedImp;

    public FeedAd(Context context, @NonNull JadPlacementParams params, JadListener listener) {

        // With null params no type is set and an error is logged, but the delegate is still
        // created with the null.
        if (params != null) {
            params.setType(Constants.AdType.FEED.getValue());
        } else {
            Logger.error(StringDecoder.decode(""));
        }

        feedImp = new BannerAd(context, params, listener);
    }

    @Deprecated
    public void showAd(ViewGroup group) {
        if (feedImp != null) {
            feedImp.showAd(group);
        }
    }

    public void loadAd() {
        if (feedImp != null) {
            feedImp.loadAd();
        }
    }

    public void destroy() {
        if (feedImp != null) {
            feedImp.destroy();
        }
    }
}
