package app.base.view;

// The listener side of the app's screen contracts; each contract adds its own methods.
public interface BaseListener {
}
