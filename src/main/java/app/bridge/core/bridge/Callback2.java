package app.bridge.core.bridge;

// The base of a bridge between a web page and the app.
public abstract class Callback2 {
}
