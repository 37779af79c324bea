package app.picker.base.impl.engine;

// The picker's compressor, handed in by the screen; the picker hands on the picked files as they are.
public final class CompressFileEngine {
}
