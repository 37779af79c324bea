/*
 * Runs one sync step for a HostTask: it sends the task's session through its EditorHost and, on a
 * true result, binds the session to the manager's presenter, marks the task pending and reports it
 * done. The host's finishSync is called once the request has been sent.
 */
package app.core.common.ui.edit.editor;

import app.callback.common.common.common.flow.BaseCallback;
import app.core.common.common.AbstractCacheBase;

public class SyncCallback implements BaseCallback.Node {

   public final HostTask task;

   public SyncCallback(final HostTask task) {
      this.task = task;
   }

   @Override
   public void execute() {
      // With no session, nothing is sent and finishSync is not called.
      if (HostTask.getSession(this.task) == null) { return; }

      // Not ready yet: report the session key and mark the session busy
      if (!AbstractCacheBase.isReady()) {
         app.stats.common.tracking.callback.common.EventReporter.report(HostTask.getSession(this.task).getKey());
         HostTask.getSession(this.task).setBusy(true);
      }
      // The callback only acts on true; on false the session stays unbound and the task is not
      // marked pending.
      EditorHost.sendRequest(this.task.host, HostTask.getSession(this.task), (value) -> {
         if (value) {
            EditorHost.requireManager(this.task.host).getPresenter().bind(HostTask.getSession(this.task));
            HostTask.setPending(this.task, true);
            HostTask.notifyDone(this.task, HostTask.getSession(this.task));
         }
      });
      // Runs as soon as sendRequest returns, whatever value the callback later gets.
      EditorHost.finishSync(this.task.host);
   }
}
