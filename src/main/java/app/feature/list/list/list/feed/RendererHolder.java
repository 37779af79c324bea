package app.feature.list.list.list.feed;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A template card of the feed: its name; a tap hands on the card's position.
public final class RendererHolder extends AbstractCacheBase.ViewHolder {
    public final TextView titleView;

    public RendererHolder(View itemView, Function1<? super Integer, Unit> onPosition) {
        super(itemView);
        titleView = itemView.findViewById(R.id.list_title);
        itemView.setOnClickListener(v -> {
            if (onPosition != null) {
                onPosition.invoke(getBindingAdapterPosition());
            }
        });
    }

    public void bind(RendererBean card) {
        titleView.setText(card.name);
    }
}
