/*
 * Supplies a GLSL fragment shader that samples a bottom texture (uTexture0) and a top texture
 * (uTexture1). It combines each color channel with a two-branch formula on premultiplied values,
 * then mixes the result back toward the bottom by uIntensity. The class holds three constant
 * strings and returns them through its three overridden getters, which do no other work and need
 * no call order.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Vivid light blend of the top texture over the bottom one.
 */
public final class AdCacheManager extends RewardVideoEventListener {
    /**
     * Holds the simple class name, so renaming the class changes what getHandler returns.
     */
    public final String handler = AdCacheManager.class.getSimpleName();
    /**
     * Fixed label returned by getName; unlike handler, it does not follow the class name.
     */
    public final String PAGE_URL_PATH = "VividLightBlend";
    /**
     * A pixel whose top alpha is below 0.003 returns bottom unchanged, whatever uIntensity is.
     * Each channel picks its branch by comparing 2*top with top.a. With both textures opaque,
     * top.r 0.25 and bottom.r 0.75 take the first branch: 0.75 - 0.25*0.5/0.5 = 0.5. Top.r 0.75
     * and bottom.r 0.3 take the second: 0.3 + 0.3*0.5/0.5 = 0.6. The inner clamp bounds the
     * overlap term to [0, top.a] before the non-overlap terms are added, and alpha stays bottom.a.
     */
    public final String cancelButton = "\n" +
            "                precision mediump float;\n" +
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
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                      \n" +
            "                    highp float ra;\n" +
            "                    if (2.0 * top.r <= top.a) {\n" +
            "                        ra = clamp(bottom.r*top.a - (bottom.a - bottom.r)*top.a * (top.a - 2.0*top.r) / (2.0*top.r), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ra = clamp(bottom.r*top.a + (bottom.r*top.a*(2.0*top.r-top.a))/(2.0*top.a-2.0*top.r), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    highp float ga;\n" +
            "                    if (2.0 * top.g <= top.a) {\n" +
            "                        ga = clamp(bottom.g*top.a  - (bottom.a - bottom.g)*top.a * (top.a - 2.0*top.g) / (2.0*top.g), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ga = clamp(bottom.g*top.a  + (bottom.g*top.a*(2.0*top.g-top.a))/(2.0*top.a-2.0*top.g), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    highp float ba;\n" +
            "                    if (2.0 * top.b <= top.a) {\n" +
            "                        ba = clamp(bottom.b*top.a - (bottom.a - bottom.b)*top.a * (top.a - 2.0*top.b) / (2.0*top.b), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ba = clamp(bottom.b*top.a + (bottom.b*top.a*(2.0*top.b-top.a))/(2.0*top.a-2.0*top.b), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * Returns the stored source as is, the same string on every call.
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
