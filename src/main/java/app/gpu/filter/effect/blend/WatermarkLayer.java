/*
 * Supplies a GLSL fragment shader that takes the absolute per-channel difference between the top
 * and bottom colors and mixes it with the bottom by uIntensity. Three overridden getters return
 * the stored source, the label and the class name.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Difference blend of the top texture over the bottom one.
 */
public final class WatermarkLayer extends RewardVideoEventListener {
    /**
     * Simple class name, so it changes with any rename of the class.
     */
    public final String handler = WatermarkLayer.class.getSimpleName();
    public final String PAGE_URL_PATH = "DifferenceBlend";
    /**
     * Because abs makes the difference symmetric, swapping the two textures changes only which
     * alpha is kept and which alpha triggers the early exit. For example, bottom rgb (0.8, 0.2,
     * 0.5) and top (0.3, 0.6, 0.5) give (0.5, 0.4, 0.0). At uIntensity 0.5 the output is (0.65,
     * 0.3, 0.25) with bottom alpha, and a top alpha under 0.003 skips the blend.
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
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                      \n" +
            "                    vec4 blend = vec4(abs(top.rgb - bottom.rgb), bottom.a);\n" +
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
