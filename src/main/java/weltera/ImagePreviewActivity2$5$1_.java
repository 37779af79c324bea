package weltera;

// A failed download from a source: the same as the screen's own (ImagePreviewActivity2$4$2_).
public final class ImagePreviewActivity2$5$1_ extends ImagePreviewActivity2$4$2_ {
    public ImagePreviewActivity2$5$1_(ImagePreviewActivity2 activity) {
        super(activity);
    }
}
