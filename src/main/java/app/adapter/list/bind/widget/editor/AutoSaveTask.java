/*
 * Runs as a pending-callback node that logs an event, then after a 200 ms delay on the host's
 * handler reloads the host's URL under its cache key with the editor's toaster and resets the
 * page.
 */
package app.adapter.list.bind.widget.editor;

import app.core.sdk.ad.api.callback.PendingCallbacks;
import app.logging.sdk.event.core.api.EventLogger;

public class AutoSaveTask implements PendingCallbacks.Node {
         public final PageEditor pageEditor;
         public AutoSaveTask(PageEditor pageEditor) {
            this.pageEditor =   pageEditor;
         }
         @Override
         public void run() {

            EventLogger.log(String.valueOf(22013));

            EditorHost.getHandler(pageEditor.host).postDelayed(
                    () -> {
                        EditorHost.getLoader(pageEditor.host).load(
                                EditorHost.getUrl(pageEditor.host),
                                EditorHost.getCacheKey(pageEditor.host),
                                PageEditor.getToaster( pageEditor)
                        );
                        EditorHost.hideLoading(pageEditor.host);
                        EditorHost.refreshPage(pageEditor.host);
                        EditorHost.getEditView(pageEditor.host).setEditMode(0);
                        // The toaster is cleared only after the load call has read it, so the load
                        // still gets it.
                        PageEditor.resetToaster(pageEditor);
                    },
                    200
            );
        }


    }
