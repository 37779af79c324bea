package core.app.Keys;

// Stand-in for the crash service SDK's record of a crash: what the reporter hands its callbacks.
public final class ResourceIds {
    public final String threadName;
    public final String message;

    public ResourceIds(Thread thread, Throwable throwable) {
        this.threadName = thread.getName();
        this.message = String.valueOf(throwable);
    }
}
