package app.effects.filters.filters;

import app.effects.filters.mesh.ListUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Sharpness: each pixel against its four neighbours (one pixel is imageWidthFactor by
 * imageHeightFactor); sharpness 0 keeps the image.
 */
public final class SharpenFilter extends ListUtils {
    public SharpenFilter() {
        super(VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float imageWidthFactor;\n"
                + "uniform highp float imageHeightFactor;\n"
                + "uniform lowp float sharpness;\n"
                + "void main() {\n"
                + "    highp vec2 dx = vec2(imageWidthFactor, 0.0);\n"
                + "    highp vec2 dy = vec2(0.0, imageHeightFactor);\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    lowp vec3 around = texture2D(inputImageTexture, textureCoordinate - dx).rgb\n"
                + "        + texture2D(inputImageTexture, textureCoordinate + dx).rgb\n"
                + "        + texture2D(inputImageTexture, textureCoordinate - dy).rgb\n"
                + "        + texture2D(inputImageTexture, textureCoordinate + dy).rgb;\n"
                + "    lowp vec3 rgb = color.rgb * (1.0 + 4.0 * sharpness) - around * sharpness;\n"
                + "    gl_FragColor = vec4(clamp(rgb, vec3(0.0), vec3(1.0)), color.a);\n"
                + "}\n", MapsKt.mutableMapOf(TuplesKt.to("sharpness", 0.0F)));
    }
}
