package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;
import kotlin.LazyKt;

public final class ContrastAdjustment extends ResourceIds {
    public ContrastAdjustment(float filterContrast) {
        // Kotlin default-argument constructor: the second argument is left at its default
        super(new ContrastFilter(), null, 2, null);
        LazyKt.lazy(ContrastAdjustment$1.URL_FORMAT);
        // Called after super() so the base object exists before the value is stored under its key.
        setFilterContrast(filterContrast);
    }

    public final void setFilterContrast(float value) {
        AdEventListener.setFloat(this, value, "filter_contrast");
    }
}
