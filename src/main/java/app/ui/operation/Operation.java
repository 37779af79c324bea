package app.ui.operation;

/**
 * The operation type of a panel that offers no operation of its own.
 */
public interface Operation {
}
