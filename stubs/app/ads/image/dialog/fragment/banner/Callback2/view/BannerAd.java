package app.ads.image.dialog.fragment.banner.Callback2.view;

import android.annotation.SuppressLint;
import android.content.Context;

// Stand-in for the result view with a banner ad (an ad service, not rebuilt here): the banner never loads (no fill), so
// it shows the result alone.
@SuppressLint("ViewConstructor")
public final class BannerAd extends BannerResultView {
    public BannerAd(Context context, String functionType, String config, String tag) {
        super(context, null, 0);
    }
}
