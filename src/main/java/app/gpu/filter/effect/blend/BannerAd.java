/*
 * Supplies a GLSL fragment shader that adds the top color to the bottom color channel by channel,
 * caps the sum at 1 and mixes it with the bottom by uIntensity. Three overridden getters return
 * the stored source, the label and the class name.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Linear dodge (add) blend of the top texture over the bottom one.
 */
public final class BannerAd extends RewardVideoEventListener {
    public final String handler = BannerAd.class.getSimpleName();
    public final String PAGE_URL_PATH = "LinearDodgeBlend";
    /**
     * Apart from the 0.003 early exit, the add ignores top alpha, and output alpha is kept from
     * bottom. For example, bottom.r 0.7 plus top.r 0.5 is 1.2, which is clamped to 1.0; at
     * uIntensity 0.5 the output is mix(0.7, 1.0, 0.5) = 0.85. The final clamp keeps the result in
     * [0, 1] even if uIntensity lies outside that range.
     */
    public final String cancelButton = "\n" +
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
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb, vec3(0.0), vec3(1.0)), bottom.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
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
