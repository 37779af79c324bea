/*
 * Produces a glitch by shifting texture lookups sideways inside two thin horizontal bands, whose
 * heights move with uOffset. Everything outside the bands samples normally. The shift is measured
 * in texels through uWidth, and alpha is read at the unshifted coordinate so the image's outline
 * stays in place.
 */
package app.gpu.filter.effect;

public final class MediaItem2 extends Layer {

    /**
     * Holds the simple class name, which getKey returns.
     */
    public final String KEY_BUILDER = MediaItem2.class
            .getSimpleName();
    public final String handler = "GlitchB";
    /**
     * Band one is centred at 0.1*uOffset and band two at 0.1+0.9*uOffset, each reaching 0.01 to
     * either side. For uOffset 0.5 they span 0.04-0.06 and 0.54-0.56. A row is shifted only if it
     * lies between band one's lower edge and band two's upper edge, and then only if it is inside
     * one of the bands, so rows between the bands stay unchanged. At a band centre the cosine is
     * 1, giving a shift of 4/uWidth, or four texels.
     */
    public final String PAGE_URL_PATH = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uWidth;\n" +
            "            uniform mediump float uOffset;\n" +
            "\n" +
            "            vec4 shake( vec2 tc)\n" +
            "            {\n" +
            "                float pos = 0.0 + uOffset*0.1;\n" +
            "                float bandW = 0.01;    //band width\n" +
            "                vec3 bounds1 = vec3(pos-bandW, pos+bandW, pos);     // band1\n" +
            "                pos = 0.1 + uOffset*0.9;\n" +
            "                vec3 bounds2 = vec3(pos-bandW, pos+bandW, pos);     // band2\n" +
            "\n" +
            "                float texelSize = 1.0/uWidth;\n" +
            "                if (tc.y > bounds1.x && tc.y < bounds2.y)\n" +
            "                {\n" +
            "                    if (tc.y < bounds1.y)\n" +
            "                    {\n" +
            "                        tc.x += texelSize * (cos(abs(tc.y - bounds1.z) * 157.08)) * 4.0;\n" +
            "                    }\n" +
            "                    else if (tc.y > bounds2.x)\n" +
            "                    {\n" +
            "                        tc.x += texelSize * (cos(abs(tc.y - bounds2.z) * 157.08)) * 4.0;\n" +
            "                    }\n" +
            "                }\n" +
            "                vec4 resultColor = texture2D(uTexture0, tc);\n" +
            "    \n" +
            "                resultColor.a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "                return resultColor;\n" +
            "            }\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_FragColor = shake(vTextureCoord0);\n" +
            "            }\n" +
            "        ";
    public MediaItem2() {}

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
