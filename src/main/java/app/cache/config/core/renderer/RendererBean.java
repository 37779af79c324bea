package app.cache.config.core.renderer;

public interface RendererBean {
}
