package app.ui.core;

// An editor operation that its panel can close.
public interface ClosableOperation {
    void close();
}
