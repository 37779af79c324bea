package app.core.list.ApiException.Callback;

// The listener that a list of rendered items (bind/model/RendererBean/Callback2) is given.
public interface Callback2 {
}
