/*
 * Implements Callbacks.Listener with empty bodies, so success and failure notifications are
 * accepted and dropped without side effects.
 */
package weltera;

import app.client.core.common.widget.Callbacks;
import app.client.core.common.widget.model.Item;

// Listener that ignores every callback
public final class NoOpCallbacks implements Callbacks.Listener {
   @Override
   public void onSuccess(int index, Item item, boolean value) {
   }

   @Override
   public void onFailure(int index, Item item) {
   }
}
