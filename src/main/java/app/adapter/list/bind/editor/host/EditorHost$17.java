/*
 * Connects drag-and-drop editing to the host. bind stores the renderer and panel and hands the
 * host one pending node, created once in the constructor. When that node runs, it may report and
 * select the renderer, then refreshes the panel after 200 ms. onDrop refuses drops once the host
 * panel holds 15 entries. Otherwise the stored mode decides whether the renderer is updated and
 * which mode the panel opens in, unless a dragged item is moved instead.
 */
package app.adapter.list.bind.editor.host;

import com.nornevio.llmbzly.R;

import app.ui.panel.drag.BasePanel;
import app.core.sdk.ad.api.callback.PendingCallbacks;
import app.core.common.toast.Toaster;
import app.adapter.list.bind.editor.listener.AdEventListener;
import app.adapter.list.bind.editor.listener.TextListener;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.data.render.model.bean.RendererBean;
import app.adapter.list.bind.editor.host.view.RefreshablePanel;
import app.adapter.list.list.DeviceTraits;

public class EditorHost$17 implements TextListener {
   public final EditorHost host;
   public BasePanel panel;
   public PendingCallbacks.Node node;
   public RendererBean renderer;
   public int mode;

   public EditorHost$17(EditorHost host) {
      this.host = host;
      this.renderer = null;
      // Reads renderer and panel through the outer instance when it runs, so it acts on whatever
      // the latest bind stored, not on the values at construction.
      this.node = new PendingCallbacks.Node() {
         @Override
         public void run() {
            if (EditorHost$17.this.renderer != null && !DeviceTraits.isEnabled()) {
               app.core.common.feature.analytics.BaseCallback.report(EditorHost$17.this.renderer.getId());
               EditorHost$17.this.renderer.setSelected(true);
            }

            // refresh the panel shortly after the selection was applied
            EditorHost.getHandler(EditorHost$17.this.host).postDelayed(() -> {
         if (EditorHost$17.this.panel instanceof RefreshablePanel) {
            ((RefreshablePanel) EditorHost$17.this.panel).refresh();
         }

      }, 200L);
         }
      };
   }

   @Override
   public void close() {
      // Clears drag offset and drag state, drops the current renderer and sets the editor back to
      // edit mode 0; reset performs the same four steps.
      EditorHost.setDragOffset(this.host, 0.0F, 0);
      EditorHost.resetDrag(this.host);
      EditorHost.setCurrentRenderer(this.host, null);
      EditorHost.getEditor(this.host).setEditMode(0);
   }

   @Override
   public void bind(RendererBean renderer, BasePanel panel) {
      this.renderer = renderer;
      // A null renderer still replaces the stored one, so the node later skips the report and
      // selection for it.
      if (renderer != null) {
         EditorHost.setRendererName(this.host, renderer.getId());
         EditorHost.setText(this.host, StringDecoder.jpegQuality(""));
      }

      this.panel = panel;
      EditorHost.setNode(this.host, this.node);
   }

   @Override
   public void setMode(int mode) {
      this.mode = mode;
   }

   @Override
   public void reset() {
      EditorHost.setDragOffset(this.host, 0.0F, 0);
      EditorHost.resetDrag(this.host);
      EditorHost.setCurrentRenderer(this.host, null);
      EditorHost.getEditor(this.host).setEditMode(0);
   }

   @Override
   public void onOffsetChanged(int position, float offset, int offsetPixels) {
      EditorHost.setDragOffset(this.host, offset, offsetPixels);
   }

   @Override
   public void onDrop(RendererBean bean) {
      // the panel holds at most 15 entries
      if (EditorHost.getPanel(this.host).getCount() >= 15) {
         // The value 15 fills the format string and matches the limit checked above.
         String message = String.format(EditorHost.getContext(this.host).getResources().getString(R.string.a2s), 15);
         Toaster.show(EditorHost.getContext(this.host), message);
      } else {
         int modeValue = this.mode;
         // Modes 4 and 5 update the renderer before either branch below runs.
         if (modeValue == 4 || modeValue == 5) {
            this.host.updateRenderer(bean);
         }

         // When the host has a dragged item, it is moved to the dropped bean's offset and id, and
         // close then clears the drag state.
         if (EditorHost.getDragged(this.host) != null) {
            EditorHost.moveTo(this.host, EditorHost.getDragged(this.host), bean.getOffset(), bean.getId());
            this.close();
         } else {
            // Stored mode 4 opens the panel in mode 0, and any other mode, 5 included, opens it in
            // mode 2. finishDrag runs as the panel's callback.
            if (this.mode == 4) {
               modeValue = 0;
            } else {
               modeValue = 2;
            }

            EditorHost.getPanel(this.host).show(bean, EditorHost.getEditor(this.host), modeValue, () -> {
         EditorHost.finishDrag(this.host);
 });
         }

      }
   }

   @Override
   public void onState(int state) {
      AdEventListener.notifyState(this, state);
   }
}
