package app.adapter.list.bind.impl.prefetch;

import app.core.sdk.ad.api.callback.PendingCallbacks;
import app.adapter.list.bind.editor.host.EditorHost;
import app.adapter.list.bind.impl.prefetch.view.RefreshableTarget;
import app.adapter.list.list.DeviceTraits;

public class DelayedPrefetchTask implements PendingCallbacks.Node {
    public final DelayedPrefetch outer;


    public DelayedPrefetchTask(DelayedPrefetch outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Logs only when a task exists and the cache base is unavailable; the refresh is posted
        // regardless.
        if (DelayedPrefetch.getTask(outer) != null && !DeviceTraits.isEnabled()) {
            app.core.common.feature.analytics.BaseCallback.logEvent(String.valueOf(DelayedPrefetch.getTask(outer)));
        }

        // Refresh the target shortly after the task has run
        EditorHost.getHandler(outer.host).postDelayed(()->{
            // The target is read 200 ms later, when this runs; targets that are not RefreshableTarget
            // are skipped.
            if (DelayedPrefetch.getTarget(outer) instanceof RefreshableTarget)
                ((RefreshableTarget) DelayedPrefetch.getTarget(outer)).refresh();
        },200L);



    }
}
