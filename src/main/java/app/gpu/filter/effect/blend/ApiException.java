package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Supplies a divide-style blend shader. It divides the bottom texture by the top texture channel
 * by channel, using alpha-weighted terms, and gives the result the union of both alphas. It then
 * fades that over the bottom by uIntensity and clamps it to 0..1. The three overridden getters
 * return the shader source, a tag and a display name.
 */
public final class ApiException extends RewardVideoEventListener {

    public final String handler = ApiException.class.getSimpleName();
    public final String PAGE_URL_PATH = "DivideBlend";

    /**
     * Each colour channel is chosen on its own. When bottom/top for that channel exceeds bottom
     * alpha over top alpha, the channel becomes top.a*bottom.a; otherwise it becomes
     * bottom*top.a*top.a/top. Both branches then add top*(1-bottom.a) and bottom*(1-top.a). With
     * both pixels opaque those added terms are zero, so bottom red 0.3 over top red 0.6 gives 0.5,
     * while bottom 0.8 over top 0.4 gives 1.0. Alpha is top.a+bottom.a-top.a*bottom.a. A top alpha
     * below 0.003 returns the bottom pixel unchanged.
     */
    public final String cancelButton = "\n" +
            "                precision mediump float;\n" +
            "                 \n" +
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
            "                              \n" +
            "                    mediump float ra;\n" +
            "                    if (top.a == 0.0 || ((bottom.r / top.r) > (bottom.a / top.a)))\n" +
            "                        ra = top.a * bottom.a + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    else\n" +
            "                        ra = (bottom.r * top.a * top.a) / top.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                        \n" +
            "                    mediump float ga;\n" +
            "                    if (top.a == 0.0 || ((bottom.g / top.g) > (bottom.a / top.a)))\n" +
            "                        ga = top.a * bottom.a + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    else\n" +
            "                        ga = (bottom.g * top.a * top.a) / top.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "    \n" +
            "                    mediump float ba;\n" +
            "                    if (top.a == 0.0 || ((bottom.b / top.b) > (bottom.a / top.a)))\n" +
            "                        ba = top.a * bottom.a + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "                    else\n" +
            "                        ba = (bottom.b * top.a * top.a) / top.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "    \n" +
            "                    mediump float a = top.a + bottom.a - top.a * bottom.a;\n" +
            "       \n" +
            "                    vec4 blend = vec4(ra, ga, ba, a);\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;                    \n" +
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
