package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Supplies a lighten-style blend shader. It takes the per-channel maximum of the bottom and top
 * textures and fades that result over the bottom texture by the uIntensity uniform. Getters expose
 * the source, tag and name.
 */
public final class AdConfig extends RewardVideoEventListener {

    public final String handler = AdConfig.class.getSimpleName();
    public final String PAGE_URL_PATH = "LightenBlend";

    /**
     * When the top alpha is below 0.003, the bottom pixel passes through unchanged. Otherwise max
     * also applies to alpha. For example, bottom (0.2,0.6,0.4,1) with top (0.5,0.3,0.4,1) at
     * uIntensity 0.5 gives blend (0.5,0.6,0.4,1) and output (0.35,0.6,0.4,1). uIntensity 0 returns
     * the bottom pixel and 1 returns the full maximum.
     */
    public final String cancelButton = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "    \n" +
            "                    vec4 blend = max(bottom, top);\n" +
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
