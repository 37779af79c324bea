package app.core.sticker.sticker.sticker.filter;

import android.graphics.ColorMatrixColorFilter;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;

// The paint filter of a layer's colour adjustment.
public final class ColorFilterFactory {
    private ColorFilterFactory() {
    }

    public static ColorMatrixColorFilter create(ColorAdjustment bean) {
        return new ColorMatrixColorFilter(bean.colorMatrix);
    }
}
