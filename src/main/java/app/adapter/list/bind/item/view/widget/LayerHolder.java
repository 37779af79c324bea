package app.adapter.list.bind.item.view.widget;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.model.layer.Layer;
import app.common.list.bind.list.LayerItem;

// The feed's top layer row.
public final class LayerHolder extends AbstractCacheBase.ViewHolder {
    public final Layer layer;

    public LayerHolder(Layer layer) {
        super(layer);
        this.layer = layer;
    }

    public void bind(LayerItem item, int position) {
        layer.bind(item, position);
    }
}
