package app.picker.base.impl.engine;

// The picker's image loader, handed in by the screen; the picker loads its cells with Glide itself.
public final class ImageLoaderEngine {
}
