/*
 * Starts a prefetch through the editor host for the task held by the enclosing PrefetchCallback,
 * and does nothing when that task is null. Both branches share one success path: add to the host
 * cache if there is one, schedule the task, then dispatch it. notifyDone runs right after the
 * request, possibly before the result arrives.
 */
package app.adapter.list.bind.impl.prefetch;

import app.login.sdk.sdk.sdk.verify.BaseCallback;
import app.common.sdk.callback.login.sdk.Logger;
import app.adapter.list.list.DeviceTraits;

public class PrefetchCallbackTask implements BaseCallback.Node {
    public final PrefetchCallback outer;


    public PrefetchCallbackTask(PrefetchCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {

        if (EditorHost.canPrefetch(outer.host)) {
            if (PrefetchCallback.getTask(outer) != null) {
                // The task is marked started before the request, so the flag stays set even on a
                // false result.
                PrefetchCallback.getTask(outer).setStarted(true);
                EditorHost.prefetch(outer.host, PrefetchCallback.getTask(outer), res -> {
                    if (res) {
                        if (EditorHost.getCache(outer.host) != null)
                            EditorHost.getCache(outer.host).add(PrefetchCallback.getTask(outer));
                        PrefetchCallback.schedule(outer, PrefetchCallback.getTask(outer));
                        EditorHost.getDispatcher(outer.host).dispatch(PrefetchCallback.getTask(outer));
                    }
                });
                EditorHost.notifyDone(outer.host);
            }
        } else {
            if (PrefetchCallback.getTask(outer) != null) {
                // When DeviceTraits reports unavailable, the message is logged and the task marked
                // pending before prefetching.
                if (!DeviceTraits.isAvailable()) {
                    Logger.log(PrefetchCallback.getTask(outer).getMessage());
                    PrefetchCallback.getTask(outer).setPending(true);
                }
                EditorHost.prefetch(outer.host, PrefetchCallback.getTask(outer), (res)->{
                    if(res){
                        // This branch caches the target rather than the task.
                        if (EditorHost.getCache(outer.host) != null)
                            EditorHost.getCache(outer.host).add(PrefetchCallback.getTarget(outer));
                        PrefetchCallback.schedule(outer, PrefetchCallback.getTask(outer));
                        EditorHost.getDispatcher(outer.host).dispatch(PrefetchCallback.getTask(outer));
                    }
                });
                EditorHost.notifyDone(outer.host);
            }

        }
    }
}
