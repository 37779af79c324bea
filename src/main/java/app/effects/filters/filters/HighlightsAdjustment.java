/*
 * Wraps a HighlightsFilter as an adjustment and sends the given highlight strength to the shader
 * as a float uniform, both when it is built and on each later setHighlights call.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;

import kotlin.LazyKt;

public final class HighlightsAdjustment extends ResourceIds {
    public HighlightsAdjustment(float highlights) {
        super(new HighlightsFilter(), null, 2, null);
        LazyKt.lazy(HighlightsRangeFactory.URL_FORMAT);
        setHighlights(highlights);
    }

    public final void setHighlights(float value) {
        AdEventListener.setFloat(this, value, "hightlights");
    }
}
