package app.effects.filters.filters;

import java.util.Map;

import app.effects.filters.mesh.ListUtils;
import app.effects.filters.mesh.Mesh;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An adjustment: the shader filter that draws it and the parameters that it sets on it.
 */
public class ResourceIds implements WatermarkLayer {
    public final ListUtils adLoader;

    public ResourceIds(ListUtils adLoader, Map<String, ?> params) {
        this.adLoader = adLoader;
        if (params != null) {
            adLoader.params.putAll(params);
        }
    }

    // Kotlin default-argument constructor: bit 2 of the mask leaves the parameters at the filter's own
    public ResourceIds(ListUtils adLoader, Map<String, ?> params, int mask, DefaultConstructorMarker marker) {
        this(adLoader, (mask & 2) != 0 ? null : params);
    }

    public ListUtils getAdLoader() {
        return adLoader;
    }

    public void onSizeChanged(int width, int height) {
    }

    @Override
    public void filter(int textureId, Mesh mesh, boolean clear) {
        adLoader.filter(textureId, mesh, clear);
    }
}
