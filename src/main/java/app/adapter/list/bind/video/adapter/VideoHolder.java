package app.adapter.list.bind.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.bind.video.Item;
import app.adapter.list.bind.video.widget.VideoCell;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The holder of one video of the video list; its listeners hear of a tap, a long press, the
// remove button and the cover's loading (loaded or not, and the position).
public final class VideoHolder extends RecyclerView.ViewHolder {
    public final VideoCell widget;
    public final Listeners listeners = new Listeners();

    public VideoHolder(VideoCell widget) {
        super(widget.root);
        this.widget = widget;
        itemView.setOnClickListener(v -> {
            if (listeners.onItemClick != null) {
                listeners.onItemClick.invoke(v, getBindingAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (listeners.onItemLongClick != null) {
                listeners.onItemLongClick.invoke(v, getBindingAdapterPosition());
            }
            return true;
        });
        widget.remove.setOnClickListener(v -> {
            if (listeners.onRemove != null) {
                listeners.onRemove.invoke();
            }
        });
    }

    public final Listeners getListeners() {
        return listeners;
    }

    public final void bind(Item item, int position) {
        widget.show(item.getCoverUrl(), loaded -> {
            if (listeners.onItemLoad != null) {
                listeners.onItemLoad.invoke(loaded, position);
            }
            return Unit.INSTANCE;
        });
    }

    public static final class Listeners {
        public Function0<Unit> onRemove;
        public Function2<View, Integer, Unit> onItemClick;
        public Function2<View, Integer, Unit> onItemLongClick;
        public Function2<Boolean, Integer, Unit> onItemLoad;

        public void setOnRemove(Function0<Unit> listener) {
            onRemove = listener;
        }

        public void setOnItemClick(Function2<View, Integer, Unit> listener) {
            onItemClick = listener;
        }

        public void setOnItemLongClick(Function2<View, Integer, Unit> listener) {
            onItemLongClick = listener;
        }

        public void setOnItemLoad(Function2<Boolean, Integer, Unit> listener) {
            onItemLoad = listener;
        }
    }
}
