package weltera;

// A finished download from a source: the same as the screen's own (ImagePreviewActivity2$4$1_).
public final class ImagePreviewActivity2$5$1 extends ImagePreviewActivity2$4$1_ {
    public ImagePreviewActivity2$5$1(ImagePreviewActivity2 activity) {
        super(activity);
    }
}
