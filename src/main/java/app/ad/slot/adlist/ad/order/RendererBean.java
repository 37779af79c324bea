/*
 * Shows VipOrder items in a paged list, inflating R.layout.yy into a BaseCallback for each new
 * holder and giving every holder this adapter's click handler. On bind it fetches the item for the
 * position and fills the holder from it.
 */
package app.ad.slot.adlist.ad.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nornevio.llmbzly.R;
import com.filter.camera.lite.utils.VipOrder;

import app.base.slot.adlist.AbstractCacheBase;
import app.base.slot.adlist.PageListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RendererBean extends PageListAdapter<VipOrder> {
    // Receives the position of the item whose detail view was clicked
    public final Function1<Integer, Unit> handler;

    public RendererBean(final Function1<? super Integer, Unit> handler) {
        // The unchecked cast narrows the wildcard type so the same handler can be handed to every
        // holder.
        this.handler = (Function1<Integer, Unit>) handler;
    }

    @Override
    public AbstractCacheBase.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                           final int viewType) {
        // Passing false leaves attaching the inflated row to the list itself.
        return new BaseCallback(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yy, parent, false), handler);
    }

    @Override
    public void onBindViewHolder(final AbstractCacheBase.ViewHolder holder, final int position) {
        VipOrder item = getData(position);
        // With no item at this position, the holder keeps whatever it last displayed.
        if (item == null) {
            return;
        }
        // Only BaseCallback holders are filled; a holder of any other type is left as is.
        if (holder instanceof BaseCallback) {
            ((BaseCallback) holder).bind(item, position);
        }
    }
}
