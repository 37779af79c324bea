package app.common.lib.util.helper;

import org.greenrobot.eventbus.EventBus;

// The app's events on the event bus: a subscriber registers while it is alive and gets each Event posted.
public final class AppEvents {
    private AppEvents() {
    }

    public interface Subscriber {
    }

    public static final class Event<T> {
        private final Integer type;
        private final T data;

        public Event(Integer type, T data) {
            this.type = type;
            this.data = data;
        }

        public Integer getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }

    public static void register(Subscriber subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void release(Subscriber subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Event<?> event) {
        EventBus.getDefault().post(event);
    }
}
