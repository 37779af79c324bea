package core.analytics.stats;

import android.os.Bundle;

// Stand-in for the analytics reporter (its server is not served here): events are dropped.
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void sendEvent(int eventId, Bundle params) {
    }

    public static void reportShow(String name, String from) {
    }

    public static void reportClick(String name, String from) {
    }

    public static void reportClick(String name, String from, String type) {
    }

    public static void reportClose(String name, String from, String type) {
    }

    public static void reportDetailClick(String name, String from) {
    }
}
