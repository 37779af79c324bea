package core.events.slot;

import android.os.Bundle;

// Stand-in for the app frame SDK's event hub (the SDK is not served): it keeps the listener that the
// start-up sets; the SDK's own events never come here.
public final class EventDispatcher {
    public static FrameListener listener;

    private EventDispatcher() {
    }

    public static void setListener(FrameListener frameListener) {
        listener = frameListener;
    }

    public interface FrameListener {
        void onStatus(int status, Bundle bundle);

        void onEvent(String name, int status, Bundle bundle);
    }
}
