package app.base.view;

// The view side of the app's screen contracts; each contract adds its own methods.
public interface BaseView {
}
