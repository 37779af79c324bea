package app.ui.ImageLoader.BaseCallback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

// A row of the album list: the album's cover, its count and its name.
public final class AlbumViewHolder extends AbstractCacheBase.ViewHolder {
    public AlbumViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView() {
        return itemView.findViewById(R.id.iv_album_cover);
    }

    public TextView getTitleView() {
        return itemView.findViewById(R.id.tv_album_count);
    }

    public TextView getSubtitleView() {
        return itemView.findViewById(R.id.tv_album_name);
    }
}
