package app.grid;

/**
 * The view that a RequestService loads into.
 */
public interface BitmapTransitionView {
}
