package app.adapter.list.bind.item.view.widget;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A video of the feed: shown like a picture; while it is in the visible range its preview is
// loaded, and let go when the row is recycled.
public final class TrackedItemHolder extends ItemHolder {
    public final ImageView previewView;

    public TrackedItemHolder(View itemView, Function1<? super String, Unit> onPath, Function1<? super Integer, Unit> onPosition) {
        super(itemView, onPath, onPosition);
        previewView = itemView.findViewById(R.id.feed_preview);
    }

    public void refresh() {
        if (item != null) {
            Glide.with(previewView).load(item.path).into(previewView);
        }
    }

    public void release() {
        Glide.with(previewView).clear(previewView);
    }
}
