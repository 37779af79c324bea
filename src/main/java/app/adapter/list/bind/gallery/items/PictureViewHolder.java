package app.adapter.list.bind.gallery.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

// A picture of the picture list (PictureAdapter): the picture and its title.
public final class PictureViewHolder extends AbstractCacheBase.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;

    public PictureViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.picture_image);
        titleView = itemView.findViewById(R.id.list_title);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
