package app.editor.sticker.layer.view.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import app.editor.sticker.layer.params.CurlParams;

/**
 * A layer of the sticker editor: its edit parameters, where it stands (a matrix from the layer's
 * own pixels to the view), its alpha and whether it shows; the kinds of layer draw themselves.
 */
public abstract class WatermarkLayer {
    public CurlParams CACHE_DIR_NAME = new CurlParams();
    // The blend modes last taken from the parameters when drawn.
    public PorterDuff.Mode KEY_PREFIX;
    public PorterDuff.Mode blendMode;
    // Flags copied with the layer: locked, and the group it belongs to.
    public boolean PAGE_URLS_ALT;
    public String KEY_BUILDER;
    public boolean hidden;
    public boolean clipped;
    public boolean attached;
    public int index;
    private final Matrix matrix = new Matrix();
    private int alpha = getDefaultAlpha();

    public abstract void draw(Canvas canvas, int mode);

    public Bitmap getBitmap() {
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public Bitmap getListPath() {
        return getBitmap();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public WatermarkLayer setMatrix(Matrix m) {
        if (m == null) {
            matrix.reset();
        } else {
            matrix.set(m);
        }
        return this;
    }

    public void applyMatrix(Matrix m) {
        setMatrix(m);
    }

    public int getDefaultAlpha() {
        return 255;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public int handler() {
        return getAlpha();
    }

    public boolean isEnabled() {
        return CACHE_DIR_NAME.enabled;
    }

    public void setEnabled(boolean enabled) {
        CACHE_DIR_NAME.enabled = enabled;
    }

    public boolean isVisible() {
        return !hidden && getAlpha() > 0;
    }

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public ColorFilter getColorFilter() {
        return null;
    }

    public CurlParams getCacheDir() {
        return CACHE_DIR_NAME;
    }

    public void setCurlParams(CurlParams params) {
        if (params != null) {
            CACHE_DIR_NAME = params;
        }
    }

    public int getWidth() {
        return getBitmapWidth();
    }

    public float getHeight() {
        return getBitmapHeight();
    }

    public int getBitmapWidth() {
        Bitmap bitmap = getBitmap();
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getBitmapHeight() {
        Bitmap bitmap = getBitmap();
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    // The bytes of the layer's picture.
    public int getSize() {
        Bitmap bitmap = getBitmap();
        return bitmap == null ? 0 : bitmap.getByteCount();
    }

    public float getPadding() {
        return 0f;
    }

    public int getIndex() {
        return index;
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getFlags() {
        return 0;
    }

    // The kind of layer and how it is drawn: the kinds say their own.
    public int getEntries() {
        return 0;
    }

    public int getDrawMode() {
        return 0;
    }

    // The scale that a matrix gives the layer (the length of its mapped unit vector across).
    public float getScaleFactor(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public float getMatrixScale(Matrix m) {
        return getScaleFactor(m);
    }

    // Degrees that the layer is turned by.
    public float getRotation() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    // Half the diagonal of the layer as the matrix shows it.
    public float getRadius(Matrix m) {
        return (float) Math.hypot(getWidth(), getHeight()) * getScaleFactor(m) / 2f;
    }

    public void mapRect(Matrix m, RectF rect) {
        rect.set(0, 0, getWidth(), getHeight());
        m.mapRect(rect);
    }

    public void transformPoints(float[] src, float[] dst) {
        matrix.mapPoints(dst, src);
    }

    public void mapPoints(PointF point, float[] src, float[] dst) {
        transformPoints(src, dst);
        point.set(dst[0], dst[1]);
    }

    // Moves the layer so that its centre stands at the position.
    public void setPosition(PointF position) {
        float[] centre = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(centre);
        matrix.postTranslate(position.x - centre[0], position.y - centre[1]);
    }

    public void onAttach() {
        attached = true;
    }

    public void recycle() {
        attached = false;
    }
    // What the layer editing view (weltera.StickerView) asks of a layer: its id, the layer it
    // belongs to, its kind (3 the background effect, 4 and 5 the watermark), the touch lock, and
    // where it stands.
    private static int lastId;
    public final int id = ++lastId;
    public int groupId;
    public int ownerId;
    public int type;
    public int stickerType;
    public boolean locked;
    public Shader shader;

    public int getId() {
        return id;
    }

    public int getLayerId() {
        return id;
    }

    public int getKey() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    // The layer that this one is the text or mask of.
    public int getStickerId() {
        return ownerId;
    }

    public int getTargetId() {
        return ownerId;
    }

    public boolean topSticker() {
        return stickerType == 4 || stickerType == 5;
    }

    public boolean isBackground() {
        return stickerType == 3;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    public boolean isEdgeDragEnabled() {
        return !isBackground();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setShader(Shader shader) {
        this.shader = shader;
    }

    // The corners of the layer in its own pixels: top left, top right, bottom left, bottom right.
    public void mapPoints(float[] points) {
        points[0] = 0f;
        points[1] = 0f;
        points[2] = getWidth();
        points[3] = 0f;
        points[4] = 0f;
        points[5] = getHeight();
        points[6] = getWidth();
        points[7] = getHeight();
    }

    public void getPivot(PointF point) {
        point.set(getWidth() / 2f, getHeight() / 2f);
    }

    public PointF getCenter() {
        float[] centre = {getWidth() / 2f, getHeight() / 2f};
        getMatrix().mapPoints(centre);
        return new PointF(centre[0], centre[1]);
    }

    public float getRotation(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    public boolean contains(float x, float y) {
        return contains(new float[]{x, y});
    }

    // Whether a point of the view falls on the layer as its matrix places it.
    public boolean contains(float[] point) {
        Matrix inverse = new Matrix();
        if (!getMatrix().invert(inverse)) {
            return false;
        }
        float[] own = new float[2];
        inverse.mapPoints(own, point);
        return own[0] >= 0 && own[1] >= 0 && own[0] <= getWidth() && own[1] <= getHeight();
    }
}
