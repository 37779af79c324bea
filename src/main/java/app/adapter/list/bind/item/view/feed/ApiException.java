/*
 * Adapts a list of Keys rows to view holders: each row's type picks which holder is created, and
 * its value is cast to that holder's model when bound. onCreateItemHolder turns a view type into a
 * holder and wires in the renderer and the two callbacks held in fields. onBindItemHolder picks a
 * branch by the holder's class and feeds it the row value. setVisibleRange records a position
 * window that later binds of TrackedItemHolder consult, and onViewRecycled releases those holders.
 * Callbacks should be set before holders are created, since most holders receive the field value
 * at creation.
 */
package app.adapter.list.bind.item.view.feed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.item.view.widget.ItemHolder;
import app.adapter.list.bind.item.view.widget.LayerHolder;
import app.adapter.list.bind.item.view.widget.ListItemHolder;
import app.adapter.list.bind.item.view.widget.ListViewHolder;
import app.adapter.list.bind.item.view.widget.SectionHolder;
import app.adapter.list.bind.item.view.widget.TrackedItemHolder;
import app.adapter.list.bind.media.core.entity.view.MediaItem;
import app.adapter.list.bind.model.layer.Layer;
import app.adapter.list.bind.model.row.Keys;
import app.adapter.list.bind.widget.feature.ItemRenderer;
import app.adapter.list.bind.widget.section.Section;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.common.list.bind.list.LayerItem;
import app.feature.list.list.list.feed.RendererBean;
import app.feature.list.list.list.feed.RendererHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiException extends AbstractCacheBase<Keys> {
    public final ItemRenderer handler;
    /**
     * When true, holder creation and binding are logged under the cancelButton tag.
     */
    public boolean PAGE_URL_PATH;
    /**
     * adUnitId holds the last position and getEntries the first position of the window passed to
     * setVisibleRange; both start at -1.
     */
    public int adUnitId;
    /**
     * Counts the notifications sent by the latest setVisibleRange call, which stops sending at 2.
     */
    public int closeAnimator;
    public int getEntries;
    /**
     * String callback handed to TrackedItemHolder and ItemHolder at creation; set through
     * setPathProvider.
     */
    public Function1<? super String, Unit> LIST_PATH;
    /**
     * Integer callback handed to most holders at creation and read lazily by layer views; set
     * through setPositionClickHandler.
     */
    public Function1<? super Integer, Unit> LIST_PATH_ALT;
    public final String cancelButton;

    public final Function1<Integer, Unit> getPositionClickHandler() {
        // Unchecked cast that narrows the wildcard type so callers get a concrete Function1.
        return (Function1<Integer, Unit>) this.LIST_PATH_ALT;
    }

    public ApiException(ItemRenderer renderer) {
        this.handler = renderer;
        this.cancelButton = StringDecoder.decode("");
        // With both bounds at -1, the refresh check in onBindItemHolder matches no non-negative
        // position until setVisibleRange runs.
        this.getEntries = -1;
        this.adUnitId = -1;
    }

    @Override
    public void onBindItemHolder(AbstractCacheBase.ViewHolder holder, int position) {
        // A missing row is skipped silently, so the holder keeps whatever it showed before.
        Keys viewItem = this.getData(position);
        if (viewItem == null) {
            return;
        }

        if (this.PAGE_URL_PATH) {
            Log.i(this.cancelButton, StringDecoder.decode("") + position + ' ' + holder.getClass().getSimpleName());
        }

        Object value;
        // The instanceof checks run in this order and the first match wins, so a holder matching
        // several branches is bound only by the earliest, and a holder matching none is left
        // unbound. Each branch throws if the row value is null, then casts the value to the model
        // that holder expects, failing with ClassCastException if the row type and value disagree.
        if (holder instanceof ListItemHolder) {
            ListItemHolder listItemHolder = (ListItemHolder) holder;
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            listItemHolder.bind((ArrayList) value);
        } else if (holder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            listViewHolder.setItems((List) value);
        } else if (holder instanceof RendererHolder) {
            RendererHolder rendererHolder = (RendererHolder) holder;
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            rendererHolder.bind((RendererBean) value);
        } else if (holder instanceof TrackedItemHolder) {
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            MediaItem mediaItem = (MediaItem) value;
            TrackedItemHolder trackedHolder = (TrackedItemHolder) holder;
            trackedHolder.bind(mediaItem);
            // Refresh happens only inside the window set by setVisibleRange, bounds inclusive:
            // with window 3..7, positions 3 and 7 refresh, 8 does not.
            if (position <= this.adUnitId && position >= this.getEntries) {
                trackedHolder.refresh();
            }
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            itemHolder.bind((MediaItem) value);
        } else if (holder instanceof SectionHolder) {
            SectionHolder sectionHolder = (SectionHolder) holder;
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            sectionHolder.bind((Section) value, position);
        } else if (holder instanceof LayerHolder) {
            LayerHolder layerHolder = (LayerHolder) holder;
            value = viewItem.getValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            layerHolder.bind((LayerItem) value, position);
        }

    }

    public final void setPositionClickHandler(Function1<? super Integer, Unit> listener) {
        this.LIST_PATH_ALT = listener;
    }

    @Override
    public AbstractCacheBase.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        ViewGroup parentView = parent;
        LayoutInflater inflater = this.getInflater(parent.getContext());
        if (this.PAGE_URL_PATH) {
            Log.i(this.cancelButton, StringDecoder.decode("") + viewType);
        }

        AbstractCacheBase.ViewHolder holder;
        switch(viewType) {
            case 1:
                // The layer is built in code rather than inflated. Its listener fetches the click
                // handler each time it is invoked, so a handler set after creation still reaches
                // this layer.
                Layer layer = new Layer(parent.getContext());
                layer.setFromSource(StringDecoder.decode(""));
                layer.setContainer(StringDecoder.decode(""));
                layer.setPositionClickListener(new PositionHandlerLambda());
                holder = new LayerHolder(layer);
                break;
            case 5:
                if (this.PAGE_URL_PATH) {
                    Log.d(this.cancelButton, StringDecoder.decode(""));
                }
                // The holder receives the callbacks as they are now; reassigning the fields later
                // does not reach it.
                holder = new TrackedItemHolder(inflater.inflate(R.layout.yb, parentView, false),
                        this.LIST_PATH, this.LIST_PATH_ALT);
                break;
            case 768:
                holder = new SectionHolder(inflater.inflate(R.layout.td, parentView, false),
                        this.handler);
                break;
            case 1536:
                holder = new RendererHolder(inflater.inflate(R.layout.tf, parentView, false),
                        this.LIST_PATH_ALT);
                break;
            case 2048:
                holder = new ListViewHolder(inflater.inflate(R.layout.yg, parentView, false),
                        this.LIST_PATH_ALT);
                break;
            case 2304:
                holder = new ListItemHolder(inflater.inflate(R.layout.yq, parentView, false),
                        this.LIST_PATH_ALT);
                break;

            // Any other type, including the base class's fallback when a row has no type, gets a
            // plain ItemHolder.
            default:
                holder = new ItemHolder(inflater.inflate(R.layout.yf, parentView, false), this.LIST_PATH,
                        this.LIST_PATH_ALT);
        }

        return holder;
    }

    @Override
    public void onViewRecycled(AbstractCacheBase.ViewHolder holder) {
        // release runs before the base class's recycling step.
        if (holder instanceof TrackedItemHolder) {
            ((TrackedItemHolder) holder).release();
        }

        super.onViewRecycled(holder);
    }

    public final void setPathProvider(Function1<? super String, Unit> provider) {
        this.LIST_PATH = provider;
    }

    // Notifies at most two items of view type 5 inside the given range.
    public final void setVisibleRange(int fromPosition, int toPosition) {
        this.resetState();
        // The counter is reset so each call may notify up to two items anew.
        this.closeAnimator = 0;
        this.getEntries = fromPosition;
        this.adUnitId = toPosition;
        // A negative start or an inverted range such as (5, 2) still stores the bounds but
        // notifies nothing.
        if (fromPosition >= 0) {
            boolean inRange = false;
            if (0 <= fromPosition) {
                inRange = fromPosition <= toPosition;
            }

            if (inRange) {
                int first = this.getEntries;
                int last = this.adUnitId;
                if (first <= last) {
                    // The loop walks every position up to last even after the cap is reached, and
                    // the payload is the position boxed as an Integer. Example: window 3..7 with
                    // type 5 at 4, 5 and 6 notifies 4 and 5, and closeAnimator ends at 2.
                    for (int current = first; ; ++current) {
                        if (this.getItemViewType(current) == 5 && this.closeAnimator < 2) {
                            this.notifyItemChanged(current, current);
                            ++this.closeAnimator;
                        }

                        // The exit test sits at the end of the body so that last itself is
                        // visited.
                        if (current == last) {
                            break;
                        }
                    }
                }
            }
        }

    }

    public final void resetState() {
    }

    @Override
    public int getItemViewType(int position) {
        Keys viewItem = this.getData(position);
        Integer type;
        if (viewItem == null) {
            type = null;
        } else {
            type = viewItem.getType();
        }

        // A null row or a null type falls back to the base class's view type.
        return type == null ? super.getItemViewType(position) : type;
    }

    // Hands the current position click handler to the layer view.
    private final class PositionHandlerLambda extends Lambda<Object> implements Function1<Object, Object> {
        @Override
        public final Object invoke(Object it) {
            return ApiException.this.getPositionClickHandler();
        }

        PositionHandlerLambda() {
            // Kotlin's Lambda base takes the arity; 1 matches Function1, and invoke ignores its
            // argument.
            super(1);
        }
    }
}
