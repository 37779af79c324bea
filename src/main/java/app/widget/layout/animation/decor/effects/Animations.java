package app.widget.layout.animation.decor.effects;

public final class Animations {
    // The direction of a cutting line in a collage layout: PULSE_SLOW across (a horizontal line), PULSE_FAST down.
    public enum DownloadResult {
        PULSE_SLOW, PULSE_FAST
    }
}
