/*
 * Supplies a GLSL fragment shader that brightens or darkens an image, with the name Brightness and
 * a class-derived key, through three getters that return the final fields.
 */
package app.gpu.filter.effect;

public final class RendererBean extends ImageFilter {
  public final String KEY_BUILDER = RendererBean.class.getSimpleName();
  public final String handler = "Brightness";

  /**
   * uBrightness is scaled by alpha before it is added, treating colors as premultiplied, and then
   * every channel is clamped to 0..1; rgb 0.5 with alpha 0.8 and uBrightness 0.25 gives 0.7.
   */
  public final String PAGE_URL_PATH = "\n" +
      "            precision mediump float;\n" +
      "            \n" +
      "            varying highp vec2 vTextureCoord0;\n" +
      "\n" +
      "            uniform sampler2D uTexture0;\n" +
      "            uniform mediump float uBrightness;\n" +
      "            \n" +
      "            void main()\n" +
      "            {\n" +
      "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
      "                mediump vec4 finalColor = color;\n" +
      "                finalColor.rgb += uBrightness*finalColor.a;\n" +
      "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
      "                \n" +
      "                gl_FragColor = finalColor;\n" +
      "            }\n" +
      "        ";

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
