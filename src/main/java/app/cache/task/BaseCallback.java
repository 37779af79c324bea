package app.cache.task;

public abstract class BaseCallback {
    public Runnable callback = null;

    public final String key;

    public BaseCallback(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
