package app.adapter.list.listener.common;

// The base of the screen listeners (internal/listener/callback/BaseCallback).
public interface Listener {
}
