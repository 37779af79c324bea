package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Supplies a hard-mix blend shader that pushes each colour channel of the overlap to either zero
 * or the combined alpha. It adds the parts of each layer not covered by the other, then fades the
 * result over the bottom texture by uIntensity. Getters return the source, tag and name.
 */
public final class MediaItem2 extends RewardVideoEventListener {

    public final String handler = MediaItem2.class.getSimpleName();
    public final String PAGE_URL_PATH = "HardMixBlend";

    /**
     * The shader forms sum = bottom*top.a + top*bottom.a and a = bottom.a*top.a for each channel,
     * and each channel becomes a when the sum reaches a, else 0. Because the test is >=, a sum
     * exactly equal to a also snaps up. With both layers opaque this means bottom+top >= 1 gives
     * 1; for example, bottom (0.6,0.3,0.5) with top (0.5,0.4,0.5) sums to (1.1,0.7,1.0) and yields
     * (1,0,1). The terms top*(1-bottom.a) and bottom*(1-top.a) are added after the clamp, and the
     * alpha stays that of the bottom layer. A top alpha under 0.003 skips blending entirely.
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
            "                                          \n" +
            "                    highp vec3 sum = bottom.rgb*top.a + top.rgb*bottom.a;\n" +
            "                    highp float a = bottom.a*top.a;\n" +
            "                    highp float r;\n" +
            "                    if (sum.r >= a) {\n" +
            "                        r = a;\n" +
            "                    } else {\n" +
            "                        r = 0.0;\n" +
            "                    }\n" +
            "                    highp float g;\n" +
            "                    if (sum.g >= a) {\n" +
            "                        g = a;\n" +
            "                    } else {\n" +
            "                        g = 0.0;\n" +
            "                    }\n" +
            "                    highp float b;\n" +
            "                    if (sum.b >= a) {\n" +
            "                        b = a;\n" +
            "                    } else {\n" +
            "                        b = 0.0;\n" +
            "                    }\n" +
            "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "\n" +
            "                    vec4 blend = vec4(rgb, bottom.a);\n" +
            "\n" +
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
