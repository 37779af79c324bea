/*
 * A RecyclerView adapter that holds no data itself and forwards each adapter call to a pluggable
 * RendererBean, passing its own fixed INSTANCE value as the first argument so one renderer can
 * serve several adapters. The renderer is supplied through setRenderer. getItemCount and
 * onCreateViewHolder require it and throw while it is null, while the other calls quietly do
 * nothing. Clicks on bound rows are routed back to the renderer's onItemClick.
 */
package app.feature.gallery.ui.grid.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.bind.StringDecoder;
import app.feature.gallery.ui.model.item.Callback2;

public final class BaseCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Enables debug logging of the item count.
    public static final boolean KEY_TAG = false;
    /**
     * Log tag, read only by the debug branch in getItemCount.
     */
    public static final String URL_FORMAT;
    /**
     * Stays null until setRenderer is called.
     */
    public RendererBean CHARSET_NAME;
    /**
     * Set once from the constructor argument and sent to every renderer call, although
     * RecyclerView's per-row view types come from getItemViewType instead.
     */
    public final int INSTANCE;

    static {
        URL_FORMAT = StringDecoder.decode("");
    }

    public BaseCallback(int viewType) {
        this.INSTANCE = viewType;
    }

    /**
     * Reads the renderer at click time, so a renderer swapped after binding receives the click.
     */
    public static final void onItemClicked(BaseCallback adapter, int position, View it) {
        RendererBean rendererBean = adapter.CHARSET_NAME;
        if (rendererBean != null) {
            rendererBean.onItemClick(adapter.INSTANCE, position);
        }
    }

    @Override
    public int getItemCount() {
        RendererBean rendererBean = this.CHARSET_NAME;
        // Throws if no renderer has been set, because RecyclerView asks for the count before
        // binding anything.
        kotlin.jvm.internal.Intrinsics.checkNotNull(rendererBean);
        int countItems = rendererBean.countItems(this.INSTANCE);
        if (KEY_TAG) {
            Log.d(URL_FORMAT,
                    kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(countItems)));
        }
        return countItems;
    }

    @Override
    public int getItemViewType(int position) {
        RendererBean rendererBean = this.CHARSET_NAME;
        // Falls back to -1 when there is no renderer.
        return rendererBean == null ? -1 : rendererBean.getViewType(this.INSTANCE, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RendererBean rendererBean = this.CHARSET_NAME;
        if (rendererBean != null) {
            rendererBean.bindViewHolder(this.INSTANCE, position, holder);
        }
        // Set on every bind, replacing the earlier listener on a reused view, so a click reports
        // the position this holder was last bound to.
        holder.itemView.setOnClickListener(view -> BaseCallback.onItemClicked(this, position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RendererBean rendererBean = this.CHARSET_NAME;
        // Throws with no renderer, since a holder cannot be built without one.
        kotlin.jvm.internal.Intrinsics.checkNotNull(rendererBean);
        RecyclerView.ViewHolder createViewHolder = rendererBean.createViewHolder(parent, viewType);
        return createViewHolder;
    }

    public final boolean isPrimaryType(int position) {
        // True only when the renderer reports type 1, so it is false with no renderer because the
        // type is -1.
        return getItemViewType(position) == 1;
    }

    public final void bindItem(int position, Callback2 event) {
        RendererBean rendererBean = this.CHARSET_NAME;
        if (rendererBean != null) {
            rendererBean.bindItem(this.INSTANCE, position, event);
        }
    }

    public final void setRenderer(RendererBean rendererBean) {
        this.CHARSET_NAME = rendererBean;
    }

    public final void updateItem(int position, Callback2 event, boolean isCompleted) {
        RendererBean rendererBean = this.CHARSET_NAME;
        if (rendererBean != null) {
            rendererBean.updateItem(this.INSTANCE, position, event, isCompleted);
        }
    }
}
