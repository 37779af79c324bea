package app.adapter.list.bind.media.header;

import android.view.View;

import com.nornevio.llmbzly.R;

import app.adapter.list.base.BaseRecyclerAdapter;
import app.adapter.list.bind.media.item.callback.HeaderCallback;

// The media list's header: a tap goes to the callback; its hint shows while the list holds no
// media item, and the adapter hides or shows the header's mark.
public class MediaHeaderHolder extends BaseRecyclerAdapter.ViewHolder {
    public final View hint;
    public final View mark;

    public MediaHeaderHolder(View itemView, HeaderCallback callback) {
        super(itemView);
        hint = itemView.findViewById(R.id.vq_hint);
        mark = itemView.findViewById(R.id.vq_mark);
        itemView.setOnClickListener(v -> callback.onHeaderClick());
    }

    public final void hide() {
        mark.setVisibility(View.GONE);
    }

    public final void show() {
        mark.setVisibility(View.VISIBLE);
    }

    public final void update(boolean hasItems) {
        hint.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }
}
