package app.core.common.base.events;

import org.greenrobot.eventbus.EventBus;

// The app's event bus: views that take its events register while attached.
public final class ViewEventBus {
    private ViewEventBus() {
    }

    // A view that takes the bus's events.
    public interface Subscriber {
    }

    // An event with a status and what it carries.
    public static final class Event<T> {
        public final Integer status;
        public final T data;

        public Event(Integer status, T data) {
            this.status = status;
            this.data = data;
        }

        public final Integer getStatus() {
            return status;
        }
    }

    public static void register(Subscriber subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Subscriber subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
