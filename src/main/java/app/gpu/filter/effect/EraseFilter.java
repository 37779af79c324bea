/*
 * Erases the source image wherever a mask is opaque. The fragment shader reads colour from
 * uTexture0 and the mask's alpha from uTexture1, each through its own texture coordinate. It then
 * scales the whole colour, alpha included, by one minus that mask alpha.
 */
package app.gpu.filter.effect;

public final class EraseFilter extends RewardVideoEventListener {

    /**
     * Holds the simple class name, which getKey returns.
     */
    public final String handler = EraseFilter.class.getSimpleName();
    public final String PAGE_URL_PATH = "Erase";
    /**
     * A mask alpha of 1 makes the pixel fully transparent, and 0.25 keeps 75% of every channel.
     * The clamp then caps each channel at the source alpha.
     */
    public final String cancelButton = "" +
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            varying vec2 vTextureCoord1;\n" +
            "        \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                float erase = texture2D(uTexture1, vTextureCoord1).a;\n" +
            "                \n" +
            "                vec4 colorFinal = color*(1.0-erase);\n" +
            "                \n" +
            "                colorFinal = clamp(colorFinal, vec4(0.0), vec4(color.a));\n" +
            "        \n" +
            "                gl_FragColor = colorFinal;\n" +
            "            }\n" +
            "        ";

    public EraseFilter() {
    }

    @Override
    public String getFragmentShader() {
        return cancelButton;
    }

    @Override
    public String getName() {
        return PAGE_URL_PATH;
    }

    @Override
    public String getKey() {
        return handler;
    }
}
