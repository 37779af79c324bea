package weltera;

// The callback that a task pop-up is given (app.feature.common.task.config.MenuActionListener).
public final class StickerGestureHelper {
}
