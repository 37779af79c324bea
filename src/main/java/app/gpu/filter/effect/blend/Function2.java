/*
 * Supplies a GLSL ES fragment shader that multiply-blends the sample from uTexture1 onto the one
 * from uTexture0, along with a filter name and a tag, through three superclass overrides. All
 * three values are set once in the constructor and returned unchanged by the getters.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Multiply blend of the top texture over the bottom one, mixed by uIntensity.
 */
public final class Function2 extends RewardVideoEventListener {

    public final String handler;
    public final String PAGE_URL_PATH;
    public final String cancelButton;

    public Function2() {
        // Runtime simple name, Function2, returned by getTag.
        handler = Function2.class.getSimpleName();
        PAGE_URL_PATH = "MultiplyBlend";
        // The blend works on all four channels, alpha included, adding each layer's uncovered
        // share to their product. For example, an opaque bottom of 0.5 and top of 0.6 give 0.3 + 0
        // + 0 = 0.3, and a uIntensity of 0.5 mixes that to 0.4. Pixels whose top alpha is under
        // 0.003 skip all this and pass bottom through, and the final value is clamped to 0..1.
        cancelButton = "\n" +
                "                precision mediump float;\n" +
                "                \n" +
                "                uniform sampler2D uTexture0;\n" +
                "                uniform sampler2D uTexture1;\n" +
                "    \n" +
                "                varying highp vec2 vTextureCoord0;\n" +
                "                varying highp vec2 vTextureCoord1;\n" +
                "    \n" +
                "                uniform float uIntensity;\n" +
                "    \n" +
                "                void main()\n" +
                "                {\n" +
                "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                "\n" +
                "                    if (0.003 > top.a) {\n" +
                "                        gl_FragColor = bottom;\n" +
                "                        return;\n" +
                "                    }\n" +
                "                                \n" +
                "                    vec4 blend = bottom*top + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                    \n" +
                "                    gl_FragColor = final;\n" +
                "                }\n" +
                "                ";
    }

    @Override
    public String getFragmentShader() {
        return cancelButton;
    }

    @Override
    public String getFilterName() {
        return PAGE_URL_PATH;
    }

    @Override
    public String getTag() {
        return handler;
    }
}
