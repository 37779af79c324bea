/*
 * Renderer contract to remove an item by position or bind Layouts from a start position.
 */
package app.ui.panel.drag;

import app.adapter.list.bind.item.app.Layouts;

public interface CacheFactory extends app.ui.base.RendererBean {
    void removeItem(int position);

    void bindLayout(int startPosition, Layouts items, int itemCount);
}
