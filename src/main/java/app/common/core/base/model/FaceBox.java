package app.common.core.base.model;

// A face that the image server found: its id and its box in the analysed picture.
public final class FaceBox {
    private final int id;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public FaceBox(int id, int left, int top, int right, int bottom) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getId() {
        return id;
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
