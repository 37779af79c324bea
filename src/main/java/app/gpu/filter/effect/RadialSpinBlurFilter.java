/*
 * Spin-blurs an image around a centre given in pixels. Each fragment is converted to pixel space
 * and turned into an angle and a radius about uImageCenterX and uImageCenterY. It is then replaced
 * by the average of samples taken along the arc at that radius. Points far from the centre sweep a
 * longer arc, so the blur grows outward and vanishes at the centre.
 */
package app.gpu.filter.effect;

public final class RadialSpinBlurFilter extends Layer {

    /**
     * Holds the simple class name, which getKey returns.
     */
    public final String key = RadialSpinBlurFilter.class.getSimpleName();
    public final String name = "RadialSpinBlur";
    /**
     * The loop takes 51 samples while 0.02*k runs from 0 to 1, sweeping the angle from alpha-phi
     * to alpha+phi, where phi is 0.25*uBlurSize radians. For uBlurSize 1 that is ±0.25 rad in 0.01
     * rad steps, which at a radius of 200 pixels covers a 100-pixel arc. The sum is divided by 51,
     * colour is renormalised by the averaged alpha only when that alpha is positive, and the pixel
     * keeps its own alpha.
     */
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uBlurSize;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uImageCenterX;\n" +
            "            uniform float uImageCenterY;\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                vec2 originImageCenter = vec2(uImageCenterX, uImageCenterY);\n" +
            "                vec2 originDelta = originXY - originImageCenter; \n" +
            "                float originAlpha = atan(originDelta.y, originDelta.x); \n" +
            "                float originLen = length(originDelta);\n" +
            "                float phi = 0.25*uBlurSize;\n" +
            "                for (int i=0; i<=50; i++) {\n" +
            "                    float k = float(i); \n" +
            "                    float originBeta = originAlpha + mix(-phi, phi, 0.02*k); \n" +
            "                    vec2 newOriginXY = originImageCenter + originLen*vec2(cos(originBeta), sin(originBeta));\n" +
            "                    sum += texture2D(uTexture0, newOriginXY/originWH);\n" +
            "                } \n" +
            "                sum /= 51.0;\n" +
            "                if (sum.a > 0.0) sum.rgb = color.a*sum.rgb/sum.a; \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
            "            }\n" +
            "        ";
    public RadialSpinBlurFilter() {}

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getKey() {
        return key;
    }
}
