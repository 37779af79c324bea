/*
 * Supplies a GLSL ES fragment shader that applies a linear light blend of the sample from
 * uTexture1 onto the one from uTexture0. It also supplies a filter name and a tag, each through
 * one of three superclass overrides. The three final fields are filled once in the constructor and
 * each getter returns one of them unchanged.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Linear light blend of the top texture over the bottom one, mixed by uIntensity.
 */
public final class StringUtils extends RewardVideoEventListener {

    public final String handler;
    public final String PAGE_URL_PATH;
    public final String cancelButton;

    public StringUtils() {
        // Simple class name, StringUtils, given back by getTag.
        handler = StringUtils.class.getSimpleName();
        PAGE_URL_PATH = "LinearLightBlend";
        // Each colour channel is bottom + 2 * top - top alpha, computed at highp and clamped to
        // 0..1 before mixing, while alpha stays bottom's. With an opaque top of 0.8 over 0.5 this
        // is 0.5 + 1.6 - 1 = 1.1, clamped to 1.0; a top of 0.25 gives 0.0, and 0.5 leaves bottom
        // unchanged. A top alpha under 0.003 passes bottom straight through, and uIntensity mixes
        // bottom toward blend before the final clamp.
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
                "                                          \n" +
                "                    highp float r = bottom.r + 2.0*top.r - top.a;\n" +
                "                    highp float g = bottom.g + 2.0*top.g - top.a;\n" +
                "                    highp float b = bottom.b + 2.0*top.b - top.a;\n" +
                "\n" +
                "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0));\n" +
                "\n" +
                "                    vec4 blend = vec4(rgb, bottom.a);\n" +
                "\n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                            \n" +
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
