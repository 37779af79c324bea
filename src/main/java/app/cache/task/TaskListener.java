/*
 * Receives tasks for its key; returning true stops later listeners.
 */
package app.cache.task;

public abstract class TaskListener {
    public abstract boolean handle(KeyedTask callback);
}
