package app.core.sticker.sticker.sticker.filter;

import android.graphics.ColorMatrixColorFilter;

import app.core.sticker.sticker.sticker.app.RendererBean;

// The paint filter of a layer's colour adjustment.
public final class ColorFilterFactory {
    private ColorFilterFactory() {
    }

    public static ColorMatrixColorFilter create(RendererBean bean) {
        return new ColorMatrixColorFilter(bean.colorMatrix);
    }
}
