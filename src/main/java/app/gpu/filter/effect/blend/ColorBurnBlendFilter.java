/*
 * Supplies a GLSL ES fragment shader that color-burns the sample from uTexture1 over the one from
 * uTexture0. It also supplies a filter name and a tag, each through one of three superclass
 * overrides. The constructor sets three final fields once and each getter returns one of them, so
 * the values never change after construction and no call order is needed.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Color burn blend of the top texture over the bottom one, mixed by uIntensity.
 */
public final class ColorBurnBlendFilter extends RewardVideoEventListener {

    public final String handler;
    public final String PAGE_URL_PATH;
    public final String cancelButton;

    public ColorBurnBlendFilter() {
        // Simple name of this class, ColorBurnBlendFilter, served by getTag.
        handler = ColorBurnBlendFilter.class.getSimpleName();
        PAGE_URL_PATH = "ColorBurnBlend";
        // A top alpha under 0.003 returns the bottom pixel untouched, before the division by
        // top.rgb runs. Otherwise temp = clamp((1 - bottom) / top), and blend is (1 - temp)
        // weighted by bottom alpha plus each layer's uncovered share, with bottom's alpha kept.
        // For example, an opaque bottom of 0.5 under a top of 0.8 gives temp 0.625 and blend
        // 0.375. A uIntensity of 0 keeps bottom, 1 gives blend, and the result is clamped to 0..1.
        cancelButton = "\n" +
                "                precision mediump float;\n" +
                "                \n" +
                "                varying highp vec2 vTextureCoord0;\n" +
                "                varying highp vec2 vTextureCoord1;\n" +
                "    \n" +
                "                uniform sampler2D uTexture0;\n" +
                "                uniform sampler2D uTexture1;\n" +
                "     \n" +
                "                uniform float uIntensity;\n" +
                "     \n" +
                "                void main()\n" +
                "                {\n" +
                "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "                    \n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                                                \n" +
                "                    mediump vec3 whiteColor = vec3(1.0);\n" +
                "\n" +
                "                    vec4 blend;\n" +
                "                    vec3 temp = clamp((whiteColor - bottom.rgb) / top.rgb, vec3(0.0), vec3(1.0));\n" +
                "                    blend.rgb = (whiteColor - temp)*bottom.a + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
                "                    blend.a = bottom.a;\n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                    \n" +
                "                    gl_FragColor = final;\n" +
                "                }\n" +
                "                ";

    }

    @Override
    public String getFragmentShader() {
        return cancelButton;
    }

    @Override
    public String getFilterName() {
        return PAGE_URL_PATH;
    }

    @Override
    public String getTag() {
        return handler;
    }
}
