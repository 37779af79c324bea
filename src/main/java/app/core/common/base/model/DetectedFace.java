package app.core.common.base.model;

/**
 * A detected face: its box and the width of the image that the box is measured in.
 */
public final class DetectedFace {
    public final FaceRect header;
    public final int imageWidth;

    public DetectedFace(FaceRect header, int imageWidth) {
        this.header = header;
        this.imageWidth = imageWidth;
    }

    public FaceRect getHeader() {
        return header;
    }

    public int getImageWidth() {
        return imageWidth;
    }
}
