package app.widget.layout.animation.decor.effect;

public final class Transitions {
    // The direction of a cutting line in a collage layout: START_STATE across (a horizontal line), END_STATE down.
    public enum DownloadResult {
        START_STATE, END_STATE
    }
}
