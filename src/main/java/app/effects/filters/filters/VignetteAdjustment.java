/*
 * Wraps a new VignetteFilter in the ResourceIds base, then writes the two constructor values onto
 * this instance as the floats named innerRadius and alpha through AdEventListener.setFloat.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;
import kotlin.LazyKt;

public final class VignetteAdjustment extends ResourceIds {
    public VignetteAdjustment(float innerRadius, float alpha) {
        // Kotlin default-argument constructor: the second argument is left at its default
        super(new VignetteFilter(),null, 2, null);
        LazyKt.lazy(VignetteAdjustment$2.URL_FORMAT);
        LazyKt.lazy(VignetteAdjustment$1.URL_FORMAT);
        setInnerRadius(innerRadius);
        setAlpha(alpha);
    }

    /**
     * Can be called again after construction to overwrite the innerRadius value.
     */
    public final void setInnerRadius(float value) {
        AdEventListener.setFloat(this, value, "innerRadius");
    }

    public final void setAlpha(float value) {
        AdEventListener.setFloat(this, value, "alpha");
    }
}
