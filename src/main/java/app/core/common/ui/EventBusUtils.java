package app.core.common.ui;

import org.greenrobot.eventbus.EventBus;

// The screens' hold on the app's event bus, let go when a screen ends.
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
