/*
 * Bridges EditorMessages.Listener callbacks to Toaster, showing one fixed string resource for a
 * message and another for an error, with the context taken from the given EditorHost.
 */
package app.core.common.ui.edit.editor;

import com.nornevio.llmbzly.R;

import app.adapter.list.util.Toaster;
import app.adapter.list.bind.editor.host.EditorHost;
import app.core.common.ui.edit.listener.EditorMessages;

/**
 * Shows toast messages for an {@link EditorHost}.
 */
public class MessagePresenter implements EditorMessages.Listener {

   /**
    * Host whose views supply the toast context.
    */
   public final EditorHost INSTANCE;

   public MessagePresenter(final EditorHost host) {
      this.INSTANCE = host;
   }

   @Override
   public void showMessage() {
      // The context comes from the host's main view, so this toast needs that view to be
      // available.
      Toaster.dataLoaded(EditorHost.getHostView(this.INSTANCE).getContext(), R.string.ahn);
   }

   @Override
   public void showError() {
      // The error toast takes its context from the popup host instead of the main host view.
      Toaster.dataLoaded(EditorHost.getPopupHost(this.INSTANCE).getContext(), R.string.ahw);
   }
}
