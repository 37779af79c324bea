/*
 * A GlFilter that samples a Bitmap as an extra texture on texture unit 3. The constructor builds a
 * buffer of texture coordinates through setVertices, and setBitmap keeps the bitmap and passes an
 * upload Runnable to the inherited getEntries. onInit looks up the attribute and uniform locations
 * and repeats the upload request for any bitmap already held. bindAttributes binds the texture and
 * the coordinates, and destroy deletes the texture and resets textureId so a later setBitmap can
 * upload again.
 */
package app.adapter.list.bind.render.shader.texture.bitmap;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.core.DownloadResult.DownloadResult.DownloadResult.texture.adapter.GlFilter;
import app.core.DownloadResult.DownloadResult.DownloadResult.app.RotationMode;
import app.core.DownloadResult.DownloadResult.DownloadResult.util.GlTextureUtils;
import app.adapter.list.bind.geometry.VertexFactory;
import app.adapter.list.bind.StringDecoder;

/** @noinspection unused*/
@SuppressWarnings({"RedundantSuppression", "unused"})
public class BaseCallback extends GlFilter {

    public Bitmap getPairLiveData;
    public ByteBuffer fullScreen;
    public int texCoordAttribute;
    public int textureUniform;
    // A value of -1 means no texture is uploaded yet. The upload Runnable checks for it, and
    // destroy restores it.
    public int textureId = -1;

    static {
        StringDecoder.jpegQuality("");
    }

    public BaseCallback(String vertexShaderCode, String fragmentShaderCode) {
        this(vertexShaderCode, StringDecoder.jpegQuality(""), fragmentShaderCode);
    }

    @Override
    public void bindAttributes() {
        GLES20.glEnableVertexAttribArray(this.texCoordAttribute);
        // bind the bitmap texture to texture unit 3
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        // The sampler value 3 matches the unit selected just above, so the shader reads this
        // bitmap's texture.
        GLES20.glUniform1i(this.textureUniform, 3);
        // The attribute pointer reads from the buffer's current position, so the position is reset
        // to start at the first coordinate.
        this.fullScreen.position(0);
        // Each vertex has two components, 5126 is GL_FLOAT, and stride 0 means the values are
        // tightly packed.
        GLES20.glVertexAttribPointer(this.texCoordAttribute, 2, 5126, false, 0, this.fullScreen);
    }

    @Override
    public void destroy() {
        super.destroy();
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        // Resetting to -1 lets a later upload Runnable pass its textureId check.
        this.textureId = -1;
    }

    /** @noinspection SameParameterValue*/
    public void setVertices(RotationMode rotateMode, boolean flipHorizontal, boolean flipVertical) {
        float[] vertices = VertexFactory.createVertices(rotateMode, flipHorizontal, flipVertical);

        // 32 bytes hold 8 floats of 4 bytes each, that is four vertices of two coordinates. A
        // longer array would make put throw.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(vertices);
        // flip changes only the float view, so the stored ByteBuffer stays at position 0.
        floatBuffer.flip();
        this.fullScreen = byteBuffer;
    }

    public void setBitmap(final Bitmap bitmap) {
        // A recycled bitmap is ignored completely, so the previously stored bitmap is kept.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.getPairLiveData = bitmap;
        // A null bitmap clears the stored reference but leaves any uploaded texture in place.
        if (bitmap == null) {
            return;
        }
        getEntries(new Runnable() {
            @Override
            public void run() {
                // The checks run again inside the Runnable because the bitmap may have been
                // recycled before it runs. An existing texture is never replaced.
                if (textureId == -1 && bitmap != null && !bitmap.isRecycled()) {
                    GLES20.glActiveTexture(33987);
                    textureId = GlTextureUtils.loadTexture(bitmap, -1, false);
                }
            }
        });
    }

    @Override
    public void onInit() {
        super.onInit();
        this.texCoordAttribute = GLES20.glGetAttribLocation(this.URL_FORMAT(), StringDecoder.jpegQuality(""));
        this.textureUniform = GLES20.glGetUniformLocation(this.URL_FORMAT(), StringDecoder.jpegQuality(""));
        GLES20.glEnableVertexAttribArray(this.texCoordAttribute);
        // A bitmap set before initialization gets its upload requested here.
        if (this.getPairLiveData != null && !this.getPairLiveData.isRecycled()) {
            setBitmap(this.getPairLiveData);
        }
    }

    public BaseCallback(String vertexShaderCode, String rotateVertexShaderCode, String fragmentShaderCode) {
        super(vertexShaderCode, rotateVertexShaderCode, fragmentShaderCode);
        // The unrotated, unflipped coordinates are set up front, so fullScreen is non-null before
        // bindAttributes runs.
        setVertices(RotationMode.NORMAL, false, false);
    }
}
