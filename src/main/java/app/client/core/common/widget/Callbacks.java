package app.client.core.common.widget;

import app.client.core.common.widget.model.Item;

// The widget's callbacks; weltera.NoOpCallbacks is a listener that ignores them.
public final class Callbacks {
    public interface Listener {
        void onSuccess(int index, Item item, boolean value);

        void onFailure(int index, Item item);
    }
}
