/*
 * A GlFilter that drives a single float uniform. onInit looks up the uniform's location,
 * setAdUnitId stores the value and sends it through closeAnimator, and onDraw sends the stored
 * value again on every draw.
 */
package app.adapter.list.bind.render.shader.texture.bitmap;

import android.opengl.GLES20;

import app.core.DownloadResult.DownloadResult.DownloadResult.texture.adapter.GlFilter;
import app.adapter.list.bind.StringDecoder;

@SuppressWarnings({"RedundantSuppression", "unused"})
public class DownloadResult extends GlFilter {

    public int uniformLocation;

    // Until setAdUnitId is called, 0 is the value that gets sent.
    public float adUnitId = 0;

    static {
        StringDecoder.jpegQuality("");
    }

    public DownloadResult() {
        super(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), getFragmentShader());
    }

    public static final String getFragmentShader() {
        return StringDecoder.jpegQuality("");
    }

    public void setAdUnitId(float adUnitId) {
        this.adUnitId = adUnitId;
        // Before onInit runs, uniformLocation still holds its default of 0.
        closeAnimator(this.uniformLocation, this.adUnitId);
    }

    @Override
    public void onDraw() {
        super.onDraw();
        // Sending the value again on each draw keeps the uniform set even if it was assigned
        // before the program existed.
        setAdUnitId(this.adUnitId);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.uniformLocation = GLES20.glGetUniformLocation(URL_FORMAT(), StringDecoder.jpegQuality(""));
    }
}
