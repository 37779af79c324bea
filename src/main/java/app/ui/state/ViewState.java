package app.ui.state;

/**
 * The listener that a panel holds; the listener interfaces of the panels extend it.
 */
public interface ViewState {
}
