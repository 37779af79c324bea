package app.gpu.filter.effect.blend;

import app.gpu.filter.effect.RewardVideoEventListener;

/**
 * Blend that picks one of the two colors by comparing their luminance.
 */
public final class DarkerColorBlendFilter extends RewardVideoEventListener {
    /**
     * Simple class name; renaming the class changes this value.
     */
    public final String tag = DarkerColorBlendFilter.class.getSimpleName();
    public final String name = "DarkerColorBlend";
    /**
     * Luminance uses Rec. 709 weights, which sum to 1. The top rgb replaces the bottom only when
     * its luminance is strictly lower, so ties keep bottom: bottom (0,1,0) scores 0.7152 and top
     * (1,0,0) scores 0.2126, so top wins. Alpha is always bottom.a, and uIntensity mixes between
     * bottom and the chosen color before clamping.
     */
    public final String fragmentShader =  "\n" +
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
            "                      \n" +
            "                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n" +
            "                    vec4 blend = bottom;\n" +
            "                    if (dot(bottom.rgb, lum)>dot(top.rgb, lum)) {\n" +
            "                        blend.rgb = top.rgb;\n" +
            "                    }\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getHandler() {
        return tag;
    }
}
