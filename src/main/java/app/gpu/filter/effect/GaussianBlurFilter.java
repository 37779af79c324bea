/*
 * Blurs an image along one direction per pass with a seven-tap weighted kernel. The direction and
 * spacing come from uWidthStep and uHeightStep, both scaled by uBlurSize, so a zero in one of them
 * gives a purely horizontal or purely vertical pass. Each output pixel keeps its own alpha, and
 * nearly transparent pixels are left untouched.
 */
package app.gpu.filter.effect;

public final class GaussianBlurFilter extends Layer {

    /**
     * Holds the simple class name, which getKey returns.
     */
    public final String KEY_BUILDER  = GaussianBlurFilter.class.getSimpleName();
    /**
     * The display name that getName returns.
     */
    public final String handler = "GaussianBlur";
    /**
     * Taps sit at -6, -2, -1, 0, 1, 2 and 6 steps with weights 0.05, 0.10, 0.15, 0.40, 0.15, 0.10
     * and 0.05, which sum to 1.0. With uWidthStep 0.001, uHeightStep 0 and uBlurSize 2, the step
     * is 0.002, so the outer taps land 0.012 to either side. Pixels with alpha under 0.03 return
     * early. The summed rgb is divided by the blurred alpha and rescaled by the source alpha, so
     * transparent neighbours do not dilute the colour. The clamp keeps every channel at or below
     * that alpha.
     */
    public final String PAGE_URL_PATH = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform float uWidthStep;\n" +
            "            uniform float uHeightStep;\n" +
            "            uniform float uBlurSize;\n" +
            "\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > color.a) {\n" +
            "                    gl_FragColor = color;\n" +
            "                    return;\n" +
            "                }\n" +
            "                \n" +
            "                vec2 blurCoordinates[7];\n" +
            "                vec2 texel = vec2(uWidthStep, uHeightStep)*uBlurSize;\n" +
            "                blurCoordinates[0] = vTextureCoord0.xy + texel*vec2(-6.0);\n" +
            "                blurCoordinates[1] = vTextureCoord0.xy + texel*vec2(-2.0);\n" +
            "                blurCoordinates[2] = vTextureCoord0.xy + texel*vec2(-1.0);\n" +
            "                blurCoordinates[3] = vTextureCoord0.xy;\n" +
            "                blurCoordinates[4] = vTextureCoord0.xy + texel*vec2(1.0);\n" +
            "                blurCoordinates[5] = vTextureCoord0.xy + texel*vec2(2.0);\n" +
            "                blurCoordinates[6] = vTextureCoord0.xy + texel*vec2(6.0);\n" +
            "\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                sum += texture2D(uTexture0, blurCoordinates[0]) * 0.05; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[1]) * 0.10; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[2]) * 0.15; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[3]) * 0.40; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[4]) * 0.15; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[5]) * 0.10; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[6]) * 0.05;\n" +
            "\n" +
            "                sum.rgb = color.a*sum.rgb/sum.a; \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
            "            }\n" +
            "        ";
    public GaussianBlurFilter() {}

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
