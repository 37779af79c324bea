package app.effects.filters.filters;

import app.effects.filters.mesh.ListUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * White balance: temperature above 0 warms (more red, less blue), below 0 cools; tint above 0
 * takes green out (towards magenta).
 */
public final class WhiteBalanceFilter extends ListUtils {
    public WhiteBalanceFilter() {
        super(VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float temperature;\n"
                + "uniform lowp float tint;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    lowp vec3 rgb = color.rgb + vec3(temperature, -tint, -temperature) * color.a;\n"
                + "    gl_FragColor = vec4(clamp(rgb, vec3(0.0), vec3(color.a)), color.a);\n"
                + "}\n", MapsKt.mutableMapOf(TuplesKt.to("temperature", 0.0F), TuplesKt.to("tint", 0.0F)));
    }
}
