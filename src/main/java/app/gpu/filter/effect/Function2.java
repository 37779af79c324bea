/*
 * Supplies a GLSL fragment shader that combines a colour texture with a mask texture in one of two
 * ways, picked by the integer uniform uType. Three overridden getters hand the shader source, a
 * tag and a display name to the superclass.
 */
package app.gpu.filter.effect;

public final class Function2 extends RewardVideoEventListener {

    public final String handler = Function2.class.getSimpleName();
    public final String PAGE_URL_PATH = "Mask";

    /**
     * uType 1 scales every channel of the colour by the mask alpha, so colour (0.8,0.4,0.2,1.0)
     * with mask alpha 0.5 gives (0.4,0.2,0.1,0.5). uType 0 first multiplies the mask by the colour
     * alpha, then mixes the colour toward the mask by the resulting alpha. Any other uType outputs
     * transparent black.
     */
    public final String cancelButton = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "            uniform int uType;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "        \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec4 mask = texture2D(uTexture1, vTextureCoord1);\n" +
            "                \n" +
            "                mediump vec4 colorFinal = vec4(0.0);\n" +
            "                if (1 == uType) {\n" +
            "                    colorFinal = color*mask.a;\n" +
            "                }\n" +
            "                else if (0 == uType) {\n" +
            "                    mask.rgba *= color.a;\n" +
            "                    colorFinal = mix(color, mask, mask.a);\n" +
            "                }\n" +
            "                colorFinal = clamp(colorFinal, vec4(0.0), vec4(1.0));\n" +
            "        \n" +
            "                gl_FragColor = colorFinal;\n" +
            "\n" +
            "            }\n" +
            "        ";

    @Override
    public String getFragmentShader() {
        return cancelButton;
    }

    /**
     * The tag comes from getSimpleName when the field is initialised, so renaming the class
     * changes it while getName stays fixed.
     */
    @Override
    public String getTag() {
        return handler;
    }

    @Override
    public String getName() {
        return PAGE_URL_PATH;
    }
}
