package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Blend filter whose fragment shader chooses, per pixel, between the bottom (uTexture0) and top
 * (uTexture1) color using Rec. 709 luma weights. The result's alpha is always the bottom's.
 */
public final class StringDecoder
extends RewardVideoEventListener {
    public final String handler;
    public final String cancelButton;
    public final String PAGE_URL_PATH;

    public StringDecoder() {
        // The tag is the simple class name, so renaming the class changes what getTag() returns.
        this.handler = StringDecoder.class.getSimpleName();
        this.PAGE_URL_PATH = "LighterColorBlend";
        // Where top alpha is under 0.003 the shader returns bottom untouched, so uIntensity has no
        // effect there. Top rgb is used only when bottom's luma is lower; equal luma keeps
        // bottom. Example: black bottom (luma 0.0) under pure blue top (luma 0.0722) gives blue.
        this.cancelButton = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n    \n                uniform float uIntensity;\n    \n                void main()\n                {\n                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                      \n                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n                    vec4 blend = bottom;\n                    if (dot(bottom.rgb, lum)<dot(top.rgb, lum)) {\n                        blend.rgb = top.rgb;\n                    }\n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
