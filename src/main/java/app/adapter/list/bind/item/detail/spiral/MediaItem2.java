package app.adapter.list.bind.item.detail.spiral;

import android.view.View;

// A row of the spiral list (SpiralAdapter) in another of its looks, bound as BitmapTransitionView.
public final class MediaItem2 extends BitmapTransitionView {
    public MediaItem2(View itemView) {
        super(itemView);
    }
}
