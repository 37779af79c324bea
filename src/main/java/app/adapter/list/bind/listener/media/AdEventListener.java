/*
 * Groups three static hooks for binding, selecting and scrolling against a TextListener; each body
 * is empty, so calls have no effect.
 */
package app.adapter.list.bind.listener.media;

import app.adapter.list.bind.model.item.state.data.ItemState;
import app.ui.panel.drag.BasePanel;

public final class AdEventListener {

    public static void bind(TextListener listener, ItemState state, BasePanel panel) {
    }

    public static void select(TextListener listener, int id) {
    }

    public static void scroll(TextListener listener, int x, float y, int z) {
    }
}
