/*
 * Keyed unit of work; its optional callback runs after listeners are notified.
 */
package app.cache.task;

public abstract class KeyedTask {
    public Runnable callback = null;

    public final String key;

    public KeyedTask(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
