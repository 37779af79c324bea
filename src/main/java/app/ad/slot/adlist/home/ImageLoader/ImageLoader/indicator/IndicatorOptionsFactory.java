package app.ad.slot.adlist.home.ImageLoader.ImageLoader.indicator;

import android.content.Context;
import android.graphics.Color;

import weltera.BannerIndicator;

// The banner dots' look: small dots, the current one white (on pictures) or dark.
public final class IndicatorOptionsFactory {
    private IndicatorOptionsFactory() {
    }

    public static BannerIndicator.IndicatorOptions getOptions(Context context, boolean onPicture) {
        float density = context.getResources().getDisplayMetrics().density;
        BannerIndicator.IndicatorOptions options = new BannerIndicator.IndicatorOptions();
        options.radius = 3 * density;
        options.gap = 4 * density;
        options.checkedColor = onPicture ? Color.WHITE : Color.DKGRAY;
        options.normalColor = onPicture ? 0x80FFFFFF : Color.LTGRAY;
        return options;
    }
}
