package app.photo.Callback2.editor.adjust.internal;

// The adjustment of a blurred background: its brightness (0..100, 50 unchanged) and its factor.
public final class Callback2 {
    public float brightness;
    public float factor = 1.0F;
}
