package app.effects.filters.mesh;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A GL texture holding a bitmap; a given texture id is reused, else one is generated.
 */
public final class AlbumViewHolder {
    public final Bitmap bitmap;
    public int textureId;

    public AlbumViewHolder(Bitmap bitmap, Integer textureId) {
        this.bitmap = bitmap;
        if (textureId == null) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            this.textureId = ids[0];
        } else {
            this.textureId = textureId;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    // Kotlin default-argument constructor: bit 2 of the mask leaves the texture id to be generated
    public AlbumViewHolder(Bitmap bitmap, Integer textureId, int mask, DefaultConstructorMarker marker) {
        this(bitmap, (mask & 2) != 0 ? null : textureId);
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
    }
}
