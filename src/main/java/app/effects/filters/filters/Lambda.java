package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;
import kotlin.LazyKt;

public final class Lambda extends ResourceIds {
    public Lambda(float innerRadius, float alpha) {
        // Kotlin default-argument constructor: the second argument is left at its default
        super(new BannerAd(),null, 2, null);
        LazyKt.lazy(Lambda$2.URL_FORMAT);
        LazyKt.lazy(Lambda$1.URL_FORMAT);
        // Setters run only after super() has finished, so the base object exists before either
        // value is stored under its key.
        setInnerRadius(innerRadius);
        setAlpha(alpha);
    }

    public final void setInnerRadius(float value) {
        AdEventListener.setFloat(this, value, "innerRadius");
    }

    public final void setAlpha(float value) {
        AdEventListener.setFloat(this, value, "alpha");
    }
}
