package app.adapter.list.bind.item.view.widget;

import android.view.View;

import java.util.ArrayList;

import app.adapter.list.bind.media.core.entity.view.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A row of several pictures of the feed in the other row look.
public final class ListItemHolder extends ListViewHolder {
    public ListItemHolder(View itemView, Function1<? super Integer, Unit> onPosition) {
        super(itemView, onPosition);
    }

    public void bind(ArrayList<MediaItem> items) {
        setItems(items);
    }
}
