package app.core.common.base.model;

/**
 * The box of a detected face, in pixels of the image it was found in.
 */
public final class FaceRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public FaceRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
