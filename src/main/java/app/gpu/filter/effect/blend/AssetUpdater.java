/*
 * Supplies a GLSL fragment shader that applies one vector formula of the top texture over the
 * bottom and mixes the result with the bottom by uIntensity. The class stores the source and a
 * label and returns them, with the class name, through its three overridden getters.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Soft light blend of the top texture over the bottom one.
 */
public final class AssetUpdater extends RewardVideoEventListener {
    public final String handler = AssetUpdater.class.getSimpleName();
    public final String PAGE_URL_PATH = "SoftLightBlend";
    /**
     * The formula runs on all four components at once, so output alpha is computed rather than
     * copied from bottom. With both textures opaque, bottom 0.4 and top 0.8 give 0.4*(0.4 +
     * 1.6*0.6) = 0.544, and the alpha term gives 1*(1 + 0) = 1. A top alpha under 0.003 returns
     * bottom as is.
     */
    public final String cancelButton =  "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = bottom * (top.a * (bottom / bottom.a) + (2.0 * top * (1.0 - (bottom / bottom.a)))) + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "\n" +
            "                }\n" +
            "                ";

    @Override
    public String getFragmentShader() {
        return cancelButton;
    }

    @Override
    public String getName() {
        return PAGE_URL_PATH;
    }

    @Override
    public String getHandler() {
        return handler;
    }
}
