package app.core.slot.ui.base;

// The screen or dialog that a purchase was started from.
public interface RendererHolder {
}
