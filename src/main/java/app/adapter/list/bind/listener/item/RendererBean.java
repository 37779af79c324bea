package app.adapter.list.bind.listener.item;

import android.util.SparseArray;

import app.adapter.list.bind.listener.item.holder.ResourceIds;
import app.common.callback.Callback2;

/**
 * Represents a collection of {@link ResourceIds} objects, keyed by id.
 */
public final class RendererBean {
    public final SparseArray<ResourceIds> items;

    public RendererBean(final SparseArray<ResourceIds> items) {
        this.items = items;
    }

    /**
     * Forwards the load request to the item registered under the given id.
     */
    public void load(int id,  final String url, final Callback2 listener) {
        ResourceIds item = items.get(id);
        if (item != null) {
            item.load(url, listener);
        }
    }

    /**
     * Forwards the update to the item registered under the given id.
     */
    public void update(int id, final String url, int flags) {
        ResourceIds item = items.get(id);
        if (item != null) {
            item.update(url, flags);
        }
    }

    /**
     * Releases the item registered under the given id; a null id is ignored.
     */
    public void release(final Integer ids) {
        if (ids == null) {
            return;
        }
        final int key = ids;
        final ResourceIds item = items.get(key);
        if (item != null) {
            item.release();
        }
    }

    /**
     * Forwards the value to the item registered under the given id.
     */
    public void putValue(int id, final String url, final String value) {
        ResourceIds item = items.get(id);
        if (item != null) {
            item.putValue(url, value);
        }
    }

    /**
     * Adds the given entries to the item registered under the given id.
     * The last flag is not used.
     */
    public void addItems(int id, java.util.List<app.adapter.list.bind.listener.model.holder.binding.BindingItem> items, boolean isForceReload, boolean isConcurrent) {
        ResourceIds item = this.items.get(id);
        if (item != null) {
            item.addItems(items, isForceReload);
        }
    }

    /**
     * Replaces the entries of the item registered under the given id.
     */
    public void replaceItems(int id, java.util.List<? extends app.adapter.list.bind.listener.model.holder.binding.BindingInfo> uriList, boolean isForceReload) {
        ResourceIds item = this.items.get(id);
        if (item != null) {
            item.replaceItems(uriList, isForceReload);
        }
    }

    /**
     * Pauses the item registered under the given id; a null id is ignored.
     */
    public void pause(final Integer ids) {
        if (ids == null) {
            return;
        }
        final int key = ids;
        final ResourceIds item = items.get(key);
        if (item != null) {
            item.pause();
        }
    }

    /**
     * Resumes the item registered under the given id; a null id is ignored.
     */
    public void resume(final Integer ids) {
        if (ids == null) {
            return;
        }
        final int key = ids;
        final ResourceIds item = items.get(key);
        if (item != null) {
            item.resume();
        }
    }

    /**
     * Removes the listeners of all items.
     */
    public final void clear() {
        final SparseArray<ResourceIds> holder = items;
        final int size = holder.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                holder.keyAt(i);
                final ResourceIds source = holder.valueAt(i);
                source.setOnLoadListener(null);
                source.setOnErrorListener(null);
                source.setOnCompleteListener(null);
            }
        }
    }
}
