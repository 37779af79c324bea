package weltera;

// The listener that a task pop-up is given (app.feature.common.task.config.MenuActionListener).
public final class Handle {
}
