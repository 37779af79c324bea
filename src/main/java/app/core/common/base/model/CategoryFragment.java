package app.core.common.base.model;

/**
 * A detected face: its box and the width of the image that the box is measured in.
 */
public final class CategoryFragment {
    public final HeaderFragment header;
    public final int imageWidth;

    public CategoryFragment(HeaderFragment header, int imageWidth) {
        this.header = header;
        this.imageWidth = imageWidth;
    }

    public HeaderFragment getHeader() {
        return header;
    }

    public int getImageWidth() {
        return imageWidth;
    }
}
