/*
 * Supplies a GLSL fragment shader that draws the uTexture1 texel (top) over the uTexture0 texel
 * (bottom), through the getTag, getName and getFragmentShader overrides. All three strings are
 * final and set in the constructor, and each getter returns its field unchanged.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

public final class BitmapTransitionView
extends RewardVideoEventListener {
    public final String handler;
    public final String cancelButton;
    public final String PAGE_URL_PATH;

    public BitmapTransitionView() {
        this.handler = BitmapTransitionView.class.getSimpleName();
        this.PAGE_URL_PATH = "NormalBlend";
        // The shader treats rgb as premultiplied by alpha and computes blend = top + bottom * (1 -
        // top.a). Where top alpha is under 0.003, bottom passes through unchanged. For example,
        // top (0.5,0,0,0.5) over opaque blue gives (0.5,0,0.5,1), and uIntensity 0.5 yields
        // (0.25,0,0.75,1).
        this.cancelButton = "\n            precision mediump float;\n                \n            varying highp vec2 vTextureCoord0;\n            varying highp vec2 vTextureCoord1;\n    \n            uniform sampler2D uTexture0;\n            uniform sampler2D uTexture1;\n    \n            uniform float uIntensity;\n    \n            void main()\n            {\n                lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n    \n                if (0.003 > top.a) {\n                    gl_FragColor = bottom;\n                    return;\n                }\n    \n                vec4 blend;\n                blend.rgb = top.rgb + bottom.rgb * (1.0 - top.a);\n                blend.a = top.a + bottom.a * (1.0 - top.a);\n    \n                vec4 final = mix(bottom, blend, uIntensity);\n                final  = clamp(final, vec4(0.0), vec4(1.0));\n    \n                gl_FragColor = final;\n            }\n            ";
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
