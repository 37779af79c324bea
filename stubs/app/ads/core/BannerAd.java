package app.ads.core;

import android.app.Activity;

// Stand-in for the ad network's banner (ads are not rebuilt): a load fills no ad, so the screen
// stays as it is.
public final class BannerAd {
    public String primaryId;
    public String secondaryId;
    public int backgroundColor;

    public static BannerAd with(Activity activity) {
        return new BannerAd();
    }

    public void setPrimaryId(String id) {
        primaryId = id;
    }

    public void setSecondaryId(String id) {
        secondaryId = id;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void load() {
    }
}
