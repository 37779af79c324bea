/*
 * Supplies a GLSL ES fragment shader that screen-blends the sample from uTexture1 onto the one
 * from uTexture0, plus a filter name and a tag, through three superclass overrides. The
 * constructor fills the three final fields once and the getters only return them, so nothing
 * changes from call to call.
 */
package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Screen blend of the top texture over the bottom one, mixed by uIntensity.
 */
public final class ListUtils extends RewardVideoEventListener {

    public final String handler;
    public final String PAGE_URL_PATH;
    public final String cancelButton;

    public ListUtils() {
        // Simple class name, ListUtils, handed out by getTag.
        handler = ListUtils.class.getSimpleName();
        PAGE_URL_PATH = "ScreenBlend";
        // Screen is 1 - (1 - top)(1 - bottom) on every channel, alpha too, so for inputs in 0..1
        // it never darkens. For example, a bottom of 0.5 and top of 0.6 give 1 - 0.4 * 0.5 = 0.8,
        // and a uIntensity of 0.5 yields 0.65. Samples are read at lowp, unlike the mediump used
        // by the other blends here. A top alpha under 0.003 returns bottom as is, and the mixed
        // result is clamped to 0..1.
        cancelButton = "\n" +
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
                "                          \n" +
                "                    mediump vec4 whiteColor = vec4(1.0);\n" +
                "                    vec4 blend = whiteColor - ((whiteColor - top) * (whiteColor - bottom));\n" +
                "                    \n" +
                "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                "                            \n" +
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
