/*
 * Blends the image in uTexture0 toward a second image in uTexture1, using a mask shaped by uShape.
 * A value of 1 gives a circle around (uCenterX, uCenterY), 2 gives a straight line through that
 * point at uDegree degrees, and any other value gives a mask of 1 everywhere. Distances are in
 * pixels, because texture coordinates are scaled by uWidth and uHeight. Near the shape the first
 * image is kept and farther out the second replaces it. When uTest is 1, the kept area is painted
 * green instead.
 */
package app.gpu.filter.effect;

public final class ShapeFilter extends RewardVideoEventListener {

    /**
     * Holds the simple class name, which getKey returns.
     */
    public final String key = ShapeFilter.class.getSimpleName();
    public final String name = "Shape";
    /**
     * The smoothstep from 0.9*uRadius to 1.1*uRadius makes the mask rise from 0 to 1 across the
     * shape's edge. With uRadius 100, a pixel at distance 90 keeps the first image, one at 100 is
     * a half-and-half blend, and one at 110 shows the second image. For the line, (A, B) = (sin,
     * -cos) is a unit normal and C makes the line pass through the centre, so |Ax+By+C| is the
     * perpendicular distance and uRadius acts as half the band's width.
     */
    public final String fragmentShader = "" +
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uCenterX;\n" +
            "            uniform float uCenterY;\n" +
            "            uniform float uRadius;\n" +
            "            uniform float uDegree;\n" +
            "            uniform int uShape;\n" +
            "            uniform int uTest;\n" +
            "\n" +
            "            float checkNeed() {\n" +
            "                float need = 1.0;\n" +
            "                if (1 == uShape) { // circle\n" +
            "                    vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                    vec2 originXY = originWH*vTextureCoord0.xy;\n" +
            "                    vec2 originC = vec2(uCenterX, uCenterY);\n" +
            "                    float d = distance(originXY, originC);\n" +
            "                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n" +
            "                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n" +
            "                } else if (2 == uShape) { // line\n" +
            "                    vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                    vec2 originXY = originWH*vTextureCoord0.xy;\n" +
            "                    vec2 originC = vec2(uCenterX, uCenterY);\n" +
            "                    float rad = radians(uDegree);\n" +
            "                    float s = sin(rad);\n" +
            "                    float c = cos(rad);\n" +
            "                    float A = s;\n" +
            "                    float B = -c;\n" +
            "                    float C = c*originC.y - s*originC.x;\n" +
            "                    float d = abs(A*originXY.x + B*originXY.y + C);\n" +
            "                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n" +
            "                    need = smoothstep(uRadius * 0.9 ,"
            + "uRadius * 1.1 , d);\n" +
            "                }\n" +
            "                return need;\n" +
            "            }\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color0 = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > color0.a) {\n" +
            "                    gl_FragColor = color0;\n" +
            "                    return;\n" +
            "                }\n" +
            "                float need = checkNeed();\n" +
            "                if (0.01 > need) {\n" +
            "                    if (1 != uTest) {\n" +
            "                        gl_FragColor = color0;\n" +
            "                    } else {\n" +
            "                        gl_FragColor = vec4(0.0, color0.a, 0.0, color0.a);\n" +
            "                    }\n" +
            "                    return;\n" +
            "                }\n" +
            "\n" +
            "                vec4 color1 = texture2D(uTexture1, vTextureCoord1);\n" +
            "                color1.rgb = color1.a > 0.0 ? color0.a*color1.rgb/color1.a : vec3(0.0); \n" +
            "                color1.a = color0.a;\n" +
            "                vec4 finalColor = mix(color0, color1, need);\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(color0.a));    \n" +
            "                \n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

    public ShapeFilter() {
    }

    /**
     * In the returned shader, pixels with alpha under 0.03 pass through unchanged, and so does the
     * source wherever the mask is below 0.01. Before mixing, the second image's colour is rescaled
     * to the source alpha, and it falls to black where its own alpha is 0.
     */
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
