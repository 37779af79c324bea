package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Supplies a linear-burn blend shader that darkens the bottom texture by adding the top and
 * subtracting the top alpha. It then fades the result over the bottom by uIntensity. The three
 * overridden getters return the shader source, a tag and a display name.
 */
public final class Lambda extends RewardVideoEventListener {

    public final String handler = Lambda.class.getSimpleName();
    public final String PAGE_URL_PATH = "LinearBurnBlend";

    /**
     * For an opaque top, each channel is bottom+top-1, clamped to 0..1. For example, bottom 0.7
     * with top 0.6 gives 0.3, while bottom 0.3 with top 0.5 gives -0.2, which clamps to 0. At
     * uIntensity 0.5 the first case outputs 0.5. The blend keeps the bottom alpha. Top alpha under
     * 0.003 returns the bottom pixel.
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
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb - vec3(1.0)*top.a, vec3(0.0), vec3(1.0)), bottom.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getFragmentShader() {
        return cancelButton;
    }

    @Override
    public String getTag() {
        return handler;
    }

    @Override
    public String getName() {
        return PAGE_URL_PATH;
    }
}
