/*
 * Runs as a pending-callback node for a BackgroundPicker. When the picker has a refresh task and
 * CacheState reports nothing cached, it logs that task's tag and enables it. After a 200 ms delay
 * on the host's handler, it refreshes or reloads the picker's current item, depending on the
 * item's type.
 */
package app.adapter.list.bind.widget.editor;

import app.core.sdk.ad.api.callback.PendingCallbacks;
import app.adapter.list.bind.widget.editor.model.AdConfig;
import app.adapter.list.bind.widget.editor.model.MediaItem2;
import app.adapter.list.bind.list.CacheState;
import app.logging.sdk.event.core.api.EventLogger;

         public class RefreshTask  implements PendingCallbacks.Node {
            public final BackgroundPicker backgroundPicker;

           public RefreshTask(BackgroundPicker backgroundPicker) {

               this.backgroundPicker = backgroundPicker;

           }

           @Override
            public void run() {

                if (
                        BackgroundPicker.getRefreshTask(backgroundPicker) != null
                                && !CacheState.isCached()
                )
                {
                   EventLogger.log(BackgroundPicker.getRefreshTask(backgroundPicker).getTag());

                   BackgroundPicker.getRefreshTask(backgroundPicker).setEnabled(true);
                }

                EditorHost.getHandler(backgroundPicker.host).postDelayed(() -> {

                    // The current item is read inside the delayed block, so the item present when
                    // the block runs is the one handled. An item of neither type is left alone.
                    if (BackgroundPicker.getCurrent(backgroundPicker) instanceof MediaItem2) {
                        ((MediaItem2) BackgroundPicker.getCurrent(backgroundPicker)).refresh();
                    }

                    if (BackgroundPicker.getCurrent(backgroundPicker) instanceof AdConfig) {
                        ((AdConfig) BackgroundPicker.getCurrent(backgroundPicker)).reload();
                    }


                }, 200);
            }
        }
