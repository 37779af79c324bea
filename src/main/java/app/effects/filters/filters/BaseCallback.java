package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;
import kotlin.LazyKt;

public final class BaseCallback extends ResourceIds {
    public BaseCallback(float filterContrast) {
        // Kotlin default-argument constructor: the second argument is left at its default
        super(new Toaster(), null, 2, null);
        LazyKt.lazy(BaseCallback$1.URL_FORMAT);
        // Called after super() so the base object exists before the value is stored under its key.
        setFilterContrast(filterContrast);
    }

    public final void setFilterContrast(float value) {
        AdEventListener.setFloat(this, value, "filter_contrast");
    }
}
