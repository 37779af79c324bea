package app.feature.common.ui.util;

import org.greenrobot.eventbus.EventBus;

// The app's events on the event bus: a code and what goes with it; pages that listen register while they live.
public final class BitmapTransitionView {
    private BitmapTransitionView() {
    }

    public interface Listener {
    }

    public static final class Event<T> {
        private final int code;
        private final T data;

        public Event(int code, T data) {
            this.code = code;
            this.data = data;
        }

        public final Integer getCode() {
            return code;
        }

        public final T getData() {
            return data;
        }
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
