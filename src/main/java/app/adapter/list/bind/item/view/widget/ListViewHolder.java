package app.adapter.list.bind.item.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import java.util.List;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.media.core.entity.view.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A row of several pictures of the feed, their titles side by side; a tap hands on the picture's
// place in the row.
public class ListViewHolder extends AbstractCacheBase.ViewHolder {
    public final LinearLayout itemsView;
    public final Function1<? super Integer, Unit> onPosition;

    public ListViewHolder(View itemView, Function1<? super Integer, Unit> onPosition) {
        super(itemView);
        itemsView = itemView.findViewById(R.id.feed_items);
        this.onPosition = onPosition;
    }

    public void setItems(List<MediaItem> items) {
        itemsView.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(itemsView.getContext());
            item.setText(items.get(i).title);
            item.setPadding(16, 16, 16, 16);
            int place = i;
            item.setOnClickListener(v -> {
                if (onPosition != null) {
                    onPosition.invoke(place);
                }
            });
            itemsView.addView(item);
        }
    }
}
