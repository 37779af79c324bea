package app.ui.base;

public interface RendererBean {
}
