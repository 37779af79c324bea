/*
 * Applies a tone curve on the GPU. The fragment shader reads each colour channel, looks that value
 * up along row zero of a curve texture, and keeps only the matching channel of the result, so red
 * maps through the curve's red, and so on. The curve comes from a bitmap passed to setGradient,
 * which is turned into a texture handler either right away or lazily by getOrCreateHandler. The
 * sampler's uniform location is found once, in the constructor, and getTextureId reports it only
 * when the lookup succeeded.
 */
package app.effects.filters.filters;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.effects.filters.mesh.AlbumViewHolder;
import app.effects.filters.mesh.ListUtils;

public final class StringDecoder extends ListUtils {

    /**
     * Latest curve bitmap; lazy texture creation reads it when no texture exists yet.
     */
    public Bitmap SUBSTITUTE_KEY_BUILDER;

    /**
     * Texture built from the current curve bitmap; null until a bitmap is set and a texture is
     * requested or replaced.
     */
    public AlbumViewHolder texture;

    /**
     * Holds -1, OpenGL's value for a uniform that is not found, until the constructor stores the
     * real location.
     */
    public int PAGE_URL_PATH = -1;

    public StringDecoder() {
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n         varying highp vec2 textureCoordinate;\n         uniform sampler2D inputImageTexture;\n         uniform sampler2D toneCurveTexture;\n\n         void main()\n         {\n             lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n             lowp float redCurveValue = texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r;\n             lowp float greenCurveValue = texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g;\n             lowp float blueCurveValue = texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b;\n\n             gl_FragColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, textureColor.a);\n         }\n         ", new HashMap<String, Object>());
        // Runs after the superclass has received both shader sources, so the program queried here
        // already carries the toneCurveTexture sampler name.
        this.PAGE_URL_PATH = getProgram().getUniformLocation("toneCurveTexture");
    }

    @Override
    public Integer getTextureId() {
        int i = this.PAGE_URL_PATH;
        if (i != -1) {
            return Integer.valueOf(i);
        }
        return null;
    }

    @Override
    public AlbumViewHolder getHandler() {
        return getOrCreateHandler();
    }

    // Replaces the curve bitmap and releases the texture built from the previous one.
    public final void setGradient(Bitmap bitmap) {
        // A null bitmap is ignored, so the current curve and texture stay in place.
        if (bitmap != null) {
            this.SUBSTITUTE_KEY_BUILDER = bitmap;
            AlbumViewHolder oldTexture = texture;
            if (oldTexture != null) {
                oldTexture.release();
            }
            Bitmap curveBitmap = SUBSTITUTE_KEY_BUILDER;
            texture = new AlbumViewHolder(curveBitmap, null, 2, null);
        }
    }

    public final AlbumViewHolder getOrCreateHandler() {
        // Creates the texture on first use. With no bitmap yet it returns null and leaves texture
        // unset, so a later call can try again.
        if (texture == null) {
            Bitmap bitmap = SUBSTITUTE_KEY_BUILDER;
            if (bitmap == null) {
                return null;
            }
            texture = new AlbumViewHolder(bitmap, null, 2, null);
        }
        AlbumViewHolder textureHandler = texture;
        return textureHandler;
    }
}
