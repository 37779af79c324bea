package app.common.core.base.model;

// One face of an analysed picture: the picture's name on the image server, the face's box, and the picture's width
// that the box is measured in.
public final class AnalysedFace {
    private final String fileName;
    private final FaceBox bounds;
    private final int scale;

    public AnalysedFace(String fileName, FaceBox bounds, int scale) {
        this.fileName = fileName;
        this.bounds = bounds;
        this.scale = scale;
    }

    public String getFileName() {
        return fileName;
    }

    public FaceBox getBounds() {
        return bounds;
    }

    public int getScale() {
        return scale;
    }
}
