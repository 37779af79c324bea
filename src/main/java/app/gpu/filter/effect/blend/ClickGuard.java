/*
 * Provides a GLSL fragment shader for an overlay-style blend of the uTexture1 texel (top) onto the
 * uTexture0 texel (bottom), exposed through the getTag, getName and getFragmentShader overrides.
 * The three strings are set once in the constructor. The tag comes from the class's simple name,
 * so it follows any rename of the class.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

public final class ClickGuard
extends RewardVideoEventListener {
    public final String handler;
    public final String cancelButton;
    public final String PAGE_URL_PATH;

    public ClickGuard() {
        this.handler = ClickGuard.class.getSimpleName();
        this.PAGE_URL_PATH = "OverlayBlend";
        // Each channel picks its branch from bottom. Where 2*bottom < bottom.a, the shader uses
        // 2*top*bottom, otherwise a screen-like term; both branches add the cross terms
        // top*(1-bottom.a) and bottom*(1-top.a). With opaque pixels, bottom.r 0.2 and top.r 0.5
        // give 0.2, while bottom.r 0.8 and top.r 0.5 give 1 - 2*0.2*0.5 = 0.8. Alpha stays
        // bottom.a. Texels with top alpha under 0.003 pass bottom through, and uIntensity 0
        // returns bottom.
        this.cancelButton = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                               \n                    mediump float ra;\n                    if (2.0 * bottom.r < bottom.a) {\n                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    } else {\n                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    }\n         \n                    mediump float ga;\n                    if (2.0 * bottom.g < bottom.a) {\n                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    } else {\n                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    }\n         \n                    mediump float ba;\n                    if (2.0 * bottom.b < bottom.a) {\n                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    } else {\n                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    }\n         \n                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
