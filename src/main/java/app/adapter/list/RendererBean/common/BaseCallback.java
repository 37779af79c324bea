package app.adapter.list.RendererBean.common;

// The base of the load callbacks.
public interface BaseCallback {
}
