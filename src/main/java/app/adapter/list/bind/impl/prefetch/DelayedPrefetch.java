package app.adapter.list.bind.impl.prefetch;

import app.adapter.list.bind.editor.host.EditorHost;

// One of the editor's pending prefetches: the task it was made for and the target that shows it.
public class DelayedPrefetch {
    public final EditorHost host;
    public Object task;
    public Object target;

    public DelayedPrefetch(EditorHost host) {
        this.host = host;
    }

    public static Object getTask(DelayedPrefetch prefetch) {
        return prefetch.task;
    }

    public static Object getTarget(DelayedPrefetch prefetch) {
        return prefetch.target;
    }
}
