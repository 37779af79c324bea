package app.ui.DownloadResult.Keys.manager;

import org.greenrobot.eventbus.EventBus;

// The app's events, over EventBus: an event has a kind and what it carries.
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public interface Subscriber {
    }

    public static final class Event<T> {
        public final int type;
        public final T data;

        public Event(int type, T data) {
            this.type = type;
            this.data = data;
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

    public static void post(Event<?> event) {
        EventBus.getDefault().post(event);
    }
}
