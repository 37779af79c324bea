package app.gallery.select.grid.theme;

// The look of the media grid; by default its cells show their check boxes.
public final class PickerTheme {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public WatermarkLayer watermark = new WatermarkLayer();

        public WatermarkLayer getWatermark() {
            return watermark;
        }
    }
}
