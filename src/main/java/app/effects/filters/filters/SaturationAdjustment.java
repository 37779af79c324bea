/*
 * Builds an adjustment backed by a new SaturationFilter and applies the constructor argument as
 * its starting saturation.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;
import kotlin.LazyKt;

public final class SaturationAdjustment extends ResourceIds {
    public SaturationAdjustment(float value) {
        super(new SaturationFilter(), null, 2, null);
        LazyKt.lazy(SaturationFactory.URL_FORMAT);
        setSaturation(value);
    }

    public final void setSaturation(float value) {
        // Stores the value under the "saturation" key, which the constructor's initial call also
        // uses.
        AdEventListener.setFloat(this, value, "saturation");
    }
}
