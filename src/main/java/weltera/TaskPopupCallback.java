package weltera;

import app.ui.slot.util.stat.EventTracker;

// The callback that a task pop-up is given (app.feature.common.task.config.MenuActionListener);
// and the drag layer's event report (Kotlin default form), handed on to the app's analytics.
public final class TaskPopupCallback {

    public static void trackEvent(String event, String from, String key, String type, String action, String position,
                                  String page, String extra1, String extra2, String extra3, String extra4,
                                  String extra5, String region, String value, String extra6, String extra7,
                                  int mask, Object marker) {
        EventTracker.track$default(event, from, key, type, action, position, page, region, value, extra1, extra2,
                extra3, 0, null);
    }
}
