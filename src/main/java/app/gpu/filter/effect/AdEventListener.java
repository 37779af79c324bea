/*
 * Changes colour saturation by blending each texel between its luminance grey and its original
 * colour, with uSaturation as the blend factor. getFragmentShader supplies the source, and getName
 * and getKey identify the filter.
 */
package app.gpu.filter.effect;

public final class AdEventListener extends Layer {

    /**
     * Holds the simple class name, which getKey returns.
     */
    public final String KEY_BUILDER = AdEventListener.class
            .getSimpleName();
    public final String handler = "Saturation";
    /**
     * Luminance is a weighted sum that favours green. A uSaturation of 0 gives pure grey, 1 gives
     * the original, and values above 1 push colours away from grey, which the clamp keeps within
     * 0..1. For pure red (1,0,0) at 0.5, lum is 0.2125, so r becomes 0.60625 and g and b become
     * 0.10625.
     */
    public final String PAGE_URL_PATH = "\n" +
            "            precision mediump float;\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uSaturation;\n" +
            "            \n" +
            "            const mediump vec3 lumWeight = vec3(0.2125, 0.7154, 0.0721);\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec4 finalColor = color;\n" +
            "                \n" +
            "                mediump float lum = dot(finalColor.rgb, lumWeight);\n" +
            "                finalColor.rgb = mix(vec3(lum), color.rgb, uSaturation);\n" +
            "\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
            "\n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";
    public AdEventListener() {
    }

    @Override
    public String getFragmentShader() {
        return PAGE_URL_PATH;
    }

    @Override
    public String getName() {
        return handler;
    }

    @Override
    public String getKey() {
        return KEY_BUILDER;
    }
}
