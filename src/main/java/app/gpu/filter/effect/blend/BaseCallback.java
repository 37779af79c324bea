/*
 * Supplies a GLSL fragment shader that combines the top texture with the bottom on premultiplied
 * values. For each channel it chooses between a saturated color and a divided color, then mixes
 * with the bottom by uIntensity. The three overridden getters return the stored source, the label
 * and the class name.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Color dodge blend of the top texture over the bottom one.
 */
public final class BaseCallback extends RewardVideoEventListener {
    public final String handler = BaseCallback.class.getSimpleName();
    public final String PAGE_URL_PATH = "ColorDodgeBlend";
    /**
     * colorChoice is 1, which selects secondBlendColor, when top.rgb*bottom.a + bottom.rgb*top.a
     * does not exceed top.a*bottom.a. With both textures opaque, top.r 0.5 and bottom.r 0.3 sum to
     * 0.8, so the result is 0.3/(1-0.5) = 0.6. Top.r 0.8 and bottom.r 0.5 sum to 1.3, which gives
     * firstBlendColor 1.0. Capping overlayRGB at 0.99 keeps the divisor at least 0.01, and output
     * alpha is bottom.a.
     */
    public final String cancelButton =  "\n" +
            "                precision mediump float;\n" +
            "     \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "     \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                               \n" +
            "                    vec3 baseOverlayAlphaProduct = vec3(top.a * bottom.a);\n" +
            "                    vec3 rightHandProduct = top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "         \n" +
            "                    vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n" +
            "                    vec3 overlayRGB = clamp((top.rgb / clamp(top.a, 0.01, 1.0)) * step(0.0, top.a), 0.0, 0.99);\n" +
            "         \n" +
            "                    vec3 secondBlendColor = (bottom.rgb * top.a) / (1.0 - overlayRGB) + rightHandProduct;\n" +
            "         \n" +
            "                    vec3 colorChoice = step((top.rgb * bottom.a + bottom.rgb * top.a), baseOverlayAlphaProduct);\n" +
            "         \n" +
            "                    vec4 blend = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), bottom.a);\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "        \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * Returns the stored source unchanged, the same string on every call.
     */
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
