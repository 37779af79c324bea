package app.adapter.list.listener.common;

// The base of the selection listeners (internal/listener/model/MenuActionListener).
public interface Callback {
}
