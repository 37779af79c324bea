package app.adapter.list.bind.item.view.widget;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.media.core.entity.view.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A picture of the feed: its title; a tap hands on its path and its position.
public class ItemHolder extends AbstractCacheBase.ViewHolder {
    public final TextView titleView;
    public MediaItem item;

    public ItemHolder(View itemView, Function1<? super String, Unit> onPath, Function1<? super Integer, Unit> onPosition) {
        super(itemView);
        titleView = itemView.findViewById(R.id.list_title);
        itemView.setOnClickListener(v -> {
            if (item != null && onPath != null) {
                onPath.invoke(item.path);
            }
            if (onPosition != null) {
                onPosition.invoke(getBindingAdapterPosition());
            }
        });
    }

    public void bind(MediaItem item) {
        this.item = item;
        titleView.setText(item.title);
    }
}
