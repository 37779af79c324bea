/*
 * Defines a darken-style GLSL fragment shader on the uTexture0 (bottom) and uTexture1 (top)
 * textures and exposes it through getFragmentShader. getName supplies a fixed name and getTag the
 * simple class name; all three strings are final and set once.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

public final class Toaster
extends RewardVideoEventListener {
    public final String handler;
    public final String cancelButton;
    public final String PAGE_URL_PATH;

    public Toaster() {
        this.handler = Toaster.class.getSimpleName();
        this.PAGE_URL_PATH = "DarkenBlend";
        // The shader takes the per-channel minimum of top*bottom.a and bottom*top.a, then adds the
        // premultiplied cross terms and keeps bottom.a. With opaque pixels, top.r 0.4 and bottom.r
        // 0.6 give 0.4, and uIntensity 0.5 yields 0.5. Where top alpha is under 0.003, bottom is
        // returned unchanged.
        this.cancelButton = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n        \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                            \n                    vec4 blend = vec4(min(top.rgb * bottom.a, bottom.rgb * top.a) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n                \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                    \n                    gl_FragColor = final;\n                }\n                ";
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
