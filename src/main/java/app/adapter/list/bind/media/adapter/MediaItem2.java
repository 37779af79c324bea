/*
 * Drives a list of DownloadResult rows that mixes a header, media rows and a load-more row, with
 * each row's view type taken from the item itself. Callers change the list through
 * insertOrReplace, addItem, addAllItems or removeItem, and each of these edits the shared list
 * from ListUtils before sending the matching change notice. getItemViewType settles the type,
 * onCreateItemViewHolder builds the holder for it, and update fills that holder from the item's
 * value. Removing a media row passes its entry's integer value to the constructor's callback.
 */
package app.adapter.list.bind.media.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.base.BaseRecyclerAdapter;
import app.adapter.list.base.ListUtils;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.common.holder.LoadMoreHolder;
import app.adapter.list.bind.common.holder.MediaRowHolder;
import app.adapter.list.bind.common.model.DownloadResult;
import app.adapter.list.bind.entity.item.MediaEntry;
import app.adapter.list.bind.entity.listener.ItemRemoveListener;
import app.adapter.list.bind.media.header.MediaHeaderHolder;
import app.adapter.list.bind.media.item.callback.HeaderCallback;
import app.core.list.bind.list.ListEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem2
        extends ListUtils<DownloadResult>
        implements ItemRemoveListener {
    /**
     * Passed to every header holder this adapter creates.
     */
    public final HeaderCallback handler;
    /**
     * Starts false and is set by the first addAllItems call, so row 0 is refreshed for that first
     * batch only.
     */
    public boolean text;
    public final Function1<Integer, Unit> PAGE_URL_PATH;

    public MediaItem2(HeaderCallback pageUrlPath, Function1<? super Integer, Unit> _page_list) {
        this.handler = pageUrlPath;
        // The cast narrows the wildcard input type so the callback can be called with an Integer.
        this.PAGE_URL_PATH = (Function1<Integer, Unit>) _page_list;
        StringDecoder.decode("");
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Payload handling runs only for a header bound at position 0 with at least one payload;
        // any other bind keeps what super did.
        if (!(position == 0 && (holder instanceof MediaHeaderHolder)) || payloads.isEmpty()) {
            return;
        }
        // If the first payload equals the decoded string, the header is shown; any other payload
        // hides it.
        if (!Intrinsics.areEqual(payloads.get(0), StringDecoder.decode(""))) {
            ((MediaHeaderHolder) holder).hide();
        } else {
            ((MediaHeaderHolder) holder).show();
        }
    }

    public final void insertOrReplace(DownloadResult _data, int index) {
        Integer type = null;
        DownloadResult current = this.getData(index);
        if (current != null) {
            type = current.getType();
        }

        // An existing type-768 item at index is overwritten in place; otherwise, including when
        // getData gives null, the new item is inserted there and later items shift down. Either
        // way a one-row change is then sent.
        if ((type == null) || (type.intValue() != 768)) {
            this.getList().add(index, _data);
        }
        else {
            this.getList().set(index, _data);
        }

        this.notifyItemRangeChanged(index, 1);
    }

    @Override
    public void removeItem(int index) {
        ArrayList<DownloadResult> items = this.getList();
        // inRange is 1 only when 0 <= index < size; for example, index 3 on a list of size 3 gives
        // 0.
        int inRange = index < 0 ? 0 : index < items.size() ? 1 : 0;
        if (inRange == 0) {
            return;
        }
        DownloadResult item = items.get(index);
        // Only type-768 rows holding a MediaEntry are removed; any other row is left alone without
        // notice.
        if ((item.getType() != 768) || !(item.getValue() instanceof MediaEntry)) {
            return;
        }

        Function1<Integer, Unit> onRemove = this.PAGE_URL_PATH;
        Object value = item.getValue();
        if (value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        // The callback gets the entry's integer value before the row is removed.
        onRemove.invoke(((MediaEntry) value).getValue());
        this.notifyItemRemoved(index);
        items.remove(index);
    }

    public final void addAllItems(List<DownloadResult> _data_list) {
        // 先获取列表的大小，表示添加的开始位置（大小是 X ,开始位置填 X-1）
        int startInsertPosition = getItemCount() - 1;
        // 先把数据假如到列表里面去 再Changed
        getList().addAll(_data_list);
        notifyItemRangeChanged(startInsertPosition, _data_list.size());
        // The first row is refreshed once, after the first batch arrives
        if (!text) {
            // Row 0 is refreshed so a header bound there can recheck, in update, whether more than
            // one item exists.
            notifyItemChanged(0);
            text = true;
        }
    }

    public final void addItem(DownloadResult item, int position) {
        // 先把数据假如到列表里面去 再Inserted
        getList().add(position, item);
        // position must lie between 0 and the list size, or List.add throws.
        notifyItemInserted(position);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = getInflater(parent.getContext());

        switch (viewType) {
            case 1: {
                return LoadMoreHolder.newLoadMoreInstance(parent.getContext());
            }
            case 768: {
                return MediaRowHolder.createView(parent, this);
            }
            case 1792: {
                // Types 1792 and 4096 both build a header from the same layout with the same
                // handler.
                return new MediaHeaderHolder(mInflater.inflate(R.layout.vq, parent, false), this.handler);
            }
            case 4096: {
                return new MediaHeaderHolder(mInflater.inflate(R.layout.vq, parent, false), this.handler);
            }
        }

        // Any other type falls back to a media row.
        return MediaRowHolder.createView(parent, this);
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 1) {
            // Rows of type 1 take their real type from the item
            DownloadResult data = this.getData(position);
            // A null item keeps type 1, which builds a load-more holder.
            return data == null ? 1 : data.getType();
        }
        return itemViewType;
    }

    @Override
    public void update(BaseRecyclerAdapter.ViewHolder holder, int position) {
        MediaEntry entry;
        DownloadResult data = this.getData(position);
        if (data == null) {
            return;
        }

        if ((holder instanceof MediaHeaderHolder)) {
            ((MediaHeaderHolder) holder).update(getList().size() > 1);
        }
        else if ((holder instanceof LoadMoreHolder)) {
            LoadMoreHolder callbackHolder = (LoadMoreHolder) holder;
            // The holder gets the position minus one, so row 5 is stored as 4.
            callbackHolder.position = position - 1;
            callbackHolder.setPosition(StringDecoder.decode(""), StringDecoder.decode(""));
            Object value = data.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            // A value that is not a ListEntry makes this cast throw ClassCastException.
            callbackHolder.update((ListEntry) value);
        }
        else {
            if (!(holder instanceof MediaRowHolder)) {
                return;
            }

            Object value = data.getValue();
            if ((value instanceof MediaEntry)) {
                entry = (MediaEntry) value;
            }
            else {
                entry = null;
            }

            if (entry == null) {
                return;
            }

            MediaRowHolder rendererHolder = (MediaRowHolder) holder;
            // The row gets the entry's integer value, then its content, then the adapter position.
            rendererHolder.setPosition(entry.getValue());
            rendererHolder.update(entry.getContent());
            rendererHolder.refresh(position);
        }
    }
}
