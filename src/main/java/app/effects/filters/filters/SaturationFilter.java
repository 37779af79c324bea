package app.effects.filters.filters;

import app.effects.filters.mesh.ListUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Saturation: mixes each pixel with its luminance; saturation 1 keeps it, 0 gives grey.
 */
public final class SaturationFilter extends ListUtils {
    public SaturationFilter() {
        super(VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float saturation;\n"
                + "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    lowp float luminance = dot(color.rgb, luminanceWeighting);\n"
                + "    gl_FragColor = vec4(mix(vec3(luminance), color.rgb, saturation), color.a);\n"
                + "}\n", MapsKt.mutableMapOf(TuplesKt.to("saturation", 1.0F)));
    }
}
