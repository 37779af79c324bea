package app.ads.image.dialog.fragment;

import android.content.Context;

// The space above the full-screen loading view: the status bar, and the banner ad's height while one shows.
public final class HeightProvider {
    public static final HeightProvider INSTANCE = new HeightProvider();
    public static final float BANNER_HEIGHT_DP = 50F;

    private HeightProvider() {
    }

    public final int getHeight(Context context, boolean withoutBanner) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        float density = context.getResources().getDisplayMetrics().density;
        return withoutBanner ? statusBar : statusBar + Math.round(BANNER_HEIGHT_DP * density);
    }
}
