/*
 * Lays out a RecyclerView list as header holders first, then the items in INSTANCE, then an
 * optional footer holder KEY_TAG. getItemViewType maps each adapter position to a view type:
 * header i gets Integer.MIN_VALUE + i, the footer gets Integer.MAX_VALUE, and types from
 * getRawItemViewType are shifted up by 2. onCreateViewHolder reverses this mapping, returning a
 * stored header or footer holder or delegating to onCreateItemViewHolder, and onBindViewHolder
 * routes the same way, converting positions with toDataPosition before bindItem. Every holder,
 * headers and footer included, must implement ReleasableHolder, because detach and recycle cast to
 * it.
 */
package app.ad.slot.adlist.renderer.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
// RV.Adapter that supports headers and footers
public abstract class HeaderFooterAdapter<TItem, TViewHolder extends RecyclerView.ViewHolder & ReleasableHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type of the most recently queried header position
    public static int URL_FORMAT;

    static {
        StringDecoder.jpegQuality("");
        // Starts at the type of header 0; the field is static, so every adapter instance writes
        // the same value.
        URL_FORMAT = Integer.MIN_VALUE;
    }

    // FOOTER_VIEWTYPE should be the greatest value
    private final static int FOOTER_VIEWTYPE = Integer.MAX_VALUE;

    // The item data
    public final ArrayList<TItem> INSTANCE = new ArrayList<>(128);

    // The header view holders
    public List<RecyclerView.ViewHolder> headers = new ArrayList<>();

    // The footer view holder
    public RecyclerView.ViewHolder KEY_TAG;

    @Override
    public final int getItemCount() {
        // E.g. 2 headers, 5 items and a footer give 8 positions: headers 0-1, items 2-6, footer 7.
        int result = getListSize();
        if (hasHeaders()) {
            // add headers count
            result += headers.size();
        }
        if (hasFooter()) {
            // add footer count
            result++;
        }
        return result;
    }

    public boolean hasHeaders() {
        return !headers.isEmpty();
    }

    public boolean isFooterPosition(int position) {
        // The footer sits right after the last item, e.g. position 7 with 5 items and 2 headers.
        return hasFooter() && position == getListSize() + headers.size();
    }

    public int toDataPosition(int position) {
        // E.g. with 2 headers, adapter position 2 maps to item 0.
        return position - (hasHeaders() ? headers.size() : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // E.g. header 1 gets MIN_VALUE + 1, and that value is also kept in the static
            // URL_FORMAT.
            URL_FORMAT = position + Integer.MIN_VALUE;
            return URL_FORMAT;
        } else if (isFooterPosition(position)) {
            return FOOTER_VIEWTYPE;
        } else {
            int rawType = getRawItemViewType(toDataPosition(position));
            // Raw types of MAX_VALUE - 2 or more are rejected, since adding 2 would reach the
            // footer type or overflow.
            if (rawType >= (FOOTER_VIEWTYPE - 2)) {
                throw new IllegalStateException(StringDecoder.jpegQuality(""));
            }
            return rawType + 2; // item view types are shifted by 2
        }
    }

    public int getRawItemViewType(int dataPosition) {
        return 0;
    }

    // if this is a header position
    public boolean isHeaderPosition(int position) {
        // Positions 0 to headers.size() - 1 are headers.
        return headers.size() > position;
    }

    // get all data
    public List<TItem> getItems() {
        return INSTANCE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeaderPosition(position)) {
            onBindHeader(headers.size() > position ? headers.get(position) : null);
        } else if (isFooterPosition(position)) {
            onBindFooter(KEY_TAG);
        } else {
            @SuppressWarnings("unchecked")
            TViewHolder holder = (TViewHolder) viewHolder;
            bindItem(holder, toDataPosition(position));
        }
    }

    public void onBindHeader(RecyclerView.ViewHolder holder) {
    }


    public void onBindFooter(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == URL_FORMAT) {
            // Subtracting MIN_VALUE recovers the header index, e.g. MIN_VALUE + 1 gives header 1.
            return headers.get(viewType - Integer.MIN_VALUE);
        } else if (viewType == FOOTER_VIEWTYPE) {
            return KEY_TAG;
        }
        // Undoes the shift of 2, so subclasses receive the raw type from getRawItemViewType.
        return onCreateItemViewHolder(parent, viewType - 2);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // release can run for the same holder on detach and again on recycle.
        super.onViewDetachedFromWindow(holder);
        ((ReleasableHolder) holder).release();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ReleasableHolder) holder).release();
    }

    public abstract TViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(TViewHolder viewHolder, int dataPosition);

    public boolean hasFooter() {
        // The footer exists exactly when KEY_TAG is set.
        return KEY_TAG != null;
    }

    // return list size
    public int getListSize() {
        return INSTANCE.size();
    }

    // get an item
    public TItem getItem(int position) {
        return INSTANCE.get(position);
    }

    public void setItems(List<TItem> items) {
        // Copies into the existing list, so later changes to the caller's list are not reflected;
        // an empty list clears the adapter, and null throws from addAll after the clear.
        INSTANCE.clear();
        INSTANCE.addAll(items);
        notifyDataSetChanged();
    }

}
