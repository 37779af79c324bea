package app.adapter.list.bind.gallery;

import java.util.UUID;

// Times the picture list's first picture: from the session's start until one has loaded, once.
public final class LoadTracker {
    public static final Companion Companion = new Companion();
    public static final LoadTracker INSTANCE = new LoadTracker();

    public final String sessionId = UUID.randomUUID().toString();
    public final long startTime = System.currentTimeMillis();
    public boolean reported;

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public static final class Companion {
        public LoadTracker getInstance() {
            return INSTANCE;
        }
    }
}
