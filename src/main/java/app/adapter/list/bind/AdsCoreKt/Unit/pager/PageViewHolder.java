package app.adapter.list.bind.AdsCoreKt.Unit.pager;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.model.list.list.list.source.ItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A page of the pager (ResourceIds): shows its item; a tap and a long press tell the listeners
// the page's position; a picked item is marked.
public final class PageViewHolder {
    public final View itemView;
    public final TextView titleView;

    public PageViewHolder(View itemView) {
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.pager_title);
    }

    public void bind(ItemData item, int position, Function1<Integer, Unit> onClick, Function1<Integer, Unit> onLongClick) {
        titleView.setText(item.getTitle());
        itemView.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.invoke(position);
            }
        });
        itemView.setOnLongClickListener(view -> {
            if (onLongClick != null) {
                onLongClick.invoke(position);
            }
            return onLongClick != null;
        });
    }

    public void setSelected(ItemData item, boolean selected) {
        itemView.setSelected(selected);
    }
}
