/*
 * Wraps a SharpenFilter as an adjustment that sends the sharpness value and the image's per-pixel
 * step sizes to the shader as float uniforms.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;

import kotlin.LazyKt;

public final class SharpenAdjustment extends ResourceIds {

    public SharpenAdjustment(float sharpness) {
        super(new SharpenFilter(), null, 2, null);
        LazyKt.lazy(SharpenRangeFactory.URL_FORMAT);
        setSharpness(sharpness);
    }

    public final void setSharpness(float value) {
        AdEventListener.setFloat(this, value, "sharpness");
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Each size becomes the reciprocal step between neighbouring pixels, so a width of 200
        // gives 0.005; float division by a zero size gives infinity rather than throwing.
        AdEventListener.setFloat(this, 1.0F / width, "imageWidthFactor");
        AdEventListener.setFloat(this, 1.0F / height, "imageHeightFactor");
    }
}
