package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;

import kotlin.LazyKt;

public final class Callback2 extends ResourceIds {
    /**
     * The highlights value goes straight to the shader uniform with no clamping.
     */
    public Callback2(float highlights) {
        super(new RendererBean(), null, 2, null);
        LazyKt.lazy(Callback2Factory.URL_FORMAT);
        setHighlights(highlights);
    }

    public final void setHighlights(float value) {
        // The uniform name is used exactly as spelled here.
        AdEventListener.setFloat(this, value, "hightlights");
    }
}
