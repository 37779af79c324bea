/*
 * Defines a single layer operation that draws a texture onto a mesh, with a flag for clearing.
 * DefaultImpls is the companion entry point that lets callers omit the clear flag, which then
 * defaults to true, by passing a bitmask of omitted arguments.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.Mesh;

public interface WatermarkLayer {
    void filter(
            int textureId,
            Mesh mesh,
            boolean clear
    );

    final class DefaultImpls {
        // Bit 4 of defaults means "clear" was not given and falls back to true.
        public static void filter(WatermarkLayer watermarkLayer, int textureId, Mesh mesh, boolean clear, int defaults, Object superCall) {
            // Default arguments cannot be combined with a super call on this target, so any
            // non-null superCall is rejected before defaults are applied.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filter");
            }
            if ((defaults & 4) != 0) {
                clear = true;
            }
            watermarkLayer.filter(textureId, mesh, clear);
        }
    }
}
