/*
 * Carries the GLSL source for a hard-light style blend of the uTexture1 texel (top) onto the
 * uTexture0 texel (bottom). getFragmentShader hands it out, getName gives a fixed name and getTag
 * gives the simple class name. Like the other shader classes here, it keeps no state beyond three
 * final strings set in the constructor.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

public final class MenuActionListener
extends RewardVideoEventListener {
    public final String handler;
    public final String cancelButton;
    public final String PAGE_URL_PATH;

    public MenuActionListener() {
        this.handler = MenuActionListener.class.getSimpleName();
        this.PAGE_URL_PATH = "HardLightBlend";
        // The shader uses the same two formulas as ClickGuard's, but the top channel chooses the
        // branch. When 2*top < top.a it uses 2*top*bottom plus the cross terms, otherwise the
        // screen-like term. With opaque pixels and bottom.r 0.6, top.r 0.3 gives 0.36 and top.r
        // 0.7 gives 1 - 2*0.4*0.3 = 0.76. Alpha stays bottom.a, texels with top alpha under 0.003
        // return bottom, and the result mixed by uIntensity is clamped to [0, 1].
        this.cancelButton = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n    \n                uniform float uIntensity;\n    \n    \n                const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n    \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                          \n                    highp float ra;\n                    if (2.0 * top.r < top.a) {\n                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    } else {\n                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    }\n         \n                    highp float ga;\n                    if (2.0 * top.g < top.a) {\n                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    } else {\n                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    }\n         \n                    highp float ba;\n                    if (2.0 * top.b < top.a) {\n                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    } else {\n                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    }\n         \n                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
    }

    @Override
    public String getTag() {
        return this.handler;
    }

    @Override
    public String getName() {
        return this.PAGE_URL_PATH;
    }

    @Override
    public String getFragmentShader() {
        return this.cancelButton;
    }
}
