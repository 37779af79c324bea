/*
 * Draws a fixed grey checkerboard and ignores any input texture. The vertex shader only passes
 * aPosition through, and the fragment shader picks each colour from the pixel's window position.
 * getCacheDir and getFragmentShader therefore supply the two halves of one program.
 */
package app.gpu.filter.effect;

public class AdConfig extends TextListener {

    /**
     * Holds the class's simple name, "AdConfig", which getKey returns.
     */
    public final String PREF_RECORDS_KEY = AdConfig.class
            .getSimpleName();
    /**
     * The display name that getName returns.
     */
    public final String KEY_PREFIX = "GroundTile";
    /**
     * Declares no varyings, so the fragment stage gets nothing interpolated and has to rely on
     * gl_FragCoord.
     */
    public final String CACHE_DIR_NAME = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            attribute vec4 aPosition;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_Position = aPosition;\n" +
            "            }\n" +
            "        ";
    /**
     * The squares repeat every 72 pixels and each is 36 pixels wide. At (10,10) both remainders
     * are at most 36, which gives the lighter 248 grey. At (40,10) rx is over 36 but ry is not,
     * which gives the 218 grey.
     */
    public final String TEMPLATE_KEY = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec2 xy = gl_FragCoord.xy;\n" +
            "                vec4 finalColor = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "                vec4 color0 = vec4(vec3(248.0/255.0), 1.0);\n" +
            "                vec4 color1 = vec4(vec3(218.0/255.0), 1.0);\n" +
            "                float rx = mod(xy.x, 72.0);\n" +
            "                float ry = mod(xy.y, 72.0);\n" +
            "                if ((rx<=36.0 && ry<=36.0) || (rx>=36.0&& ry>=36.0)) {\n" +
            "                    finalColor = color0;\n" +
            "                } else {\n" +
            "                    finalColor = color1;\n" +
            "                }\n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

    public AdConfig() {
    }

    @Override
    public String getFragmentShader() {
        return TEMPLATE_KEY;
    }

    @Override
    public String getName() {
        return KEY_PREFIX;
    }

    // returns the vertex shader source
    @Override
    public String getCacheDir() {
        return CACHE_DIR_NAME;
    }

    @Override
    public String getKey() {
        return PREF_RECORDS_KEY;
    }
}
