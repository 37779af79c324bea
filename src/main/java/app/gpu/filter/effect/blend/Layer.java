/*
 * Holds a GLSL fragment shader that combines a top texel from uTexture1 with a bottom texel from
 * uTexture0 by a pin-light rule. getFragmentShader returns it, getName returns a fixed name and
 * getTag returns the class's simple name. All three strings are final and set once in the
 * constructor.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

public final class Layer
extends RewardVideoEventListener {
    public final String handler;
    public final String cancelButton;
    public final String PAGE_URL_PATH;

    public Layer() {
        this.handler = Layer.class.getSimpleName();
        this.PAGE_URL_PATH = "PinLightBlend";
        // Per channel, when top is above half its alpha the shader keeps the larger of
        // bottom*top.a and bottom.a*(2*top - top.a); otherwise it keeps the smaller of
        // bottom*top.a and bottom.a*2*top. With opaque pixels and bottom.r 0.3, top.r 0.9 gives
        // max(0.3, 0.8) = 0.8 and top.r 0.1 gives min(0.3, 0.2) = 0.2. That value is clamped to
        // [0, top.a] before the cross terms are added, and alpha stays bottom.a.
        this.cancelButton = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                      \n                    highp float r;\n                    if (2.0*top.r > top.a) {\n                        r = max(bottom.r*top.a, bottom.a*(2.0*top.r - top.a));\n                    } else {\n                        r = min(bottom.r*top.a, bottom.a*(2.0*top.r));\n                    }\n                    highp float g;\n                    if (2.0*top.g > top.a) {\n                        g = max(bottom.g*top.a, bottom.a*(2.0*top.g - top.a));\n                    } else {\n                        g = min(bottom.g*top.a, bottom.a*(2.0*top.g));\n                    }\n                    highp float b;\n                    if (2.0*top.b > top.a) {\n                        b = max(bottom.b*top.a, bottom.a*(2.0*top.b - top.a));\n                    } else {\n                        b = min(bottom.b*top.a, bottom.a*(2.0*top.b));\n                    }\n                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(top.a)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n                    vec4 blend = vec4(rgb, bottom.a);\n\n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
