package app.core.list.listener.screen.list;

// A screen that a screen listener is told was accepted or rejected.
public class Screen {
}
