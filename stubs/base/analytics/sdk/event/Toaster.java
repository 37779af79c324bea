package base.analytics.sdk.event;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in for the analytics SDK's event builder: built events go to the one analytics stand-in's log.
public final class Toaster {
    private String message;
    private String title;
    private String detail;

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    // The built event; its show() sends it.
    public final class Event {
        public final void show() {
            BaseCallback.logEvent(title, message, detail);
        }
    }

    public final Event show() {
        return new Event();
    }
}
