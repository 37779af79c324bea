/*
 * Defines a GPU highlights filter: the same affine-transform vertex shader, plus a fragment shader
 * that adds the hightlights uniform to every RGB channel and passes alpha through.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.ListUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HighlightsFilter extends ListUtils {

  public HighlightsFilter() {
    // The map key must match the uniform name exactly as spelled in the shader source. With the
    // default of 1, a channel of 0.2 becomes 1.2.
    super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float hightlights;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4((textureColor.rgb + vec3(hightlights)), textureColor.w);\n        }\n        ", MapsKt.mutableMapOf(
                    TuplesKt.to("hightlights", Float.valueOf(1.0F))));
  }
}
