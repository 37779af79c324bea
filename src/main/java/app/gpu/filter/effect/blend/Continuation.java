package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Supplies an exclusion-style blend shader that brightens where the two textures differ and
 * darkens where they match. It fades the result over the bottom texture by uIntensity, keeping the
 * bottom alpha. Getters return the source, tag and name.
 */
public final class Continuation extends RewardVideoEventListener {

    public final String handler = Continuation.class.getSimpleName();
    public final String PAGE_URL_PATH = "ExclusionBlend";

    /**
     * For opaque pixels the formula reduces to top+bottom-2*top*bottom per channel. So bottom 0.2
     * with top 1.0 gives 0.8 (an inversion), bottom 0.5 with top 0.5 gives 0.5, and top 0.0 leaves
     * the bottom unchanged. The blend keeps the bottom alpha. A top alpha under 0.003 skips
     * blending.
     */
    public final String cancelButton = "\n" +
            "                precision mediump float;\n" +
            "                  \n" +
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
            "                               \n" +
            "                    //     Dca = (Sca.Da + Dca.Sa - 2.Sca.Dca) + Sca.(1 - Da) + Dca.(1 - Sa)\n" +
            "         \n" +
            "                    vec4 blend = vec4((top.rgb * bottom.a + bottom.rgb * top.a - 2.0 * top.rgb * bottom.rgb) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
            "                \n" +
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
    public String getTag() {
        return handler;
    }

    @Override
    public String getName() {
        return PAGE_URL_PATH;
    }
}
