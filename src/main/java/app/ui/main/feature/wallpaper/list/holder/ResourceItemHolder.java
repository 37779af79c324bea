/*
 * Wraps a ResourceItemView as a list view holder and forwards each bind to it, passing the item
 * first and then its position.
 */
package app.ui.main.feature.wallpaper.list.holder;

import app.data.repo.resource.model.ResourceItem;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.ui.main.feature.widget.item.ResourceItemView;

public final class ResourceItemHolder extends AbstractCacheBase.ViewHolder {
    /**
     * Same object as itemView, kept here with its concrete type.
     */
    public final ResourceItemView callback;

    public ResourceItemHolder(ResourceItemView view) {
        super(view);
        this.callback = view;
    }

    public final void bind(ResourceItem item, int position) {
        this.callback.bindItem(item);
        this.callback.setPosition(position);
    }
}
