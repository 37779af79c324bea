/*
 * Binds a grid cell that shows a bundled sample image from a resource id and makes its label
 * visible. A tap on the image sends the bound position to the listener's preview callback along
 * with an empty list; when the listener is null the tap does nothing.
 */
package app.gallery.select.grid.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.nornevio.llmbzly.R;
import app.gallery.select.grid.model.SampleResource;
import app.adapter.list.bind.base.AbstractCacheBase;

public final class SampleItemHolder extends AbstractCacheBase.ViewHolder {

    public final ImageView CHARSET_NAME;
    public final TextView KEY_TAG;
    public final MediaItemListener INSTANCE;
    public SampleItemHolder(View itemView, MediaItemListener listener) {
        super(itemView);
        this.INSTANCE = listener;
        this.CHARSET_NAME = itemView.findViewById(R.id.image_view);
        this.KEY_TAG = itemView.findViewById(R.id.tv_sample);
    }

    public void bind(SampleResource res, int position) {
        if (KEY_TAG != null) {
            KEY_TAG.setVisibility(View.VISIBLE);
        }
        if (CHARSET_NAME != null) {
            CHARSET_NAME.setScaleType(ImageView.ScaleType.FIT_CENTER);
            CHARSET_NAME.setImageResource(res.getResId());
            // The lambda captures position at bind time, so a recycled holder reports the position
            // from its latest bind.
            CHARSET_NAME.setOnClickListener(v -> onItemClick(this, position, v));
        }
    }

    public static void onItemClick(SampleItemHolder holder, int position, View v) {
        if (holder.INSTANCE != null) {
            holder.INSTANCE.onPreview(new ArrayList<>(), position);
        }
    }
}
