package app.core.common.base.events;

import org.greenrobot.eventbus.EventBus;

// The app's event bus: views that take its events register while attached.
public final class ViewEventBus {
    private ViewEventBus() {
    }

    // A view that takes the bus's events.
    public interface RendererBean {
    }

    // An event with a status and what it carries.
    public static final class Callback2<T> {
        public final Integer status;
        public final T data;

        public Callback2(Integer status, T data) {
            this.status = status;
            this.data = data;
        }

        public final Integer getStatus() {
            return status;
        }
    }

    public static void animator(RendererBean subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void saturation(RendererBean subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
