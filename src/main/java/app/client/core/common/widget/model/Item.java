package app.client.core.common.widget.model;

// The item that a Callbacks.Listener is told about.
public class Item {
}
