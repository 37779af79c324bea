/*
 * Pending node for EditorHost$21. When run, it reports the owner's renderer as a string unless
 * DeviceTraits.isEnabled() returns true. If the owner's panel is a TogglePanel, it then schedules
 * a show or hide 200 ms later.
 */
package app.adapter.list.bind.editor.host;

import app.core.sdk.ad.api.callback.PendingCallbacks;
import app.adapter.list.bind.editor.host.widget.TogglePanel;
import app.adapter.list.list.DeviceTraits;

public class EditorHost$21$1 implements PendingCallbacks.Node {
   public final EditorHost$21 owner;

   public EditorHost$21$1(EditorHost$21 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (EditorHost$21.getRenderer(this.owner) != null && !DeviceTraits.isEnabled()) {
         app.core.common.feature.analytics.BaseCallback.report(String.valueOf(EditorHost$21.getRenderer(this.owner)));
      }

      if (EditorHost$21.getPanel(this.owner) instanceof TogglePanel) {
         // state 0 shows the panel, state 1 hides it
         EditorHost.getHandler(this.owner.host).postDelayed(() -> {
         // The state is read when the delayed task fires, not when it is posted, and any state
         // other than 0 or 1 leaves the panel unchanged.
         if (EditorHost$21.getState(this.owner) == 0) {
            ((TogglePanel)EditorHost$21.getPanel(this.owner)).show();
         } else if (EditorHost$21.getState(this.owner) == 1) {
            ((TogglePanel)EditorHost$21.getPanel(this.owner)).hide();
         }

      }, 200L);
      }

   }
}
