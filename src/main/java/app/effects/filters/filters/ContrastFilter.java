/*
 * Defines a GPU contrast filter: a vertex shader maps positions and texture coordinates through
 * two affine 3x3 matrices, and a fragment shader scales each colour channel's distance from
 * mid-grey by filter_contrast while keeping alpha.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.ListUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ContrastFilter extends ListUtils {
    public ContrastFilter() {
        // The uniform defaults to 1, which leaves colours unchanged; at 2, a channel of 0.75
        // becomes (0.75-0.5)*2+0.5 = 1.0.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float filter_contrast;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * filter_contrast + vec3(0.5)), textureColor.w);\n        }\n        ", MapsKt.mutableMapOf(TuplesKt.to("filter_contrast",
            Float.valueOf(1.0F))));
    }
}
