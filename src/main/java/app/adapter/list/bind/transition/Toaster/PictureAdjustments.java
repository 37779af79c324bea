package app.adapter.list.bind.transition.Toaster;

// The adjustments of a transition's picture, each at the value that leaves the picture as it is
// until it is set: brightness (alpha), contrast (scale), hue in degrees (rotation), saturation
// (contrast), blur and colour temperature (offset).
public class PictureAdjustments {
    public float alpha = 0;
    public float scale = 1;
    public float rotation = 0;
    public float contrast = 1;
    public float blur = 0;
    public float offset = 5000;

    // Whether no adjustment is set.
    public boolean isEmpty() {
        return alpha == 0 && scale == 1 && rotation == 0 && contrast == 1 && blur == 0 && offset == 5000;
    }
}
